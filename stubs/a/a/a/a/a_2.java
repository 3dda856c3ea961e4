// Stand-in of the ads SDK (not served here): its static entry point.
package a.a.a.a;

import android.content.Context;

import c.e.b.a.e.a.ue2;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class a_2 {
    /** Starts the SDK and calls the listener back when it is ready. */
    public static void a(Context context, OnInitializationCompleteListener listener) {
        ue2.b().a(context, null, listener);
    }
}
