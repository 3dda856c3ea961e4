/*
 * Checks the reader built with no intent once the menu is open. It must show pages 12 to 31 of
 * combinefile.pdf and pass the shared floating-menu checks with the diagonal enter animation. Its
 * drawer items start their view and chooser intents, and back closes the drawer before finishing.
 */
package com.norlanor.app.code;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.kiswa.islamicapp.daroodmustaghas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadActivityTest {

    @Test
    public void readsPagesTwelveToThirtyOneWithFloatingMenuDrawerAndBack() throws Exception {
        // Run only for its side effects: the splash and menu set up the interstitial that the back
        // checks read, and the controller it returns is unused.
        App.openMenu();
        ReadActivity reader = Robolectric.buildActivity(ReadActivity.class).setup().get();

        assertEquals("combinefile.pdf", reader.pdfView.getAssetName());
        assertArrayEquals(new int[] {12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31},
                reader.pdfView.getPages());
        App.assertFloatingMenu(reader, reader.pdfView, R.anim.animate_diagonal_right_enter);

        App.assertViews("https://play.google.com/store/apps/developer?id=ExampleDeveloper", App.select(reader, R.id.nav_moreApps));
        App.assertViews("https://privacy-policy.example/", App.select(reader, R.id.nav_privacyPolicy));
        assertEquals(Intent.ACTION_CHOOSER, App.select(reader, R.id.nav_share).getAction());
        App.assertViews("https://play.google.com/store/apps/details?id=" + reader.getPackageName(), App.select(reader, R.id.nav_rate));

        App.assertBackClosesDrawerThenFinishes(reader, reader.drawerLayout);
    }
}
