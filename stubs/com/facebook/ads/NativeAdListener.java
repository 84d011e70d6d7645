// Stand-in for the Facebook Audience Network SDK (served, but its loads would go to the ad network): the native ad listener.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
