/*
 * Checks the exit screen reached through the menu's more-features button. The exit icon rotates
 * and finishes the screen only after 750 ms of looper time, and each link starts an ACTION_VIEW
 * intent for its store page, while home starts MenuScene.
 */
package com.norlanor.app.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.animation.RotateAnimation;

import com.kiswa.islamicapp.daroodmustaghas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackPressActivityTest {

    @Test
    public void exitRotatesThenClosesTheTask() throws Exception {
        BackPressActivity exit = App.openExitScreen(App.openMenu().get());

        // Null proves the click starts no activity; the finish waits for the rotation to play.
        assertNull(App.click(exit, R.id.icon_exit));
        assertTrue(exit.exitIcon.getAnimation() instanceof RotateAnimation);
        assertFalse(exit.isFinishing());
        // 750 ms of looper time lets the deferred finish run; by then the icon's animation has
        // been cleared.
        App.idle(750);
        assertTrue(exit.isFinishing());
        assertNull(exit.exitIcon.getAnimation());
    }

    @Test
    public void linksViewTheirUrlsAndHomeOpensMenu() throws Exception {
        BackPressActivity exit = App.openExitScreen(App.openMenu().get());
        String store = "https://play.google.com/store/apps/details?id=";

        App.assertViews(store + "com.example.firstapp&hl=en", App.click(exit, R.id.icon_app_1));
        App.assertViews(store + "com.example.secondapp", App.click(exit, R.id.icon_app_2));
        App.assertViews(store + "com.example.thirdapp&hl=en", App.click(exit, R.id.icon_app_3));
        App.assertViews(store + "com.example.fourthapp", App.click(exit, R.id.icon_app_4));
        App.assertViews(store + "com.example.fifthapp", App.click(exit, R.id.icon_app_5));
        App.assertViews(store + "com.example.sixthapp&hl=en", App.click(exit, R.id.icon_app_6));
        // Rate-us builds its link from the running package name, so the expected URL follows
        // whatever application id the build uses.
        App.assertViews(store + exit.getPackageName(), App.click(exit, R.id.icon_rateus));
        App.assertViews("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID", App.click(exit, R.id.icon_moreappsbackpress));
        assertEquals(MenuScene.class.getName(), App.click(exit, R.id.icon_home).getComponent().getClassName());
    }
}
