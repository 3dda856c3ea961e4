// Stand-in of the ads SDK (not served here): the SDK's one instance, which starts it.
package c.e.b.a.e.a;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class ue2 {
    private static ue2 instance;

    /** The app id the SDK was started with, or null before a start that names one. */
    public String appId;

    public static synchronized ue2 b() {
        if (instance == null) {
            instance = new ue2();
        }
        return instance;
    }

    /** Starts the SDK; with no ad server it is ready at once and calls the listener back. */
    public void a(Context context, String appId, OnInitializationCompleteListener listener) {
        if (appId != null) {
            this.appId = appId;
        }
        if (listener != null) {
            listener.onInitializationComplete(new InitializationStatus());
        }
    }
}
