package com.norlanor.app.code;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import com.google.android.material.navigation.NavigationView;
import com.kiswa.islamicapp.daroodmustaghas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadActivityTest {

    @Test
    public void readsPagesTwelveToThirtyOneWithFloatingMenuDrawerAndBack() throws Exception {
        App.openMenu();
        ReadActivity reader = Robolectric.buildActivity(ReadActivity.class).setup().get();
        int[] pages = {12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31};

        assertEquals("combinefile.pdf", reader.pdfView.getAssetName());
        assertArrayEquals(pages, reader.pdfView.getPages());
        assertTrue(reader.pdfView.isSwipeVertical());
        App.click(reader, R.id.menu_horizen);
        assertFalse(reader.pdfView.isSwipeVertical());
        assertArrayEquals(pages, reader.pdfView.getPages());
        App.click(reader, R.id.menu_vertical);
        assertTrue(reader.pdfView.isSwipeVertical());
        App.click(reader, R.id.menu_night);
        assertTrue(reader.pdfView.isNightMode());
        App.click(reader, R.id.menu_day);
        assertFalse(reader.pdfView.isNightMode());
        assertEquals(MenuScene.class.getName(), App.click(reader, R.id.menu_home).getComponent().getClassName());
        assertEquals(R.anim.animate_slide_left_enter, shadowOf(reader).getPendingTransitionEnterAnimationResourceId());
        assertEquals(BackPressActivity.class.getName(), App.click(reader, R.id.menu_other).getComponent().getClassName());

        Menu drawer = ((NavigationView) reader.findViewById(R.id.nav_viewS)).getMenu();
        drawer.performIdentifierAction(R.id.nav_moreApps, 0);
        App.assertViews("https://play.google.com/store/apps/developer?id=ExampleDeveloper", shadowOf(reader).getNextStartedActivity());
        drawer.performIdentifierAction(R.id.nav_privacyPolicy, 0);
        App.assertViews("https://privacy-policy.example/", shadowOf(reader).getNextStartedActivity());
        drawer.performIdentifierAction(R.id.nav_share, 0);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(reader).getNextStartedActivity().getAction());
        drawer.performIdentifierAction(R.id.nav_rate, 0);
        App.assertViews("https://play.google.com/store/apps/details?id=" + reader.getPackageName(), shadowOf(reader).getNextStartedActivity());

        App.assertBackClosesDrawerThenFinishes(reader, reader.drawerLayout);
    }
}
