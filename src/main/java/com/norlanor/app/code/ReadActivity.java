package com.norlanor.app.code;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import b.b.k.k;

import c.e.b.a.a.u.c_2;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.kiswa.islamicapp.daroodmustaghas.R;

/**
 * Reader for a fixed range of combinefile.pdf. Unlike OtherContent_ReadClass it reads no stored
 * section, so every entry opens the same pages.
 */
public class ReadActivity extends k implements NavigationView.OnNavigationItemSelectedListener  {
    public FloatingActionButton homeButton, verticalButton, horizontalButton, otherButton, nightButton, dayButton;
    public FloatingActionMenu floatingMenu;
    public DrawerLayout drawerLayout;
    public PDFView pdfView;
    public Toolbar toolbar;
    public AdView adView;
    public LinearLayout adContainer;


    /**
     * Rebuilds the viewer from the asset on each call. isHorizontal is the only input, so both
     * orientation buttons reload the same twenty pages.
     */
    public void loadBook(boolean isHorizontal) {
        PDFView.Configurator pdfConfig;
        // Twenty entries, indices 12 through 31. The sections in OtherContent_ReadClass use
        // indices 0 to 8 of the same file.
        int[] pages = {12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31};
        pdfConfig = pdfView.fromAsset("combinefile.pdf");
        pdfConfig.b = pages;
        pdfConfig.c_4 = true;
        pdfConfig.g = isHorizontal;
        pdfConfig.d = true;
        pdfConfig.f = 0;
        pdfConfig.j = new c.d.a.a.m.a_2(this);
        pdfConfig.h = false;
        pdfConfig.i = null;
        pdfConfig.k = true;
        pdfConfig.m = true;
        pdfConfig.n = c.d.a.a.o.b_2.BOTH;
        pdfConfig.o = true;
        pdfConfig.p = true;
        pdfConfig.q = true;
        pdfConfig.a();
    }
    @Override
    public void onBackPressed() {
        // Back first closes an open drawer. Only with the drawer shut does it show the
        // interstitial and then call f.a().
        if (drawerLayout.d(Gravity.START)) {
            drawerLayout.a(Gravity.START);
        } else {
            SplashActivity.getInstance().showInterstitial();
            f.a();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_reading);
        pdfView = (PDFView) findViewById(R.id.pdf_book);

        a.a.a.a.a_2.a(this, new c_2() {
            @Override
            public void a(c.e.b.a.a.u.b_2 initializationStatus) {
            }
        });
        // Banner ad sized to the screen width
        adContainer = (LinearLayout)findViewById(R.id.adView);
        adView = new AdView(this);
        adView.setAdUnitId(getResources().getString(R.string.banner_ad_unit_id));
        adContainer.addView(adView);
        c.e.b.a.a.d_2 adRequest = new c.e.b.a.a.d_2.a_2().a();
        Display display = getWindowManager().getDefaultDisplay();

        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        // Width in density-independent pixels, truncated to int: 720 px at density 2.0 gives 360.
        c.e.b.a.a.e adSize = c.e.b.a.a.e.a(this, ((int)(metrics.widthPixels/metrics.density)));
        adView.setAdSize(adSize);
        adView.a(adRequest);

        // Same settings as loadBook(false). Both copies must change together to keep the first
        // view and the vertical button identical.
        PDFView.Configurator pdfConfig;
        int[] pages = {12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31};
        pdfConfig = pdfView.fromAsset("combinefile.pdf");
        pdfConfig.b = pages;
        pdfConfig.c_4 = true;
        pdfConfig.g = false;
        pdfConfig.d = true;
        pdfConfig.f = 0;
        pdfConfig.j = new c.d.a.a.m.a_2(this);
        pdfConfig.h = false;
        pdfConfig.i = null;
        pdfConfig.k = true;
        pdfConfig.m = true;
        pdfConfig.n = c.d.a.a.o.b_2.BOTH;
        pdfConfig.o = true;
        pdfConfig.p = true;
        pdfConfig.q = true;
        pdfConfig.a();

        // No section title is set here, so the layout's toolbar title is shown.
        toolbar = (Toolbar) findViewById(R.id.toolbarS);
        a(toolbar);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layoutS);
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_viewS);
        navigationView.setNavigationItemSelectedListener(this);
        b.b.k.c_2 toggle = new b.b.k.c_2(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.a(toggle);
        toggle.a();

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
                // Starts MenuScene without finishing this activity, so this activity stays on the
                // back stack.
                a.a.a.a.a_2.a((Context) ReadActivity.this);
                floatingMenu.a(true);
            }
        });

        verticalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadBook(false);
                floatingMenu.a(true);
            }
        });
        horizontalButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadBook(true);
                floatingMenu.a(true);
            }
        });
        otherButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(),
                        BackPressActivity.class);
                startActivity(intent);
                overridePendingTransition(c.b.a.a.a_2.animate_diagonal_right_enter, c.b.a.a.a_2.animate_diagonal_right_exit);
                floatingMenu.a(true);
            }
        });
        nightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pdfView.setNightMode(true);
                floatingMenu.a(true);
            }
        });
        dayButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pdfView.setNightMode(false);
                floatingMenu.a(true);
            }
        });


        }




    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Items without a case leave intent null and start nothing. They still close the drawer
        // and report the selection as handled.
        Intent intent = null;
        switch (item.getItemId()) {
            // Only this reader handles nav_moreApps; OtherContent_ReadClass has no case for it.
            case R.id.nav_moreApps:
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
                String shareMessage = "\nLet me recommend you this application\n\n";
                shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getPackageName() + "\n\n";
                intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                intent = Intent.createChooser(intent, "choose one");
                startActivity(intent);
                break;
            case R.id.nav_rate:
                intent = new Intent (Intent.ACTION_VIEW, Uri.parse
                        ("https://play.google.com/store/apps/details?id=" + getPackageName() ));
                startActivity(intent);
                break;

        }
        drawerLayout.a(Gravity.START);
        return true;
    }
    @Override
    public void onResume() {
        // Runs on first start and on every return to this screen, so the interstitial is attempted
        // each time. It relies on SplashActivity having already run onCreate.
        super.onResume();
        SplashActivity.getInstance().showInterstitial();
    }
}
