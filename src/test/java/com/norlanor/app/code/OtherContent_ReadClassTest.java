/*
 * Checks the reader that picks its book from a section string stored in shared preferences. Each
 * known section selects an asset, a page list and a toolbar title. An unknown or missing section
 * loads nothing and keeps the app name as the title. open writes the section and only then builds
 * the reader, which must find the value during setup.
 */
package com.norlanor.app.code;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.Intent;

import com.kiswa.islamicapp.daroodmustaghas.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherContent_ReadClassTest {

    /** Stores the section where the reader looks for it and opens the reader. */
    private static OtherContent_ReadClass open(MenuScene menu, String section) {
        // commit() writes synchronously, so the value is in place before the reader is built; the
        // file and key names come from the same string resources the app uses.
        menu.getSharedPreferences(menu.getString(R.string.share_pref_String), Context.MODE_PRIVATE).edit()
                .putString(menu.getString(R.string.share_pref_key), section).commit();
        // Built with no intent: the stored section alone selects the content.
        return Robolectric.buildActivity(OtherContent_ReadClass.class).setup().get();
    }

    @Test
    public void storedSectionPicksBookPagesAndTitle() throws Exception {
        MenuScene menu = App.openMenu().get();
        // Each row holds the stored section, the expected asset, the page indices and the title;
        // English and Urdu share combinefile.pdf, with pages 5 to 8 and 0 to 4.
        Object[][] sections = {
            {"englishfazal", "combinefile.pdf", new int[] {5, 6, 7, 8}, "Darood Benifit (English)"},
            {"UrduFazal", "combinefile.pdf", new int[] {0, 1, 2, 3, 4}, "Darood Benifit (Urdu)"},
            {"darood", "daroodmuqaddass.pdf", new int[] {0, 1, 2}, "Darood E Moqadas"},
            {"jameela", "duajameela.pdf", new int[] {0, 1}, "Dua E Jameela"},
            {"duien", "supplications.pdf", new int[] {0, 1, 2, 3}, "Masnoon Duien"},
            {"qadha", "duaqadaha_moazam.pdf", new int[] {0, 1}, "Dua QadahMuazzam"},
        };
        for (Object[] section : sections) {
            OtherContent_ReadClass reader = open(menu, (String) section[0]);
            assertEquals(section[1], reader.pdfView.getAssetName());
            assertArrayEquals((int[]) section[2], reader.pdfView.getPages());
            assertEquals(section[3], reader.toolbar.getTitle());
        }

        // darood serves for the shared checks; this reader's other button enters with
        // slide-in-left, unlike the other two readers.
        OtherContent_ReadClass reader = open(menu, "darood");
        App.assertFloatingMenu(reader, reader.pdfView, R.anim.animate_slide_in_left);
        App.assertViews("https://privacy-policy.example/", App.select(reader, R.id.nav_privacyPolicy));
        assertEquals(Intent.ACTION_CHOOSER, App.select(reader, R.id.nav_share).getAction());
        App.assertViews("https://play.google.com/store/apps/details?id=" + reader.getPackageName(), App.select(reader, R.id.nav_rate));

        App.assertBackClosesDrawerThenFinishes(reader, reader.drawerLayout);
    }

    @Test
    public void unknownOrMissingSectionLoadsNothingAndKeepsLayoutTitle() throws Exception {
        MenuScene menu = App.openMenu().get();

        OtherContent_ReadClass reader = open(menu, "unknown");
        assertNull(reader.pdfView.getAssetName());
        assertEquals(menu.getString(R.string.app_name), reader.toolbar.getTitle());
        // Reorienting with nothing loaded must not load anything either.
        App.click(reader, R.id.menu_horizen);
        assertNull(reader.pdfView.getAssetName());

        // putString with null removes the key, so this covers a section that was never stored.
        reader = open(menu, null);
        assertNull(reader.pdfView.getAssetName());
        assertEquals(menu.getString(R.string.app_name), reader.toolbar.getTitle());
    }
}
