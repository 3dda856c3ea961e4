// Stand-in of the ads SDK (not served here): what the SDK reports once it has started.
package com.google.android.gms.ads.initialization;

/**
 * Empty in this stub, unlike the SDK's, which reports each adapter's status.
 */
public class InitializationStatus {
}
