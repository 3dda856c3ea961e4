// Stand-in of the ads SDK (not served here): its logger.
package c.e.b.a.b.j;

import android.util.Log;

public class j {
    public static void e(String message, Throwable throwable) {
        Log.e("Ads", message, throwable);
    }
}
