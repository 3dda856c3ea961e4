// Stand-in of the ads SDK (not served here): an interstitial. With no ad server, a load fills at
// once with a blank ad, which can be shown once.
package c.e.b.a.a;

import android.content.Context;
import android.util.Log;

import c.e.b.a.e.a.ve2;

import com.google.android.gms.ads.AdRequest;

public class i {
    public final ve2 a = new ve2();
    private String adUnitId;

    public i(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** Loads an ad. */
    public void a(AdRequest adRequest) {
        a.e = new ve2.Ad();
    }

    /** Shows the loaded ad, if there is one that was not shown yet. */
    public void a() {
        if (a.e != null && !a.e.shown) {
            a.e.shown = true;
            Log.i("Ads", "interstitial " + adUnitId + " shown");
        }
    }
}
