/*
 * Shows a fixed run of twenty pages from combinefile.pdf with a navigation drawer, an adaptive
 * banner ad and a floating menu. onCreate sets up the banner, loads the pages vertically with a
 * configurator built inline, and then wires the toolbar, drawer and menu buttons. The orientation
 * buttons call loadBook, which repeats that configuration with the chosen direction and restarts
 * at the first selected page. The shared SplashActivity instance shows an interstitial on resume,
 * and on back when the drawer is closed.
 */
package com.norlanor.app.code;

import android.content.Intent;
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
 * Implements the drawer's item listener, so navigation taps arrive at onNavigationItemSelected.
 */
public class ReadActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener  {
    public FloatingActionButton homeButton, verticalButton, horizontalButton, otherButton, nightButton, dayButton;
    public FloatingActionMenu floatingMenu;
    public DrawerLayout drawerLayout;
    public PDFView pdfView;
    public Toolbar toolbar;
    public AdView adView;
    public LinearLayout adContainer;


    /**
     * Builds a new configurator on every call with the same settings as onCreate, except that
     * swipeHorizontal comes from the argument. Any change to the page list or options has to be
     * made in both places for the two loads to stay alike.
     */
    public void loadBook(boolean isHorizontal) {
        PDFView.Configurator pdfConfig;
        // Zero-based indices 12 to 31 of the combined file, twenty pages in all. The reader sees
        // them as pages 0 to 19.
        int[] pages = {12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31};
        pdfConfig = pdfView.fromAsset("combinefile.pdf");
        pdfConfig.pageNumbers = pages;
        pdfConfig.enableSwipe = true;
        pdfConfig.swipeHorizontal = isHorizontal;
        pdfConfig.enableDoubletap = true;
        // 0 is the first selected page, which is file index 12, and every reload starts there.
        pdfConfig.defaultPage = 0;
        pdfConfig.scrollHandle = new DefaultScrollHandle(this);
        pdfConfig.annotationRendering = false;
        pdfConfig.password = null;
        pdfConfig.antialiasing = true;
        pdfConfig.autoSpacing = true;
        pdfConfig.pageFitPolicy = FitPolicy.BOTH;
        pdfConfig.fitEachPage = true;
        pdfConfig.pageFling = true;
        pdfConfig.pageSnap = true;
        pdfConfig.load();
    }
    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only with the drawer shut does it show the
        // interstitial and then go back by default, which finishes the reader.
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

        // Completion of initialization is ignored, and the banner is requested right after without
        // waiting.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        // Banner ad sized to the screen width
        adContainer = (LinearLayout)findViewById(R.id.adView);
        // The banner is created in code and placed in the layout's container. Its unit id and size
        // are set before loadAd.
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainer.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        Display display = getWindowManager().getDefaultDisplay();

        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Width in dp, as a truncated float division. For example, 720 px at density 2.0 gives
        // 360, so the banner is anchored at 360 dp wide.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, ((int)(metrics.widthPixels/metrics.density)));
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);

        // Same result as loadBook(false), written out inline. Keep the two in step when changing
        // either.
        PDFView.Configurator pdfConfig;
        int[] pages = {12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31};
        pdfConfig = pdfView.fromAsset("combinefile.pdf");
        pdfConfig.pageNumbers = pages;
        pdfConfig.enableSwipe = true;
        pdfConfig.swipeHorizontal = false;
        pdfConfig.enableDoubletap = true;
        pdfConfig.defaultPage = 0;
        pdfConfig.scrollHandle = new DefaultScrollHandle(this);
        pdfConfig.annotationRendering = false;
        pdfConfig.password = null;
        pdfConfig.antialiasing = true;
        pdfConfig.autoSpacing = true;
        pdfConfig.pageFitPolicy = FitPolicy.BOTH;
        pdfConfig.fitEachPage = true;
        pdfConfig.pageFling = true;
        pdfConfig.pageSnap = true;
        pdfConfig.load();

        // The toolbar must be the support action bar before the drawer toggle below is built on
        // it.
        toolbar = (Toolbar) findViewById(R.id.toolbarS);
        setSupportActionBar(toolbar);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layoutS);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_viewS);
        navigationView.setNavigationItemSelectedListener(this);
        // The toggle drives the drawer from the toolbar icon, and syncState matches the icon to
        // the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggle);
        toggle.syncState();

        floatingMenu = (FloatingActionMenu) findViewById(R.id.floatingmenu);
        homeButton = (FloatingActionButton) findViewById(R.id.menu_home);
        verticalButton = (FloatingActionButton) findViewById(R.id.menu_vertical);
        horizontalButton = (FloatingActionButton) findViewById(R.id.menu_horizen);
        otherButton = (FloatingActionButton) findViewById(R.id.menu_other);
        nightButton   = (FloatingActionButton) findViewById(R.id.menu_night);
        dayButton = (FloatingActionButton) findViewById(R.id.menu_day);

        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(),
                        MenuScene.class);
                startActivity(intent);
                overridePendingTransition(R.anim.animate_slide_left_enter, R.anim.animate_slide_left_exit);
                floatingMenu.close(true);
            }
        });

        // Reloads vertically from the first selected page, since loadBook resets defaultPage.
        verticalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadBook(false);
                floatingMenu.close(true);
            }
        });
        // Same pages reloaded with horizontal swiping, again from the first page.
        horizontalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadBook(true);
                floatingMenu.close(true);
            }
        });
        // Opens BackPressActivity with a diagonal animation pair and leaves this reader on the
        // back stack.
        otherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(),
                        BackPressActivity.class);
                startActivity(intent);
                overridePendingTransition(R.anim.animate_diagonal_right_enter, R.anim.animate_diagonal_right_exit);
                floatingMenu.close(true);
            }
        });
        // Night mode is set on the view directly, with no reload.
        nightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        // Unlisted item ids fall through. The drawer still closes and true is returned, which
        // marks the item as selected.
        Intent intent = null;
        switch (item.getItemId()) {
            case R.id.nav_moreApps:
                // Opens the developer's store listing as a web link.
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"
                ));
                startActivity(intent);
                break;
            case R.id.nav_privacyPolicy:
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://privacy-policy.example/" ));
                startActivity(intent);
                break;

            case R.id.nav_share:
                intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name) );
                // The share text ends in a store link built from getPackageName().
                String shareMessage = "\nLet me recommend you this application\n\n";
                shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                // The chooser makes the user pick a target app each time.
                intent = Intent.createChooser(intent, "choose one");
                startActivity(intent);
                break;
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
    @Override
    public void onResume() {
        // Runs on first start and on every return to this screen, so the interstitial is attempted
        // each time, if SplashActivity has run onCreate in this process.
        super.onResume();
        SplashActivity.getInstance().showInterstitial();
    }
}
