/*
 * Reader screen that shows three fixed pages of a PDF asset in a PDFView, together with a banner
 * ad as wide as the screen, a navigation drawer and a floating action menu. onCreate sets up the
 * ad, loads the pages with vertical scrolling, and then wires the drawer and six FABs. loadPdf
 * repeats the same load with the scroll direction chosen by the vertical or horizontal FAB. The
 * other FABs open MenuScene or BackPressActivity or switch the PDF's night mode, and each FAB
 * closes the FAB menu after acting. Drawer items open store, policy or share intents.
 * showInterstitial is called on each resume and on a back press that leaves the screen.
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
 * Registered in onCreate as the drawer's item listener, so taps on drawer entries arrive in
 * onNavigationItemSelected.
 */
public class Night_ModeRead extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    public PDFView pdfView;
    public Toolbar toolbar;

    /**
     * Used by onBackPressed and onNavigationItemSelected, so onCreate must assign it before either
     * one can run.
     */
    public DrawerLayout drawerLayout;
    public FloatingActionMenu floatingMenu;
    public FloatingActionButton homeFab;
    public FloatingActionButton verticalFab;
    public FloatingActionButton horizontalFab;
    public FloatingActionButton otherFab;
    public FloatingActionButton nightFab;
    public FloatingActionButton dayFab;

    /**
     * adView is created in code and added to adContainer. In this layout, adContainer is a
     * LinearLayout whose id is adView; it is not an AdView.
     */
    public AdView adView;
    public LinearLayout adContainer;

    /**
     * Gravity.START is passed in both drawer calls here and again in
     * onNavigationItemSelected; change all three together.
     */
    @Override
    public void onBackPressed() {
        // close navigation drawer if it is opened
        if (this.drawerLayout.isDrawerOpen(Gravity.START)) {
            // Closing the drawer uses up this back press, so the screen stays and the next back
            // leaves it.
            this.drawerLayout.closeDrawer(Gravity.START);
        } else {
            // When the drawer test fails, an interstitial is requested and the default back
            // finishes this activity.
            SplashActivity.getInstance().showInterstitial();
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_reading);

        this.pdfView = (PDFView) findViewById(R.id.pdf_book);

        // The completion listener is empty and nothing waits for it, so the banner request below
        // goes out right away.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {}
        });

        // banner ad as wide as the screen
        this.adContainer = (LinearLayout) findViewById(R.id.adView);
        // Made in code rather than taken from the layout, so its unit id and size can be set
        // before loadAd; the load needs both to be set first.
        this.adView = new AdView(this);
        this.adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        this.adContainer.addView(this.adView);
        AdRequest adRequests = new AdRequest.Builder().build();
        AdSize adSize;
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Screen width in pixels divided by density gives the width in dp, the unit the adaptive
        // size call takes. For example, 1080 px at density 2.75 gives 392.7, which becomes 392 dp.
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        // The ad library picks the banner height for that width in the current orientation.
        adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
        this.adView.setAdSize(adSize);
        this.adView.loadAd(adRequests);

        // The name must match an asset bundled with the app; loadPdf uses the same name.
        PDFView.Configurator configurator = this.pdfView.fromAsset("combinefile.pdf");

        // Only these three page indexes of the file are shown, in this order. loadPdf repeats the
        // list, so change both together.
        int[] pages = {9, 10, 11};

        configurator.enableSwipe = true;
        configurator.pageFitPolicy = FitPolicy.BOTH;
        configurator.pageNumbers = pages;
        // false starts the reader with vertical scrolling, the same as loadPdf(false).
        configurator.swipeHorizontal = false;
        configurator.enableDoubletap = true;
        configurator.defaultPage = 0;
        configurator.scrollHandle = new DefaultScrollHandle(this);
        configurator.annotationRendering = false;
        configurator.password = null;
        configurator.antialiasing = true;
        configurator.autoSpacing = true;
        configurator.fitEachPage = true;
        configurator.pageFling = true;
        configurator.pageSnap = true;

        // Nothing is shown until load runs, and every setting above must be in place before it.
        configurator.load();

        toolbar = (Toolbar) this.findViewById(R.id.toolbarS);

        setSupportActionBar(toolbar);
        this.drawerLayout = (DrawerLayout) this.findViewById(R.id.drawer_layoutS);
        ((NavigationView) this.findViewById(R.id.nav_viewS)).setNavigationItemSelectedListener(this);
        // The toggle links the toolbar's navigation button to the drawer. addDrawerListener keeps
        // its icon in step as the drawer moves, and syncState sets its starting state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, this.drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        this.drawerLayout.addDrawerListener(toggle);
        toggle.syncState();
        this.floatingMenu = (FloatingActionMenu) this.findViewById(R.id.floatingmenu);
        this.homeFab = (FloatingActionButton) this.findViewById(R.id.menu_home);
        this.verticalFab = (FloatingActionButton) this.findViewById(R.id.menu_vertical);
        this.horizontalFab = (FloatingActionButton) this.findViewById(R.id.menu_horizen);
        this.otherFab = (FloatingActionButton) this.findViewById(R.id.menu_other);
        this.nightFab = (FloatingActionButton) this.findViewById(R.id.menu_night);
        this.dayFab = (FloatingActionButton) this.findViewById(R.id.menu_day);

        // MenuScene starts on top without this screen being finished, so the reader stays beneath
        // it.
        this.homeFab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent showMn = new Intent(Night_ModeRead.this.getApplicationContext(), MenuScene.class);
                Night_ModeRead.this.startActivity(showMn);
                Night_ModeRead.this.overridePendingTransition(R.anim.animate_slide_left_enter, R.anim.animate_slide_left_exit);
                Night_ModeRead.this.floatingMenu.close(true);
            }
        });
        this.verticalFab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Each reload starts again at defaultPage 0, so switching direction goes back to
                // the first shown page.
                Night_ModeRead.this.loadPdf(false);
                Night_ModeRead.this.floatingMenu.close(true);
            }
        });

        this.horizontalFab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Night_ModeRead.this.loadPdf(true);
                Night_ModeRead.this.floatingMenu.close(true);
            }
        });

        this.otherFab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                Intent showbk = new Intent(Night_ModeRead.this.getApplicationContext(), BackPressActivity.class);
                Night_ModeRead.this.startActivity(showbk);
                Night_ModeRead.this.overridePendingTransition(R.anim.animate_diagonal_right_enter, R.anim.animate_diagonal_right_exit);
                Night_ModeRead.this.floatingMenu.close(true);
            }
        });

        this.nightFab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Set on the view directly, not through the configurator.
                pdfView.setNightMode(true);
                Night_ModeRead.this.floatingMenu.close(true);
            }
        });

        this.dayFab.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                pdfView.setNightMode(false);
                Night_ModeRead.this.floatingMenu.close(true);
            }
        });
    }


    // Reloads the book; the horizontal FAB passes true, the vertical one false
    public void loadPdf(boolean isHorizontal) {

        // Each call builds a fresh configurator and reloads the asset. The only value that differs
        // from onCreate is swipeHorizontal.
        PDFView.Configurator configurator = this.pdfView.fromAsset("combinefile.pdf");

        int[] pages = {9, 10, 11};

        configurator.enableSwipe = true;
        configurator.pageFitPolicy = FitPolicy.BOTH;
        configurator.pageNumbers = pages;
        configurator.swipeHorizontal = isHorizontal;
        configurator.enableDoubletap = true;
        configurator.defaultPage = 0;
        configurator.scrollHandle = new DefaultScrollHandle(this);
        configurator.annotationRendering = false;
        configurator.password = null;
        configurator.antialiasing = true;
        configurator.autoSpacing = true;
        configurator.fitEachPage = true;
        configurator.pageFling = true;
        configurator.pageSnap = true;

        configurator.load();
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // An id that matches no case just closes the drawer. Every path returns true, so the
        // tapped item is shown as selected.
        switch (item.getItemId()) {
            case R.id.nav_rate:
                Intent rateapp = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(rateapp);
                break;

            case R.id.nav_privacyPolicy:

                Intent privacyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://app-pages.example/"));
                startActivity(privacyIntent);

                break;
            case R.id.nav_moreApps:
                Intent moreAppsIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                startActivity(moreAppsIntent);
                break;
            case R.id.nav_share:
                // A plain-text share whose subject is the app name and whose body is a
                // recommendation line followed by this app's store link. createChooser makes the
                // system ask which app to use each time.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                String shareMessage = "\nLet me recommend you this application\n\n";
                //Add link to google play here
                shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                shareIntent = Intent.createChooser(shareIntent, "choose one");
                startActivity(shareIntent);
                break;

        }
        // Closed after every item, including those that open other apps, so the drawer is shut
        // when the user returns.
        this.drawerLayout.closeDrawer(Gravity.START);
        return true;
    }
    @Override
    public void onResume(){
        super.onResume();
        // onResume also runs right after onCreate, so an interstitial is requested on the first
        // open as well as on each return from another screen or app.
        SplashActivity.getInstance().showInterstitial();
    }
}
