// Stand-in for the ad SDK (not served here): initialising does nothing and contacts no ad service.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * The context and the application ID are ignored here; the SDK uses them to start its ad
     * runtime.
     */
    public static void initialize(Context context, String applicationId) {
    }
}
