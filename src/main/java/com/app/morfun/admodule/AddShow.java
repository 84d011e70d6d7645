/*
 * Sends encrypted requests to a backend and hands the decrypted replies to an ErrorListner.
 * handleCall flattens a map into one string and passes it to CallFinalApi. CallFinalApi encrypts
 * that string and a device-info string with a per-call key from AndroidUtils.getSsn. It adds a
 * session header and, except on the init tag, a stored token header, then enqueues a POST whose
 * path is chosen by tag. The reply is decrypted and routed by handleResponse; on the init tag this
 * saves a returned token in StoreUserData, so later calls send it. A ProgressDialog held in a
 * field is created per call and may be shown until the reply or failure arrives.
 */
package com.app.morfun.admodule;

import add.Native.com.admodule.AndroidUtils;
import add.Native.com.admodule.Security;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.provider.Settings;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddShow {

    public static final String d1 = "adhh";
    /**
     * Replaced on every CallFinalApi call, so if calls overlap on one instance, only the latest
     * dialog is reachable for dismissal.
     */
    ProgressDialog progressDlg;

    /**
     * Builds the "||"-separated key=value string that is sent encrypted as d_info. A null or empty
     * manufacturer, model or version becomes "unknown".
     */
    public static String getDeviceInfo(Context context) {
        String andro_id = "";
        if(andro_id.equals("")){
            andro_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String serial_id = Build.SERIAL;
        String version = "2.4.4";
        // A failed package lookup is swallowed, leaving the fixed default version in place.
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            version = pInfo.versionName;
        } catch (Exception E) {
        }
        if (manufacturer == null || manufacturer.equals("")) {
            manufacturer = "unknown";
        }
        if (model == null || model.equals("")) {
            model = "unknown";
        }
        if (version == null || version.equals("")) {
            version = "unknown";
        }
        if (serial_id != null) {
            serial_id.equals("");
        }
        return "name=" + manufacturer + "||model=" + model + "||imei=3481156846581195||version=" + version + "||udid=" + andro_id;
    }

    /**
     * Nulls the field after dismissing, so a repeat call does nothing; if dismiss throws, the
     * field is still cleared.
     */
    public void dissmissDialog() {
        try {
            if (progressDlg != null) {
                if (progressDlg.isShowing()) {
                    progressDlg.dismiss();
                }
                progressDlg = null;
            }
        } catch (Exception e) {
            progressDlg = null;
        }
    }

    /**
     * Works only on a dialog already created by CallFinalApi; before that the field is null and
     * nothing is shown.
     */
    public void startDialog() {
        try {
            if (progressDlg != null) {
                progressDlg.setMessage("Please Wait...");
                progressDlg.show();
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Entries become "key=value" joined by "::" in the map's iteration order, e.g. a=1 then b=2
     * gives "a=1::b=2". A null or empty map sends an empty string. An exception caught here is
     * only printed, so the listener gets no callback.
     */
    public void handleCall(Activity activity, int tag, Map<String, String> values, ErrorListner listner, boolean dialog) {
        StringBuilder ans = new StringBuilder();
        try {
            // Serialize as key=value pairs joined by "::"
            if (values != null && values.size() > 0) {
                for (String s : values.keySet()) {
                    if (ans.length() > 0) {
                        ans.append("::");
                    }
                    ans.append(s + "=" + values.get(s));
                }
            }
            CallFinalApi(activity, listner, tag, ans.toString(), dialog);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * One key from getSsn serves three uses: data and d_info are encrypted under DATA_KEY_PREFIX
     * plus that key, and the key itself is sent encrypted under SESSION_KEY in the session header.
     */
    public void CallFinalApi(final Activity context, final ErrorListner errorListner, final int tag, String valu, final boolean showDialog) {
        // Created even when showDialog is false, and not cancelable, so only dissmissDialog
        // removes it once shown.
        progressDlg = new ProgressDialog(context);
        progressDlg.setCancelable(false);
        try {
            String key = AndroidUtils.getSsn();
            String data = Security.encrypt(valu, Constants.DATA_KEY_PREFIX+key);
            String d_info = Security.encrypt(getDeviceInfo(context), Constants.DATA_KEY_PREFIX+key);
            Map<String, String> headers = new HashMap();
            String session = Security.encrypt(key, Constants.SESSION_KEY).trim();
            headers.put(Constants.HEADER_1, session);

            // getString returns "" rather than null for a missing token, so the length check
            // decides. The init call never carries the token, since that is the call that obtains
            // it.
            StoreUserData storeUserData = new StoreUserData(context);
            String authorization = storeUserData.getString("token");
            if (authorization != null) {
                if (authorization.length() > 0) {
                    if(tag != Constants.TAG_INIT){
                        headers.put(Constants.HEADER_2, authorization);
                    }
                }
            }
            // The tag picks a byte-array constant, which AndroidUtils.urlOf turns into the path.
            // An unknown tag gets an empty array.
            String method = AndroidUtils.urlOf(urlFor(tag));
            Call<ResponseBody> call;
            call = AndroidUtils.callAPI(false).callData(headers, method, data, d_info);
            if (showDialog) {
                startDialog();
            }
            // Both callbacks run after the request completes and dismiss the dialog first. A
            // missing or empty body reports "Error", and an IOException while reading the body
            // reports its message.
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (showDialog) {
                        dissmissDialog();
                    }
                    String jsonData = null;

                    try {
                        if (response.body() != null) {
                            String result = response.body().string();
                            if (result != null) {
                                jsonData = result;
                            }
                        }
                        if (jsonData != null && jsonData.length() > 0) {
                            // The reply is decrypted with REPLY_KEY before any JSON parsing.
                            String body = Security.decrypt(jsonData, Constants.REPLY_KEY);
                            handleResponse(context, tag, body, errorListner);
                        } else {
                            errorListner.onFailed("Error");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        errorListner.onFailed(e.getMessage());
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    if (showDialog) {
                        dissmissDialog();
                    }
                    errorListner.onFailed(t.getMessage());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            errorListner.onFailed(e.getMessage());
        }
    }

    /**
     * For init, a "status" of "1" (compared ignoring case) stores data.token. A JSON error is only
     * printed, and the listener still receives the decrypted text. Add-coin forwards the text
     * unchanged. Any other tag gets no callback at all.
     */
    private void handleResponse(Context context, int tag, String jsonResponse, ErrorListner listner) {
        try {
            Gson gson = new Gson();
            switch (tag) {
                case Constants.TAG_INIT:
                    try {
                        JSONObject jsonObject = new JSONObject(jsonResponse);
                        String status = jsonObject.getString("status");
                        if (status.equalsIgnoreCase("1")) {
                            String token = jsonObject.getJSONObject("data").getString("token");
                            StoreUserData storeUserData = new StoreUserData(context);
                            storeUserData.setString("token", token);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    listner.onLoaded(jsonResponse);
                    break;
                case Constants.TAG_ADD_COIN:
                    listner.onLoaded(jsonResponse);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            listner.onFailed("Error : "+e.getMessage());
        }
    }

    /**
     * The default branch returns an empty array for unknown tags instead of throwing.
     */
    private byte[] urlFor(int tag) {
        switch (tag) {
            case Constants.TAG_INIT:
                return Constants.URL_INIT;
            case Constants.TAG_ADD_COIN:
                return Constants.URL_ADD_COIN;
            default:
                    return new byte[]{};
        }
    }
}
