// Stand-in of the ads SDK (not served here): a banner's size, by its width in dp.
package com.google.android.gms.ads;

import android.content.Context;

public class AdSize {
    private final int width;

    private AdSize(int width) {
        this.width = width;
    }

    /** The anchored adaptive banner size, in the current orientation, for a width in dp. */
    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        // Keeps the width only, ignoring the context; the SDK also derives a height for the
        // device.
        return new AdSize(width);
    }

    public int getWidth() {
        return width;
    }
}
