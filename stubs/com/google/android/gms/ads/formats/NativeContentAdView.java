// Stand-in for the Google Mobile Ads SDK (not served here, and its loads would go to the ad network): the view of a content native ad; the ad never loads, so the other assets are only registered.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NativeContentAdView extends AssetsView {
    private NativeContentAd nativeAd;

    public NativeContentAdView(Context context) {
        super(context, null);
    }

    public NativeContentAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageView(View view) {
    }

    public void setLogoView(View view) {
    }

    public void setAdvertiserView(View view) {
    }

    public void setNativeAd(NativeContentAd nativeAd) {
        this.nativeAd = nativeAd;
    }
}
