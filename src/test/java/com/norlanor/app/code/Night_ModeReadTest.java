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
public class Night_ModeReadTest {

    @Test
    public void readsPagesNineToElevenWithFloatingMenuDrawerAndBack() throws Exception {
        MenuScene menu = App.openMenu().get();
        Night_ModeRead reader = Robolectric.buildActivity(Night_ModeRead.class, App.click(menu, R.id.id_showapp)).setup().get();

        assertEquals("combinefile.pdf", reader.pdfView.getAssetName());
        assertArrayEquals(new int[] {9, 10, 11}, reader.pdfView.getPages());
        assertTrue(reader.pdfView.isSwipeVertical());
        App.click(reader, R.id.menu_horizen);
        assertFalse(reader.pdfView.isSwipeVertical());
        assertArrayEquals(new int[] {9, 10, 11}, reader.pdfView.getPages());
        App.click(reader, R.id.menu_vertical);
        assertTrue(reader.pdfView.isSwipeVertical());
        App.click(reader, R.id.menu_night);
        assertTrue(reader.pdfView.isNightMode());
        App.click(reader, R.id.menu_day);
        assertFalse(reader.pdfView.isNightMode());
        assertEquals(MenuScene.class.getName(), App.click(reader, R.id.menu_home).getComponent().getClassName());
        assertEquals(BackPressActivity.class.getName(), App.click(reader, R.id.menu_other).getComponent().getClassName());
        assertEquals(R.anim.animate_diagonal_right_enter, shadowOf(reader).getPendingTransitionEnterAnimationResourceId());

        Menu drawer = ((NavigationView) reader.findViewById(R.id.nav_viewS)).getMenu();
        String store = "https://play.google.com/store/apps/details?id=" + reader.getPackageName();
        drawer.performIdentifierAction(R.id.nav_rate, 0);
        App.assertViews(store, shadowOf(reader).getNextStartedActivity());
        drawer.performIdentifierAction(R.id.nav_privacyPolicy, 0);
        App.assertViews("https://app-pages.example/", shadowOf(reader).getNextStartedActivity());
        drawer.performIdentifierAction(R.id.nav_moreApps, 0);
        App.assertViews("https://play.google.com/store/apps/developer?id=ExampleDeveloper", shadowOf(reader).getNextStartedActivity());
        drawer.performIdentifierAction(R.id.nav_share, 0);
        Intent chooser = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(store));

        App.assertBackClosesDrawerThenFinishes(reader, reader.drawerLayout);
    }
}
