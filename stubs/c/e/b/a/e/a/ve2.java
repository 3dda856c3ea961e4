// Stand-in of the ads SDK (not served here): the interstitial's loader.
package c.e.b.a.e.a;

import android.os.RemoteException;

public class ve2 {
    /** The ad that the last load filled; null until the first load. */
    public Ad e;

    public static class Ad {
        public boolean shown;

        /** Whether the ad is loaded and not shown yet. */
        public boolean U() throws RemoteException {
            return !shown;
        }
    }
}
