/*
 * Runs the launch sequence on one Handler. After 1 s it calls the init endpoint with the stored
 * referral code and saves the returned user profile and task settings into StoreUserData. After
 * 2.5 s it runs the AdUtil ad flow, and 350 ms after that flow calls back it opens MainActivity
 * and finishes. The two timers do not wait for each other, so MainActivity can start before the
 * init response has been saved. The launch also logs a hash of each signing certificate.
 */
package com.app.morfun.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.util.Log;
import android.view.WindowManager;

import com.app.morfun.R;
import com.app.morfun.admodule.AddShow;
import com.app.morfun.admodule.Constants;
import com.app.morfun.admodule.ErrorListner;
import com.app.morfun.admodule.StoreUserData;
import com.app.morfun.pojo.InitPojo;
import com.app.morfun.util.AdUtil;
import com.app.morfun.util.AppConstant;
import com.google.gson.Gson;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

public class SplashActivity extends AppCompatActivity {
    private static final String TAG = "SplashActivity";

    StoreUserData appStoreUserData;
    /**
     * A single Handler holds all three delayed posts, so clearing it in onDestroy cancels every
     * pending step at once.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        appStoreUserData = new StoreUserData(this);
        Log.d("ReferralCodeDetailes : ", "Reffer Code B: " + appStoreUserData.getString("code"));


        // The init call is delayed by 1000 ms, ahead of the 2500 ms navigation timer, so the
        // request is usually sent before the ad flow starts.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                callInitApi();
            }
        }, 1000);

        // A translucent status bar lets the splash layout draw underneath it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                AdUtil.openViewWithAd(SplashActivity.this, new AdUtil.OpenView() {
                    @Override
                    public void open() {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // Once the "true" flag from ShareActivity is set, every launch
                                // increments the "count" value. Both results of the modulo test
                                // open MainActivity; for example, a count of 4 opens MainActivity
                                // and stores 5.
                                if (appStoreUserData.getString("true").equals("true")) {
                                    int clickcount = appStoreUserData.getInt("count");
                                    if (clickcount % 5 == 0) {
                                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                    } else {
                                        startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                    }
                                    // The count is read again here rather than reusing clickcount,
                                    // which gives the same value because nothing writes it in
                                    // between.
                                    appStoreUserData.setInt("count", appStoreUserData.getInt("count") + 1);
                                    finish();
                                } else {
                                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                                    finish();
                                }

                            }
                        }, 350);
                    }
                });
            }
        }, 2500);


        getHashKey();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash early stops the pending init, ad flow and hand-over to MainActivity.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Logs a Base64 SHA digest of each signing certificate. Base64.DEFAULT adds line breaks to the
     * output.
     */
    private void getHashKey() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A fresh digest is created for each signature so that certificates are hashed
                // separately. The "SHA" algorithm name selects SHA-1 in the standard Java
                // providers.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("hash key", new String(Base64.encode(md.digest(), Base64.DEFAULT)));
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("name not found", e.toString());
        } catch (NoSuchAlgorithmException e) {
            Log.e("no such an algorithm", e.toString());
        } catch (Exception e) {
            Log.e("exception", e.toString());
        }
    }

    private void callInitApi() {

        HashMap<String, String> map = new HashMap<>();
        // The stored referral code is sent as the user id parameter, and the offer id is fixed at
        // "1".
        map.put(AppConstant.PARAM_USER_ID, appStoreUserData.getString("code"));
        map.put(AppConstant.PARAM_OFFER_ID, "1");
        Log.d("ReferCode", "ReferralCodeDetailes : " + appStoreUserData.getString("code"));
        new AddShow().handleCall(this, Constants.TAG_INIT, map, new ErrorListner() {
            @Override
            public void onLoaded(Object o) {
                Log.d("ReferCode", "onLoaded: " + o.toString());
                Gson gson = new Gson();
                // Gson maps the raw response string onto InitPojo. Values are saved only when its
                // status equals "1"; any other status stores nothing.
                InitPojo pojo = gson.fromJson(o.toString(), InitPojo.class);

                if (pojo.getStatus().equals("1")) {
                    // These keys are read elsewhere, such as user_id in ShareActivity, so a failed
                    // or rejected init leaves whatever an earlier launch saved.
                    appStoreUserData.setString("user_id", pojo.getData().getUserId());
                    appStoreUserData.setString("user_name", pojo.getData().getName());
                    appStoreUserData.setString("user_email", pojo.getData().getEmail());
                    appStoreUserData.setString("user_phone", pojo.getData().getPhone());
                    appStoreUserData.setString("user_social_id", pojo.getData().getSocialId());
                    appStoreUserData.setString(AppConstant.DATE, pojo.getData().getDate());
                    AppConstant.DATE = pojo.getData().getDate();
                    appStoreUserData.setString("status", pojo.getStatus());
                    // The task counts for banner and fullscreen are stored as ints, and their
                    // messages as strings under separate keys.
                    appStoreUserData.setInt("banner", pojo.getData().getTask().getBanner());
                    appStoreUserData.setInt("fullscreen", pojo.getData().getTask().getFullscreen());
                    appStoreUserData.setString("banner_msg", pojo.getData().getTask().getMsgBanner());
                    appStoreUserData.setString("fullscreen_msg", pojo.getData().getTask().getMsgFullscreen());

                }

            }

            @Override
            public void onFailed(Object o) {

                Log.d("ReferCode", "onFailed: " + o.toString());

            }
        }, false);
    }

}
