/*
 * Main menu that wires ten image buttons, loads a banner ad and calls showInterstitial when it is
 * created. Two buttons open other screens of this app: one opens the reader, and the other opens
 * BackPressActivity after a 500 ms spin. Both first block five of the buttons, and onResume
 * unblocks them when the menu returns to the front. The other buttons open store, developer or
 * policy pages through ACTION_VIEW. Back goes through onBackPressed, which checks connectivity
 * with isOnline and then either shows the no-internet dialog, whose handlers unblock the buttons,
 * or opens BackPressActivity. A static field holds the current menu object.
 */
package com.norlanor.app.code;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.kiswa.islamicapp.daroodmustaghas.R;

public class MenuScene extends AppCompatActivity {

    /**
     * All ten are looked up once in onCreate. Only five of them are blocked and unblocked, and
     * disableButtons and enableButtons look those views up again by id instead of using these
     * fields.
     */
    public ImageView showAppButton;
    public ImageView fiveStarButton;
    public ImageView listenButton;
    public ImageView moreAppButton;
    public ImageView privacyPolicyButton;
    public ImageView linkButton1;
    public ImageView linkButton2;
    public ImageView linkButton3;
    public ImageView linkButton4;
    public ImageView moreFeatureButton;
    public AdView adView;
    /**
     * Both are opened in onCreate on the private preferences file named by the share_pref_String
     * resource.
     */
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences sharedPrefs;
    /**
     * This holds the most recently created MenuScene. It is set in onCreate and cleared when that
     * menu is destroyed.
     */
    public static MenuScene instance;

    /**
     * The builder's title, icon, message and Ok button are set through its setters. The Ok and
     * cancel listeners call enableButtonsOf, which undoes the disableButtonsOf done in onBackPressed.
     */
    public AlertDialog.Builder buildNoInternetDialog(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("No Internet Connection");
        builder.setIcon(R.drawable.ic_network_locked);
        builder.setMessage("You need to have Mobile Data or wifi to access this. Press ok to Exit");
        // Ok and cancel run the same call, so leaving the dialog by its button or by cancelling it
        // unblocks the same five buttons.
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                enableButtonsOf(MenuScene.this);
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                enableButtonsOf(MenuScene.this);
            }
        });
        // Returned without being shown; the caller shows it, as onBackPressed does when offline.
        return builder;
    }

    /**
     * The default back finishes the menu on every press, whatever the connectivity.
     */
    @Override
    public void onBackPressed() {
        // The steps below still run after this, within the same call.
        getOnBackPressedDispatcher().onBackPressed();
        Intent showBackExit = new Intent(getApplicationContext(), BackPressActivity.class);
        // The buttons are blocked before the branch, so both outcomes start from the same state;
        // the dialog handlers or the next onResume unblock them.
        disableButtonsOf(MenuScene.this);
        if (!isOnline(MenuScene.this)) {
            // Offline, the buttons stay unclickable until the dialog is answered or cancelled.
            buildNoInternetDialog(MenuScene.this).show();
        } else {
            // Online, BackPressActivity opens over the finishing menu.
            startActivity(showBackExit);
            // Swaps in this app's enter and exit animations; it has to follow startActivity to
            // apply to that start.
            overridePendingTransition(R.anim.animate_in_out_enter, R.anim.animate_in_out_exit);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.menu_activity); // set menu_activity layout resource as UI

        MenuScene.instance = this;

        sharedPrefs = getSharedPreferences(getString(R.string.share_pref_String), Context.MODE_PRIVATE);
        prefsEditor = sharedPrefs.edit();

        showAppButton = (ImageView) findViewById(R.id.id_showapp);
        fiveStarButton = (ImageView) findViewById(R.id.id_fivestar);
        listenButton = (ImageView) findViewById(R.id.id_listen);
        moreAppButton = (ImageView) findViewById(R.id.id_moreapp);
        privacyPolicyButton = (ImageView) findViewById(R.id.id_privacyPolicy);
        linkButton1 = (ImageView) findViewById(R.id.id_link_btn1);
        linkButton2 = (ImageView) findViewById(R.id.id_link_btn2);
        linkButton3 = (ImageView) findViewById(R.id.id_link_btn3);
        linkButton4 = (ImageView) findViewById(R.id.id_link_btn4);
        moreFeatureButton = (ImageView) findViewById(R.id.id_morefeature);

        // The buttons are blocked first so that a repeat tap cannot fire them before the reader
        // covers the menu; onResume unblocks them on return.
        showAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disableButtonsOf(MenuScene.this);
                Log.i("Button Tag","Change Activity to AppInfo activity");

                Intent launchActivity = new Intent(MenuScene.this, Night_ModeRead.class);
                startActivity(launchActivity);
            }
        });
        listenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.prayerbook");
                Intent launchAudio = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(launchAudio);
            }
        });
        fiveStarButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Built from getPackageName, so the link follows this build's package.
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                 Intent launchFiveStar = new Intent(Intent.ACTION_VIEW, uri);
                 startActivity(launchFiveStar);
            }
        });
        moreAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper");
                Intent launchMoreApps = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(launchMoreApps);
            }
        });
        privacyPolicyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://app-blog.example/p/privacy-policy.html");
                Intent launchAudio = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(launchAudio);
            }
        });
        // Link buttons 1 to 4 open the same listings as BackPressActivity's app icons 1, 2, 3 and
        // 6, and disableButtons never blocks them.
        linkButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.firstapp&hl=en");
                Intent launchAudio = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(launchAudio);
            }
        });
        linkButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.secondapp");
                Intent linkbtn2 = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(linkbtn2);
            }
        });
        linkButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.thirdapp&hl=en");
                Intent launchAudio = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(launchAudio);
            }
        });
        linkButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.sixthapp&hl=en");
                Intent launchAudio = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(launchAudio);
            }
        });
        moreFeatureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks first and then spins the button; the 500 ms delay lets part of the
                // rotation play before BackPressActivity covers the menu.
                disableButtonsOf(MenuScene.this);
                final Animation myRotate = AnimationUtils.loadAnimation(MenuScene.this, R.anim.rotate_fast);
                MenuScene.this.moreFeatureButton.startAnimation(myRotate);
                // Handler() ties the post to this thread's looper, so the start happens on the UI
                // thread.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent showbackexit = new Intent(MenuScene.this, BackPressActivity.class);
                        startActivity(showbackexit);
                    }
                }, 500);
            }
        });

        adView = findViewById(R.id.adView);
        AdRequest mAdRequestM = new AdRequest.Builder().build();
        adView.loadAd(mAdRequestM);
        // Same as in BackPressActivity: SplashActivity.getInstance must return non-null here.
        SplashActivity.getInstance().showInterstitial();
    }

    /**
     * Static wrappers that pass the call on to the instance methods; m must be non-null, and here
     * it is always MenuScene.this.
     */
    public static void disableButtonsOf(final MenuScene m) {
        m.disableButtons();
    }

    public static void enableButtonsOf(final MenuScene m) {
        m.enableButtons();
    }

    /**
     * Returns true only when there is an active network that is connected or connecting, and the
     * wifi or the mobile network also reports connected or connecting. For example, if the active
     * network is of another type and wifi and mobile are both down, the result is false. No active
     * network also gives false.
     */
    public boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobile != null && mobile.isConnectedOrConnecting() || (wifi != null && wifi.isConnectedOrConnecting()))
                return true;
            else return false;
        } else
            return false;
    }

    /**
     * Sets clickable again on the same five views that disableButtons blocks: show app, listen,
     * five star, more apps and privacy policy. The views are found by id on each call, so the
     * layout must already be set, as onCreate does before onResume runs.
     */
    public final void enableButtons() {
        ImageView showAboutApp = findViewById(R.id.id_showapp);
        ImageView chapterListen = findViewById(R.id.id_listen);
        ImageView rateUsButton = findViewById(R.id.id_fivestar);
        ImageView otherAppListen = findViewById(R.id.id_moreapp);
        ImageView privacypolicy = findViewById(R.id.id_privacyPolicy);
        showAboutApp.setClickable(true);
        chapterListen.setClickable(true);
        rateUsButton.setClickable(true);
        otherAppListen.setClickable(true);
        privacypolicy.setClickable(true);

    }

    /**
     * The counterpart of enableButtons, over the same five ids. The four link buttons and the
     * more-feature button stay clickable.
     */
    public final void disableButtons() {
        ImageView showAboutApp = findViewById(R.id.id_showapp);
        ImageView chapterListen = findViewById(R.id.id_listen);
        ImageView rateUsButton = findViewById(R.id.id_fivestar);
        ImageView otherAppListen = findViewById(R.id.id_moreapp);
        ImageView privacypolicy = findViewById(R.id.id_privacyPolicy);

        showAboutApp.setClickable(false);
        chapterListen.setClickable(false);
        rateUsButton.setClickable(false);
        otherAppListen.setClickable(false);
        privacypolicy.setClickable(false);

    }

    @Override
    public void onResume()   {
        super.onResume();
        // Runs on each return to the front, so buttons blocked before opening the reader or
        // BackPressActivity work again when the user comes back.
        enableButtons();
    }

    @Override
    public void onDestroy() {
        // Cleared only if the field still points at this object, so a newer menu created before
        // this one is destroyed keeps its reference.
        if (MenuScene.instance == this) {
            MenuScene.instance = null;
        }
        super.onDestroy();
    }

}
