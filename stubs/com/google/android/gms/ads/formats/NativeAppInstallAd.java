// Stand-in for the Google Mobile Ads SDK (not served here, and its loads would go to the ad network): an app install native ad; it never loads, so it has no content.
package com.google.android.gms.ads.formats;

public class NativeAppInstallAd {

    public CharSequence getHeadline() {
        return null;
    }

    public CharSequence getBody() {
        return null;
    }

    public CharSequence getCallToAction() {
        return null;
    }

    public void destroy() {
    }

    public interface OnAppInstallAdLoadedListener {
        void onAppInstallAdLoaded(NativeAppInstallAd ad);
    }
}
