// Stand-in for the Facebook Audience Network SDK (served, but its loads would go to the ad network): the listener of banner and native ads.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
