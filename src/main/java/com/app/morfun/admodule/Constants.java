/*
 * Holds the shared names and values used by AddShow. These are the header names, preference and
 * map key strings, and the two request tags. They also include keys resolved once through
 * Security.decrypt and byte-array endpoint paths that AddShow.urlFor selects per tag.
 */
package com.app.morfun.admodule;

import add.Native.com.admodule.Security;

public class Constants {

    /**
     * HEADER_1 carries the encrypted per-call key, and HEADER_2 carries the token stored after a
     * successful init reply.
     */
    public static final String HEADER_1 = "session";
    public static final String HEADER_2 = "token";

    public static final String thing0 = "";
    public static final String thing01 = "";
    public static final String thing02 = "";
    public static final String thing03 = "";
    /**
     * These run Security.decrypt once, during class initialization, so each value is fixed for the
     * life of the process.
     */
    public static final String thing2 = Security.decrypt("", "");
    /**
     * SESSION_KEY encrypts the session header, DATA_KEY_PREFIX is prepended to the per-call key
     * for the payloads, and REPLY_KEY decrypts replies.
     */
    public static final String SESSION_KEY = Security.decrypt("", "");
    public static final String DATA_KEY_PREFIX = Security.decrypt("", "");
    public static final String REPLY_KEY = Security.decrypt("", "");

    public static final String METHOD = "method";
    public static final String EMAIL = "email";
    public static final String ISLOGGEDIN = "isLoggedIn";
    public static final String NAME = "name";
    public static final String USERID = "user_id";
    public static final String IMAGEURL = "imageurl";
    public static final String SOCIAL_ID = "social_id";
    public static final String PHONE_NUMBER = "phone_number";
    public static final String PASSWORD = "password";
    public static final String TITLE = "title";
    public static final String NUMBER = "number";
    public static final String IFSC = "ifsc";
    public static final String KIIP_APP_KEY = "KIIP_APP_KEY";
    public static final String KIIP_APP_SECRET = "KIIP_APP_SECRET";
    public static final String KIIP_MOMENT_ID = "KIIP_MOMENT_ID";
    public static final String DEVICE_TOKEN = "device_token";
    public static final String IS_CLICK = "IS_CLICK";
    public static final String CODE = "code";
    public static final String APP = "app";
    public static final String REF_BALANCE = "ref_balance";
    public static final String REFERRAL_CODE = "REFERRAL_CODE";
    public static final String AD_CLICK = "AD_CLICK";
    public static final String AD_IMP = "AD_IMP";
    public static final String HOW_IT_WORK = "HOW_IT_WORK";
    public static final String AMOUNT = "amount";
    /**
     * These must stay distinct compile-time constants because AddShow uses them as switch cases.
     * TAG_INIT is the only tag sent without the token header and the only one whose reply stores a
     * token.
     */
    public static final int TAG_INIT = 10001;
    public static final int TAG_ADD_COIN = 10002;
    public static final String AD_ID = "AD_ID";
    public static final String AD_CLICK_MSG = "AD_CLICK_MSG";

    public static final String AD_WEB_CLICK = "AD_WEB_CLICK";
    public static final String AD_BANNER_CLICK = "AD_BANNER_CLICK";
    public static final String d3 = "";
    public static final String IS_ACTION = "IS_ACTION";

    public static final String PAGE = "page";


    public static final byte[] BASE_URL = new byte[]{};


    public static final byte[] BASE_URL_1 = new byte[]{};


    /**
     * Passed by AddShow.urlFor to AndroidUtils.urlOf to form the request path for the matching
     * tag.
     */
    public static final byte[] URL_INIT = new byte[]{};

    public static final byte[] URL_ADD_COIN = new byte[]{};
}
