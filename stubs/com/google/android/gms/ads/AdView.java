// Stand-in of the ads SDK (not served here): a banner view. With no ad server, a load fills at
// once with a blank ad; the banner keeps its unit id, size and request.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private String adUnitId;
    private AdSize adSize;
    private AdRequest adRequest;

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest adRequest) {
        // Only stores the request, with no check that a size and unit id are set; the SDK requires
        // both and fetches over the network.
        this.adRequest = adRequest;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public AdSize getAdSize() {
        return adSize;
    }

    /** The request of the last load, or null before the first. */
    public AdRequest getAdRequest() {
        return adRequest;
    }
}
