// Stand-in for the Facebook Audience Network SDK (served, but its loads would go to the ad network): SDK start-up; there is no separate ad process.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {

    /**
     * Fixed false; the SDK checks the process.
     */
    public static boolean isInAdsProcess(Context context) {
        return false;
    }

    public static void initialize(Context context) {
        // Nothing to start: no ad is ever requested from the network.
    }
}
