/*
 * Checks the launch screen and the ads across screens. The first test launches the splash and
 * checks the app name, the ads app id and a loaded interstitial, then sees the menu start only
 * later while the splash finishes. The second walks through the menu, the exit screen and each
 * reader. It checks that each banner got a request and that the readers' banners have the adaptive
 * width, and it follows the interstitial's loaded flag as screens show or reload it.
 */
package com.norlanor.app.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.kiswa.islamicapp.daroodmustaghas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void launchShowsSplashInitialisesAdsThenOpensMenu() throws Exception {
        SplashActivity splash = App.launch();

        ViewGroup content = splash.findViewById(android.R.id.content);
        // The title is found as the first child of the layout's root, so reordering the layout
        // breaks this lookup.
        TextView title = (TextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(splash.getString(R.string.app_name), title.getText().toString());
        assertEquals(splash.getString(R.string.myapp_id), MobileAds.getAppId());
        assertTrue(App.interstitialLoaded());
        // Right after setup nothing has started yet; the menu comes only after a delay.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        App.waitForStart(splash, MenuScene.class);
        // The splash must have finished itself once the menu has started.
        assertTrue(splash.isFinishing());
    }

    @Test
    public void bannersLoadAndInterstitialShowsWhenReadyElseRequests() throws Exception {
        MenuScene menu = App.openMenu().get();
        assertNotNull(menu.adView.getAdRequest());
        // With the stub only show() clears the flag, so the ad loaded by the splash has been shown
        // by the time the menu is up.
        assertFalse(App.interstitialLoaded());

        BackPressActivity exit = App.openExitScreen(menu);
        assertNotNull(exit.adView.getAdRequest());
        // Opening the exit screen leaves a freshly loaded ad behind.
        assertTrue(App.interstitialLoaded());

        Night_ModeRead nightReader = Robolectric.buildActivity(Night_ModeRead.class, App.click(menu, R.id.id_showapp)).setup().get();
        // Opening the night reader shows that ad, clearing the flag again.
        assertFalse(App.interstitialLoaded());
        assertReaderBanner(nightReader, nightReader.adContainer, nightReader.adView);
        ReadActivity reader = Robolectric.buildActivity(ReadActivity.class).setup().get();
        assertReaderBanner(reader, reader.adContainer, reader.adView);
        OtherContent_ReadClass otherReader = Robolectric.buildActivity(OtherContent_ReadClass.class).setup().get();
        assertReaderBanner(otherReader, otherReader.adContainer, otherReader.adView);

        // A reader resumed in a fresh process, where the splash never ran, shows no interstitial
        SplashActivity.instance = null;
        // No assertion follows: the test passes as long as setup completes without throwing.
        Robolectric.buildActivity(Night_ModeRead.class).setup();
    }

    private static void assertReaderBanner(Activity reader, LinearLayout container, AdView banner) {
        DisplayMetrics metrics = reader.getResources().getDisplayMetrics();
        assertEquals(reader.findViewById(R.id.adView), container);
        assertEquals(banner, container.getChildAt(0));
        assertEquals(reader.getString(R.string.banner_ad_unit_id), banner.getAdUnitId());
        // The width is in dp, truncated from pixels: for example 1080 px at density 2.625 gives
        // 411.4, which becomes 411.
        assertEquals((int) (metrics.widthPixels / metrics.density), banner.getAdSize().getWidth());
        assertNotNull(banner.getAdRequest());
    }
}
