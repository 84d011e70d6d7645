/*
 * Application subclass that turns off Audience Network multiprocess support and makes the running
 * instance available through a static getter.
 */
package add.Native.com.admodule;

import android.app.Application;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;

public class MyApplication extends Application {
    /**
     * Stays null until onCreate runs, so getMyInstance returns null before that point.
     */
    public static MyApplication myInstance;

    public static synchronized MyApplication getMyInstance() {
        return myInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AdSettings.setMultiprocessSupportMode(
                AdSettings.MultiprocessSupportMode.MULTIPROCESS_SUPPORT_MODE_OFF);
        myInstance = this;
        if (AudienceNetworkAds.isInAdsProcess(this)) {
            return;
        }
    }
}
