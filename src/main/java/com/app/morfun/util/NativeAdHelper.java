/*
 * Each populate method copies the headline, body and call-to-action of one Google Mobile Ads
 * native ad format into the text views already registered on its ad view, then calls setNativeAd
 * once the texts are in place. The three methods differ only in the ad and view types; all of them
 * go through setText, so a missing or non-text asset view is skipped without throwing and the ad
 * is still attached.
 */
package com.app.morfun.util;

import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;

/**
 * Fills the asset views that the list holders registered on an AdMob native ad view with the
 * ad's texts, then hands the ad to its view.
 */
public class NativeAdHelper {

    public static void populateContentAdView(NativeContentAd nativeContentAd, NativeContentAdView adView) {
        // Views get the headline first, then body, then call to action; the order has no effect,
        // since each asset is set on its own view.
        setText(adView.getHeadlineView(), nativeContentAd.getHeadline());
        setText(adView.getBodyView(), nativeContentAd.getBody());
        setText(adView.getCallToActionView(), nativeContentAd.getCallToAction());
        // Comes after the texts, so the ad is attached to a view that already shows them.
        adView.setNativeAd(nativeContentAd);
    }

    public static void populateAppInstallAdView(NativeAppInstallAd nativeAppInstallAd, NativeAppInstallAdView adView) {
        setText(adView.getHeadlineView(), nativeAppInstallAd.getHeadline());
        setText(adView.getBodyView(), nativeAppInstallAd.getBody());
        setText(adView.getCallToActionView(), nativeAppInstallAd.getCallToAction());
        adView.setNativeAd(nativeAppInstallAd);
    }

    public static void populateUnifiedNativeAdView(UnifiedNativeAd unifiedNativeAd, UnifiedNativeAdView adView) {
        setText(adView.getHeadlineView(), unifiedNativeAd.getHeadline());
        setText(adView.getBodyView(), unifiedNativeAd.getBody());
        setText(adView.getCallToActionView(), unifiedNativeAd.getCallToAction());
        adView.setNativeAd(unifiedNativeAd);
    }

    // A holder may leave an asset unregistered (null) or register a view that shows no text.
    private static void setText(View view, CharSequence text) {
        // Button extends TextView, so a call-to-action button is filled as well; a null text from
        // the ad leaves the view empty instead of keeping an earlier ad's text in a reused view.
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }
}
