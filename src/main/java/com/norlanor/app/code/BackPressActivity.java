/*
 * Exit screen, opened from MenuScene and Night_ModeRead, that loads a banner ad, calls
 * showInterstitial, and sets up tap handlers on its icons. The six app icons, the rate icon and
 * the more-apps icon each open a web or store page through an ACTION_VIEW intent. The home icon
 * returns to MenuScene, and the exit icon closes the app's task after a short spin. All wiring
 * happens once in onCreate, and every view is used right after findViewById with no null check, so
 * backpress_activity must contain each id.
 */
package com.norlanor.app.code;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.kiswa.islamicapp.daroodmustaghas.R;

public class BackPressActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate and read again by the delayed exit run, which clears its spin before
     * closing.
     */
    public ImageView exitIcon;

    /**
     * Each of the six gets its own listener in onCreate; icons 1, 2, 3 and 6 open the same
     * listings as MenuScene's link buttons 1 to 4.
     */
    public ImageView appIcon1 ;
    public ImageView appIcon2;
    public ImageView appIcon3;
    public ImageView appIcon4;
    public ImageView appIcon5;
    public ImageView appIcon6 ;
    public ImageView rateUsIcon;
    public ImageView moreAppsIcon;
    public ImageView homeIcon;


    /**
     * Banner view from the layout, loaded once at the end of onCreate with a default request.
     */
    public AdView adView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.backpress_activity);

        exitIcon = findViewById(R.id.icon_exit);

        appIcon1 = findViewById(R.id.icon_app_1);
        appIcon2 = findViewById(R.id.icon_app_2);
        appIcon3 = findViewById(R.id.icon_app_3);
        appIcon4 = findViewById(R.id.icon_app_4);
        appIcon5 = findViewById(R.id.icon_app_5);
        appIcon6 = findViewById(R.id.icon_app_6);


        exitIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // spin the exit icon, then close the app after 750 ms
                final Animation rotateFast = AnimationUtils.loadAnimation(BackPressActivity.this, R.anim.rotate_fast);
                BackPressActivity.this.exitIcon.startAnimation(rotateFast);
                // Handler() binds to this thread's looper, the main thread here, so the delayed
                // run happens on the UI thread. Each tap posts its own run.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        exitIcon.clearAnimation();
                        // finishAffinity ends this activity and the ones beneath it in the task
                        // that share its affinity, not just this screen.
                        finishAffinity();
                    }
                }, 750);
            }
        });
        // The six icon listeners share one shape: parse a fixed store link, wrap it in ACTION_VIEW
        // and let the system choose the app that opens it.
        appIcon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.firstapp&hl=en");
                Intent launchDua = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(launchDua);
            }
        });
        appIcon2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.secondapp");
                Intent launchAudio = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(launchAudio);
            }
        });
        appIcon3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.thirdapp&hl=en");
                Intent launchAudio = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(launchAudio);
            }
        });
        appIcon4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.fourthapp");
                Intent launchAudio = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(launchAudio);
            }
        });
        appIcon5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.fifthapp");
                Intent launchAudio = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(launchAudio);
            }
        });
        appIcon6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.example.sixthapp&hl=en");
                Intent launchAudio = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(launchAudio);
            }
        });

        rateUsIcon = findViewById(R.id.icon_rateus);

        rateUsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is built from getPackageName at tap time, so it points at this app's
                // own listing under whatever package it is built.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()+""));
                startActivity(browserIntent);
            }
        });
        moreAppsIcon = findViewById(R.id.icon_moreappsbackpress);
        moreAppsIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                            Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID"));
                startActivity(browserIntent);
            }
        });
        homeIcon = findViewById(R.id.icon_home);
        homeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the exit icon, nothing waits for the spin here: MenuScene starts at once
                // and this screen stays beneath it.
                final Animation myRotate = AnimationUtils.loadAnimation(BackPressActivity.this, R.anim.rotate_fast);
                BackPressActivity.this.homeIcon.startAnimation(myRotate);
                Intent showaboutapp = new Intent(BackPressActivity.this, MenuScene.class);
                startActivity(showaboutapp);
            }
        });

        adView = findViewById(R.id.adView);
        // A default request with no extra settings; loadAd returns at once and the banner appears
        // when the ad arrives.
        AdRequest mAdRequestO = new AdRequest.Builder().build();
        adView.loadAd(mAdRequestO);

        // Called last, after the banner request, on whatever SplashActivity.getInstance returns,
        // so that must be non-null when this screen opens.
        SplashActivity.getInstance().showInterstitial();
    }



}
