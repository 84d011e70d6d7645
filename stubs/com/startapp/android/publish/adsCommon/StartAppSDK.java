// Stand-in for the StartApp SDK (not served here, and its loads would go to the ad network): SDK start-up, with nothing to start.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {

    public static void init(Context context, String appId, boolean returnAdsEnabled) {
        // No ad is ever requested from the network, so there is nothing to set up.
    }
}
