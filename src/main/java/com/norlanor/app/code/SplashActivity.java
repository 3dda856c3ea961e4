package com.norlanor.app.code;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.kiswa.islamicapp.daroodmustaghas.R;

/**
 * Launch screen that also owns the interstitial that both readers reach through getInstance.
 */
public class SplashActivity extends AppCompatActivity {

    public InterstitialAd interstitialAd;
    public static SplashActivity instance=null;
    public Thread interval;
    /**
     * Returns the last SplashActivity whose onCreate ran. The static field keeps it after
     * finish(). If none ran in this process, it returns a bare one with no interstitial.
     */
    public static SplashActivity getInstance()
    {
        if(instance==null)
        {
            instance= new SplashActivity();
        }
        return instance;
    }
    // Shows the interstitial when it is ready, otherwise requests a new one; without one, does nothing
    public void showInterstitial()
    {
        if (interstitialAd == null)
            return;
        if(interstitialAd.isLoaded())
            interstitialAd.show();
        else
            interstitialAd.loadAd(new AdRequest.Builder().build());
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        instance=this;
        String app_id= getString(R.string.myapp_id);
        MobileAds.initialize(this, app_id);

        interstitialAd=new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.Interstial_ad_unit_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // After 3.5 s it opens MenuScene and finishes; an interrupt skips both, as when the screen
        // is recreated. super.run() has no effect, since this Thread was given no Runnable.
        interval=new Thread() {
            @Override
            public void run() {
                try {
                    sleep(3500);
                    Intent launch = new Intent(SplashActivity.this.getApplicationContext(), MenuScene.class);
                    SplashActivity.this.startActivity(launch);
                    finish();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                super.run();
            }
        };
        interval.start();

    }
    @Override
    public void onDestroy() {
        if (isChangingConfigurations())
            interval.interrupt();
        super.onDestroy();
    }
}
