/*
 * Application subclass that installs MultiDex as soon as the base context attaches, then on start
 * sets up the Audience Network SDK with multiprocess support off. It also exposes app-wide key
 * strings and two mutable static ad flags.
 */
package com.app.morfun;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

public class JiloApplication extends Application {

    private static final String APP_KEY = "YOUR_APP_KEY";
    private static final String APP_SECRET = "YOUR_APP_SECRET";

    public static final String API_KEY = "YOUR_API_KEY";

    public static boolean isKiipWatched = false;

    public static boolean isAdmob = true;

    public static final String FB_AD_ID = "YOUR_FB_AD_ID";

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialize the Audience Network SDK
        if (AudienceNetworkAds.isInAdsProcess(this)) {
            // In the SDK's own ads process setup is skipped, so initialization runs only in the
            // app's other processes.
            return;
        }

        AdSettings.setMultiprocessSupportMode(AdSettings.MultiprocessSupportMode.MULTIPROCESS_SUPPORT_MODE_OFF);

        AudienceNetworkAds.initialize(this);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);
    }
}
