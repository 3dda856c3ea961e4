// Stand-in of the ads SDK (not served here): its entry point, which starts it.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static String appId;

    /** Starts the SDK under the app id. */
    public static void initialize(Context context, String appId) {
        MobileAds.appId = appId;
    }

    /** Starts the SDK; with no ad server it is ready at once and calls the listener back. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The listener runs synchronously in this stub, unlike the SDK, whose initialization
        // completes asynchronously.
        listener.onInitializationComplete(new InitializationStatus());
    }

    /** The app id the SDK was started with, or null before a start that names one. */
    public static String getAppId() {
        return appId;
    }
}
