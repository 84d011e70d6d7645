/*
 * Drives the app's ads from three SDKs. Facebook native ads are inflated into a FrameLayout, and
 * Facebook or AdMob banners replace a LinearLayout's children. A screen opens behind a fullscreen
 * ad. openViewWithAd shows a dialog and stores the OpenView callback in static fields. The
 * interstitial loader then dismisses the dialog when the ad loads and calls the callback once the
 * ad is dismissed or fails. Since the callbacks read the static fields, openViewWithAd must set
 * them before any interstitial load starts. The Facebook path also clears them when it ends.
 */
package com.app.morfun.util;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.morfun.JiloApplication;
import com.app.morfun.R;
import com.app.morfun.admodule.StoreUserData;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.adListeners.AdDisplayListener;
import com.startapp.android.publish.adsCommon.adListeners.AdEventListener;

import dmax.dialog.SpotsDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad helpers backed by static state: one native ad, one progress dialog and one pending OpenView.
 * A new call replaces the native ad, even while an earlier one is still loading; the dialog and
 * the OpenView are held only while their ad flow runs.
 */
public class AdUtil {
    public static final long AD_INTERVAL = 0;
    /**
     * The newest native ad requested. Load callbacks compare against it, so an earlier ad that
     * finishes late is ignored.
     */
    private static NativeAd nativeAd;
    private static final String TAG = "AdUtil";
    /**
     * Non-null and showing means an interstitial flow is running; openViewWithAd checks this to
     * refuse a second flow.
     */
    private static SpotsDialog spotsDialog;
    /**
     * Callback run once the current interstitial flow ends. It is read from the ad listeners, not
     * passed to them.
     */
    private static AdUtil.OpenView openActivity;


    /**
     * Each call replaces the static nativeAd. On a network error the load starts again with the
     * same frame and context.
     */
    public static void loadFacebookNative(final FrameLayout frameAd, final Context context) {
        // Overwrites the static field, so any ad still loading from an earlier call fails the
        // identity check in onAdLoaded.
        nativeAd = new NativeAd(context, "YOUR_FB_NATIVE_PLACEMENT_ID");
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                Log.e("loadFacebookNative", "onMediaDownloaded");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("loadFacebookNative", "onError : " + adError.getErrorMessage());
                // Only a network error is worth another try; no fill answers the same again.
                if (adError.getErrorCode() != AdError.NETWORK_ERROR_CODE) {
                    return;
                }
                try {
                    loadFacebookNative(frameAd, context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.e("loadFacebookNative", "onAdLoaded");
                // Skips a stale ad. Example: call A then call B; if A's load finishes, nativeAd is
                // B's instance, so A is not inflated.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                } else {
                    inflateAd(nativeAd, frameAd, context);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Asynchronous; the listener above fires later on completion or error.
        nativeAd.loadAd();
    }

    public static void inflateAd(NativeAd nativeAd, FrameLayout frame, Context context) {
        // Detaches any views this ad was registered with before, so the new view is its only
        // registration.
        nativeAd.unregisterView();
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without attaching so the frame's layout params are applied, then added
        // explicitly on the next line.
        View adView = inflater.inflate(R.layout.fb_item_native_ad, frame, false);
        frame.addView(adView);
        LinearLayout adChoicesContainer = adView.findViewById(R.id.adChoicesContainer);
        // Inserted at index 0 so the choices icon comes before any other child already in the
        // container.
        AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
        adChoicesContainer.addView(adChoicesView, 0);
        AdIconView nativeAdIcon = adView.findViewById(R.id.adIconView);
        TextView nativeAdTitle = adView.findViewById(R.id.tvAdTitle);
        MediaView nativeAdMedia = adView.findViewById(R.id.mediaView);
        TextView nativeAdBody = adView.findViewById(R.id.tvAdBody);
        TextView nativeAdSocialContext = adView.findViewById(R.id.sponsored_label);
        Button nativeAdCallToAction = adView.findViewById(R.id.btnCTA);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // there is no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        nativeAdSocialContext.setText(nativeAd.getSponsoredTranslation());

        // Only the call-to-action button is registered as clickable. The media and icon views are
        // passed below so the SDK can fill them, not as click targets.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdCallToAction);

        nativeAd.registerViewForInteraction(
                adView,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);
    }


    /**
     * Shows the progress dialog, then runs openActivity once the interstitial ends, whether it was
     * shown or failed. The isAdmob flag flips on every flow started, but both branches load the
     * Facebook interstitial.
     */
    public static void openViewWithAd(final Context context, AdUtil.OpenView openActivity) {
        // A flow whose dialog still shows is under way (a double tap): it alone opens the view.
        if (spotsDialog != null && spotsDialog.isShowing()) {
            return;
        }
        // A new dialog per flow, bound to the caller's context; the listeners reference it through
        // the static field.
        spotsDialog = new SpotsDialog(context, R.style.SportDialog);

        // Stored before the load starts, because the interstitial listeners call it through this
        // static field.
        AdUtil.openActivity = openActivity;
        spotsDialog.show();
        if (JiloApplication.isAdmob) {
            JiloApplication.isAdmob = false;
                openActivityWithFbAd(context);
        } else {
            JiloApplication.isAdmob = true;
                openActivityWithFbAd(context);
        }
    }

    /**
     * Loads an AdMob interstitial using the unit id saved in StoreUserData under
     * AppConstant.FULL_SCREEN. It dismisses the progress dialog and shows the ad once loaded. The
     * stored callback runs when the ad closes or fails to load. This path does not reset the
     * static dialog or callback.
     */
    private static void openActivityWithAdmobAd(Context context) {
        InterstitialAd mInterstitial;

        Log.e("ADMOB:", "Called");

        mInterstitial = new InterstitialAd(context);
        StoreUserData appStoreUserData = new StoreUserData(context);
        mInterstitial.setAdUnitId(appStoreUserData.getString(AppConstant.FULL_SCREEN));


        mInterstitial.setAdListener(new AdListener() {

            public void onAdLoaded() {
                super.onAdLoaded();
                Log.e("ADMOB:", "onAdLoaded");
                // The dialog is dismissed before show so it does not stay on screen behind or over
                // the interstitial.
                spotsDialog.dismiss();
                mInterstitial.show();
            }

            public void onAdClosed() {
                Log.e("ADMOB:", "onAdClosed");
                super.onAdClosed();
                openActivity.open();
            }

            public void onAdLeftApplication() {
                Log.e("ADMOB:", "onAdLeftApplication");
            }

            public void onAdFailedToLoad(int errorCode) {
                Log.e("ADMOB:", "onAdFailedToLoad");
                super.onAdFailedToLoad(errorCode);
                spotsDialog.dismiss();
                openActivity.open();
            }

        });
        // Uses the shared request from getAdRequest, so the same test device setting applies here
        // as to banners.
        mInterstitial.loadAd(getAdRequest());

    }

    private static void openActivityWithFbAd(final Context context) {
        // Placement id comes from the fb_ad_fullscreen string resource; the instance is final so
        // the listener can destroy it.
        final com.facebook.ads.InterstitialAd fbInterstitital = new com.facebook.ads.InterstitialAd(context, context.getResources().getString(R.string.fb_ad_fullscreen));
        fbInterstitital.setAdListener(new AbstractAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                super.onError(ad, adError);
                spotsDialog.dismiss();
                Log.d(TAG, "onError: " + adError.getErrorMessage());
                Log.d(TAG, "onError: " + adError.getErrorCode());
                // Released before opening the next screen; a failed interstitial is not retried.
                fbInterstitital.destroy();
                openActivity.open();
                // The flow has ended: its dialog and callback no longer hold the screen.
                spotsDialog = null;
                openActivity = null;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                super.onAdLoaded(ad);
                // Dismiss first, then show, so the progress dialog gives way to the interstitial;
                // the flow ends later, in onInterstitialDismissed.
                spotsDialog.dismiss();
                fbInterstitital.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                super.onAdClicked(ad);
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {
                super.onInterstitialDisplayed(ad);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                super.onInterstitialDismissed(ad);
                // Destroyed once the user closes the ad, then the stored callback opens the target
                // screen.
                fbInterstitital.destroy();
                openActivity.open();
                // The flow has ended: its dialog and callback no longer hold the screen.
                spotsDialog = null;
                openActivity = null;
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                super.onLoggingImpression(ad);
            }
        });
        fbInterstitital.loadAd();
    }


    public static AdRequest getAdRequest() {
        // Every request built here registers the same test device id, for interstitials and
        // banners alike.
        return new AdRequest.Builder().addTestDevice("BAFF744D746A0A73098D464243F36FF4").build();
    }

    public static void loadBannerFbAd(final Context context, final LinearLayout linearLayout) {


        // Fixed 50dp height; the placement id comes from the facebook_ad_banner string resource.
        AdView adView = new AdView(context, context.getString(R.string.facebook_ad_banner), AdSize.BANNER_HEIGHT_50);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Clears earlier banners so the container holds only this one ad view.
        if (linearLayout.getChildCount() > 0) {
            linearLayout.removeAllViews();
        }
        // Attached before loading, full width and content height; the ad appears in place when it
        // loads.
        linearLayout.addView(adView, params);


        adView.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
                Log.d("loadBanner", "adError " + adError.toString());
                // Retrying builds a new AdView, and the removeAllViews call drops the failed one.
                // Only a network error is worth another try; no fill answers the same again.
                if (adError.getErrorCode() == AdError.NETWORK_ERROR_CODE) {
                    loadBannerFbAd(context, linearLayout);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d("loadBanner", "onAdLoaded ");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // Request an ad
        adView.loadAd();
    }


    /**
     * AdMob banner whose unit id is read from StoreUserData under AppConstant.BANNER_ID;
     * SMART_BANNER sizes it to the screen width.
     */
    public static void loadBannerAdmobAd(Context context, final LinearLayout linearLayout) {
        com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(context);
        adView.setAdSize(com.google.android.gms.ads.AdSize.SMART_BANNER);
        StoreUserData appStoreUserData = new StoreUserData(context);
        adView.setAdUnitId(appStoreUserData.getString(AppConstant.BANNER_ID));
        // Loading starts before the view is attached; the load result is not observed, as no
        // listener is set.
        adView.loadAd(AdUtil.getAdRequest());


        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        // Same replacement rule as the Facebook banner: only the newest banner stays in the
        // container.
        if (linearLayout.getChildCount() > 0) {
            linearLayout.removeAllViews();
        }
        linearLayout.addView(adView, params);

    }

    /**
     * Action to run once an ad flow is over, whether the ad showed or not; openViewWithAd stores
     * it statically.
     */
    public interface OpenView {
        void open();
    }

    /**
     * StartApp variant of the fullscreen flow. It shows the ad as soon as one is received and
     * calls the stored callback when the ad hides, is not displayed, or fails to load. It depends
     * on openViewWithAd having set spotsDialog and openActivity.
     */
    private static void startAppFullscreen(final Context context) {

        final StartAppAd startAppAd = new StartAppAd(context);

        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {

                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(com.startapp.android.publish.adsCommon.Ad ad) {
                        // Only the callback runs here; the dialog is not dismissed on this path.
                        openActivity.open();
                    }

                    @Override
                    public void adDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                        Log.d("startApp", "adDisplayed: ");
                    }

                    @Override
                    public void adClicked(com.startapp.android.publish.adsCommon.Ad ad) {
                        Log.d("startApp", "adClicked: ");
                    }

                    @Override
                    public void adNotDisplayed(com.startapp.android.publish.adsCommon.Ad ad) {
                        // Dismissed here because no ad covered the dialog; the screen opens right
                        // after.
                        spotsDialog.dismiss();
                        openActivity.open();
                    }
                });
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.android.publish.adsCommon.Ad ad) {
                spotsDialog.dismiss();
                openActivity.open();
            }
        });
    }
}
