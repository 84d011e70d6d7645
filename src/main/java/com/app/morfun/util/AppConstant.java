/*
 * Holds string keys shared across the app for user data, request parameters, remote settings and
 * ad unit lookups. It also has two helpers: Glide options that skip the disk cache, and opening a
 * URL in an external viewer.
 */
package com.app.morfun.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class AppConstant {
    public static final String BANNER = "banner";
    public static final String FULLSCREEN = "fullscreen";
    public static final String RUPEE_SYMBOL = "\u20B9";

    public static final String USER_ID = "user_id";
    public static final String USER_NAME = "user_name";
    public static final String USER_PHONE = "user_phone";
    public static final String USER_EMAIL = "user_email";
    public static final String USER_BALANCE = "user_balance";
    public static final String WITHDRAW_BALANCE = "withdraw_balance";
    public static final String USER_PROFILE_PIC = "user_profile_pic";
    public static final String USER_GENDER = "user_gender";
    public static final String USER_DOB = "user_dob";
    public static final String IS_LOGGED_IN = "true";
    public static final String TASK = "task";
    public static final String USER_SOCIAL_ID = "user_social_id";
    public static final String USER_IS_SIGNUP = "is_signup";
    public static final String USER_NUMBER = "user_number";


    /**
     * Unlike the final constants above, these are plain static fields and can be reassigned at run
     * time.
     */
    public static String PARAM_USER_ID = "user_id";
    public static String PARAM_OFFER_ID = "offer_id";
    public static String PARAM_TITLE = "title";

    public static String CURRENT_VERSION = "current_version";
    public static String UPDATE_LINK = "update_link";
    public static String SKIP_UPDATE = "skip_update";
    /**
     * AdUtil reads the AdMob interstitial and banner unit ids from StoreUserData under FULL_SCREEN
     * and BANNER_ID.
     */
    public static String FULL_SCREEN = "FULL_SCREEN";
    public static String BANNER_ID = "BANNER_ID";
    public static String NATIVE_ID = "native";
    public static String REWARD_VIDEO = "REWARD_VIDEO";
    public static String HOW_IT_WORK_URL = "how_it_work";
    public static String MESSAGE = "message_update";
    public static final String STATUS = "status";

    public static String DATE = "date";

    public static final String FULLSCREEN_MSG     = "fullscreen_msg";
    public static final String BANNER_MSG      = "banner_msg";

    public static final String CODE = "code";
    public static final String CATEGORY_STATUS_VIDEO = "category_status_video";
    public static final String TYPE = "task_type";
    public static final String CATEGORY_VIDEO = "category_video";
    public static final String IMP = "impression";

    /**
     * DiskCacheStrategy.NONE keeps Glide from writing or reading the disk cache for loads using
     * these options, so each load fetches the image again unless it is still in memory.
     */
    public static RequestOptions getRequestOption() {
        return new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
    }


    /**
     * Fires an ACTION_VIEW intent for the URL. When no app can handle it, startActivity throws and
     * the catch only prints the trace, so the caller sees nothing happen. A null url also fails
     * inside the try, because Uri.parse throws on null.
     */
    public static void browserIntent(Context context, String url) {
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(url));
            context.startActivity(browserIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
