// Stand-in for the StartApp SDK (not served here, and its loads would go to the ad network): a full-screen ad; every load answers "no fill" on the main thread a second later.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

public class StartAppAd extends Ad {

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
        // There is no splash ad to show.
    }

    public void loadAd(final AdEventListener listener) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onFailedToReceiveAd(StartAppAd.this);
                }
            }
        }, 1000);
    }

    public boolean showAd(AdDisplayListener listener) {
        // Nothing is ever loaded, so there is nothing to show.
        if (listener != null) {
            listener.adNotDisplayed(this);
        }
        return false;
    }
}
