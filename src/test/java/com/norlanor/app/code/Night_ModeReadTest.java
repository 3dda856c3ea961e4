/*
 * Opens the night-mode reader from the intent of the menu's reader button and checks that it shows
 * pages 9 to 11 of combinefile.pdf. It passes the shared floating-menu checks with the diagonal
 * enter animation, and each drawer item starts its view or share intent. Back first closes the
 * drawer and then finishes.
 */
package com.norlanor.app.code;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.kiswa.islamicapp.daroodmustaghas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Night_ModeReadTest {

    @Test
    public void readsPagesNineToElevenWithFloatingMenuDrawerAndBack() throws Exception {
        MenuScene menu = App.openMenu().get();
        Night_ModeRead reader = Robolectric.buildActivity(Night_ModeRead.class, App.click(menu, R.id.id_showapp)).setup().get();

        assertEquals("combinefile.pdf", reader.pdfView.getAssetName());
        assertArrayEquals(new int[] {9, 10, 11}, reader.pdfView.getPages());
        App.assertFloatingMenu(reader, reader.pdfView, R.anim.animate_diagonal_right_enter);

        String store = "https://play.google.com/store/apps/details?id=" + reader.getPackageName();
        App.assertViews(store, App.select(reader, R.id.nav_rate));
        App.assertViews("https://app-pages.example/", App.select(reader, R.id.nav_privacyPolicy));
        App.assertViews("https://play.google.com/store/apps/developer?id=ExampleDeveloper", App.select(reader, R.id.nav_moreApps));
        Intent chooser = App.select(reader, R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent, which is read back out of its extra.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text only has to contain the store link, so the wording around it can change
        // freely.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(store));

        App.assertBackClosesDrawerThenFinishes(reader, reader.drawerLayout);
    }
}
