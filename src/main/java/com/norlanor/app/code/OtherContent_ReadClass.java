/*
 * Shows one PDF section picked earlier and stored in shared preferences. The screen also has a
 * navigation drawer, an adaptive banner ad and a floating menu. onCreate reads the stored section
 * key, calls loadBook to configure and load the matching asset, and then wires the drawer, the
 * banner and the menu buttons. loadBook is the one place that maps a key to an asset and page
 * selection. The vertical and horizontal buttons call it again with the same key to reload in the
 * other scroll direction, and the shared SplashActivity instance shows an interstitial on every
 * resume and on back when the drawer is closed.
 */
package com.norlanor.app.code;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.navigation.NavigationView;
import com.kiswa.islamicapp.daroodmustaghas.R;

/**
 * Implements the drawer's item listener, so taps in the navigation view arrive at
 * onNavigationItemSelected below.
 */
public class OtherContent_ReadClass extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener  {
    public FloatingActionButton homeButton, verticalButton, horizontalButton, otherButton, nightButton, dayButton;
    public FloatingActionMenu floatingMenu;
    public DrawerLayout drawerLayout;
    /**
     * Section key read once in onCreate. The orientation buttons pass it back to loadBook, so they
     * only do something when it matches one of loadBook's keys.
     */
    public String selectedSection;
    public SharedPreferences preferences;
    public PDFView pdfView;
    public Toolbar toolbar;
    public LinearLayout adContainer;
    public AdView adView;


    /**
     * Matches pdf_name against six keys, ignoring case. Each key picks an asset, and the two keys
     * that share combinefile.pdf also pick a subset of its pages. Every call builds a fresh
     * configurator and reloads the document from the start.
     */
    public void loadBook(boolean isHorizontal, String pdf_name) {

        PDFView.Configurator pdfConfig;
        if (pdf_name.equalsIgnoreCase("englishfazal")) {
                pdfConfig = pdfView.fromAsset("combinefile.pdf");
                // Zero-based page indices into combinefile.pdf. This section shows the file's
                // sixth to ninth pages, in this order.
                int[] pages2 = {5, 6, 7, 8};
                pdfConfig.pageNumbers = pages2;
                pdfConfig.enableSwipe = true;
                pdfConfig.swipeHorizontal = isHorizontal;
                pdfConfig.enableDoubletap = true;
                // Indexes the selected pages, not the file, so 0 opens on file page index 5 here.
                // Because each call resets it, switching orientation sends the reader back to the
                // first page.
                pdfConfig.defaultPage = 0;
                pdfConfig.scrollHandle = new DefaultScrollHandle(this);
                pdfConfig.annotationRendering = false;
                pdfConfig.password = null;
                pdfConfig.antialiasing = true;
                pdfConfig.autoSpacing = true;
                pdfConfig.pageFitPolicy = FitPolicy.BOTH;
                pdfConfig.fitEachPage = true;
                pdfConfig.pageSnap = true;
        }

        else if (pdf_name.equalsIgnoreCase("urdufazal")) {
                pdfConfig = pdfView.fromAsset("combinefile.pdf");
                // Indices 0 to 4 are the first five pages of the same combined file. The English
                // section starts right after them, at index 5.
                int[] pages = {0, 1, 2, 3,4};
                pdfConfig.pageNumbers = pages;
                pdfConfig.enableSwipe = true;
                pdfConfig.swipeHorizontal = isHorizontal;
                pdfConfig.enableDoubletap = true;
                pdfConfig.defaultPage = 0;
                pdfConfig.scrollHandle = new DefaultScrollHandle(this);
                pdfConfig.annotationRendering = false;
                pdfConfig.password = null;
                pdfConfig.antialiasing = true;
                pdfConfig.autoSpacing = true;
                pdfConfig.pageFitPolicy = FitPolicy.BOTH;
                pdfConfig.fitEachPage = true;
                pdfConfig.pageSnap = true;
        } else if (pdf_name.equalsIgnoreCase("darood")) {
                // No pageNumbers are set here, so every page of the asset is shown.
                pdfConfig = pdfView.fromAsset("daroodmuqaddass.pdf");
                pdfConfig.enableSwipe = true;
                pdfConfig.swipeHorizontal = isHorizontal;
                pdfConfig.enableDoubletap = true;
                pdfConfig.defaultPage = 0;
                pdfConfig.scrollHandle = new DefaultScrollHandle(this);
                pdfConfig.annotationRendering = false;
                pdfConfig.password = null;
                pdfConfig.antialiasing = true;
                pdfConfig.autoSpacing = true;
                pdfConfig.pageFitPolicy = FitPolicy.BOTH;
                pdfConfig.fitEachPage = true;
                pdfConfig.pageSnap = true;
        } else if (pdf_name.equalsIgnoreCase("jameela")) {
                pdfConfig = pdfView.fromAsset("duajameela.pdf");
                pdfConfig.enableSwipe = true;
                pdfConfig.swipeHorizontal = isHorizontal;
                pdfConfig.enableDoubletap = true;
                pdfConfig.defaultPage = 0;
                pdfConfig.scrollHandle = new DefaultScrollHandle(this);
                pdfConfig.annotationRendering = false;
                pdfConfig.password = null;
                pdfConfig.antialiasing = true;
                pdfConfig.autoSpacing = true;
                pdfConfig.pageFitPolicy = FitPolicy.BOTH;
                pdfConfig.fitEachPage = true;
                pdfConfig.pageSnap = true;
        } else if (pdf_name.equalsIgnoreCase("duien")) {
                // This branch and the qadha branch set no pageFitPolicy, so the configurator's
                // default applies to them.
                pdfConfig = pdfView.fromAsset("supplications.pdf");
                pdfConfig.enableSwipe = true;
                pdfConfig.swipeHorizontal = isHorizontal;
                pdfConfig.enableDoubletap = true;
                pdfConfig.defaultPage = 0;
                pdfConfig.scrollHandle = new DefaultScrollHandle(this);
                pdfConfig.annotationRendering = false;
                pdfConfig.password = null;
                pdfConfig.antialiasing = true;
                pdfConfig.autoSpacing = true;
                pdfConfig.fitEachPage = true;
                pdfConfig.pageSnap = true;
        } else if (pdf_name.equalsIgnoreCase("qadha")) {
                pdfConfig = pdfView.fromAsset("duaqadaha_moazam.pdf");
                pdfConfig.enableSwipe = true;
                pdfConfig.swipeHorizontal = isHorizontal;
                pdfConfig.enableDoubletap = true;
                pdfConfig.defaultPage = 0;
                pdfConfig.scrollHandle = new DefaultScrollHandle(this);
                pdfConfig.annotationRendering = false;
                pdfConfig.password = null;
                pdfConfig.antialiasing = true;
                pdfConfig.autoSpacing = true;
                pdfConfig.fitEachPage = true;
                pdfConfig.pageSnap = true;
        } else {
            // Reached for the "defaultValue" fallback from onCreate and for any unlisted key.
            // pdfConfig is still unassigned at this point, so returning here is required before
            // the shared steps below, and the view keeps whatever it showed.
            return;
        }
        // Set after the branches so every known section gets it before load() is called.
        pdfConfig.pageFling = true;
        pdfConfig.load();
    }
    /**
     * Back first closes an open drawer. Only with the drawer shut does it show the interstitial
     * and then go back by default, which finishes the reader.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isDrawerOpen(Gravity.START)) {
            drawerLayout.closeDrawer(Gravity.START);
        } else {
            SplashActivity.getInstance().showInterstitial();
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_reading);
        pdfView = (PDFView) findViewById(R.id.pdf_book);

        toolbar = (Toolbar) findViewById(R.id.toolbarS);
        setSupportActionBar(toolbar);
        // Private preferences file named by a string resource. This screen only reads the section
        // key and never writes it.
        preferences=getApplicationContext().getSharedPreferences(getString(R.string.share_pref_String),MODE_PRIVATE);
        // The fallback "defaultValue" matches none of the keys below, so with no stored section no
        // book loads and no title is set.
        selectedSection = preferences.getString(getString(R.string.share_pref_key),"defaultValue");

        // The key picks both the book and the toolbar title, and each branch first loads in
        // vertical mode (false).
        if (selectedSection.equalsIgnoreCase("englishfazal")) {
            loadBook(false,"englishfazal");
            toolbar.setTitle("Darood Benifit (English)");
            // Set again after the title change. The same toolbar is also handed to the drawer
            // toggle below.
            setSupportActionBar(toolbar);
        } else if (selectedSection.equalsIgnoreCase("urdufazal")) {
            loadBook(false,"urdufazal");
            toolbar.setTitle("Darood Benifit (Urdu)");
            setSupportActionBar(toolbar);
        }

        else if (selectedSection.equalsIgnoreCase("darood")) {
            loadBook(false,"darood");
            toolbar.setTitle("Darood E Moqadas");
            setSupportActionBar(toolbar);
        } else if (selectedSection.equalsIgnoreCase("jameela")) {
            loadBook(false,"jameela");
            toolbar.setTitle("Dua E Jameela");
            setSupportActionBar(toolbar);
        } else if (selectedSection.equalsIgnoreCase("duien")) {
            loadBook(false,"duien");
            toolbar.setTitle("Masnoon Duien");
            setSupportActionBar(toolbar);
        } else if (selectedSection.equalsIgnoreCase("qadha")) {
            loadBook(false,"qadha");
            toolbar.setTitle("Dua QadahMuazzam");
            setSupportActionBar(toolbar);
        }

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layoutS);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_viewS);
        navigationView.setNavigationItemSelectedListener(this);
        // The toggle opens and closes the drawer from the toolbar's navigation icon. syncState
        // makes the icon match the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        // Completion of initialization is ignored, and the banner below is requested without
        // waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Banner ad sized to the screen width
        adContainer = (LinearLayout)findViewById(R.id.adView);
        // The banner view is created in code and added to the layout's container. Its unit id and
        // size are set before loadAd, which needs both.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Get the display object from the current activity instance


        Display display = getWindowManager().getDefaultDisplay();

        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Width in dp: widthPixels is divided by density as a float, then truncated. For example,
        // 1080 px at density 2.625 gives 411.43, so the banner is anchored at 411 dp wide.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, ((int)(metrics.widthPixels/metrics.density)));
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        //Floating Menu + Buttons
        floatingMenu = (FloatingActionMenu) findViewById(R.id.floatingmenu);
        homeButton = (FloatingActionButton) findViewById(R.id.menu_home);
        verticalButton = (FloatingActionButton) findViewById(R.id.menu_vertical);
        horizontalButton = (FloatingActionButton) findViewById(R.id.menu_horizen);
        otherButton = (FloatingActionButton) findViewById(R.id.menu_other);
        nightButton   = (FloatingActionButton) findViewById(R.id.menu_night);
        dayButton = (FloatingActionButton) findViewById(R.id.menu_day);

        // Every floating-menu action ends by closing the menu with animation.
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starts the menu screen without finishing this one, so this reader stays on the
                // back stack.
                Intent intent = new Intent(getApplicationContext(),
                        MenuScene.class);
                startActivity(intent);
                overridePendingTransition(R.anim.animate_slide_left_enter, R.anim.animate_slide_left_exit);
                floatingMenu.close(true);
            }
        });

        verticalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reloads the same section vertically. loadBook resets defaultPage, so the reader
                // is back on the first page.
                loadBook(false,selectedSection);
                floatingMenu.close(true);
            }
        });
        horizontalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadBook(true,selectedSection);
                floatingMenu.close(true);
            }
        });
        otherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(),
                        BackPressActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.animate_slide_in_left, R.anim.animate_slide_out_right);
                floatingMenu.close(true);
            }
        });
        nightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Applied straight to the view, with no reload.
                pdfView.setNightMode(true);
                floatingMenu.close(true);
            }
        });
        dayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pdfView.setNightMode(false);
                floatingMenu.close(true);
            }
        });


        }




    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Item ids not listed fall through. The drawer still closes and true is returned, which
        // marks the item as selected.
        Intent intent = null;
        switch (item.getItemId()) {
            case R.id.nav_privacyPolicy:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/" ));
                startActivity(intent);
                break;

            case R.id.nav_share:
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) );
                // The text ends in a store link built from getPackageName(), so it always points
                // at this app's own listing.
                String shareMessage = "\nLet me recommend you this application\n\n";
                shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                // The chooser wraps the send intent, so the user picks the target app each time.
                intent = Intent.createChooser(intent, "choose one");
                startActivity(intent);
                break;
            // Opens the store page as a plain web link, handled by whichever app answers
            // ACTION_VIEW for it.
            case R.id.nav_rate:
                intent = new Intent (Intent.ACTION_VIEW, Uri.parse
                        ("https://play.google.com/store/apps/details?id=" + getPackageName() ));
                startActivity(intent);
                break;
        }
        // Runs after any item, listed or not.
        drawerLayout.closeDrawer(Gravity.START);
        return true;
    }
    /**
     * Runs on first start as well as on every return to this screen, so the interstitial is
     * attempted each time, if SplashActivity has run onCreate in this process, which stores the
     * instance and creates its interstitial.
     */
    @Override
    public void onResume() {
        super.onResume();
        SplashActivity.getInstance().showInterstitial();
    }
}
