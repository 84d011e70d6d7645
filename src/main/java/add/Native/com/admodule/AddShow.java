/*
 * Sends requests to a server whose endpoint is chosen by an integer tag, and passes the decrypted
 * reply to an ErrorListner. A handleCall overload flattens a parameter map into one string.
 * CallFinalApi encrypts that string and a device-info string with a session value from
 * AndroidUtils.getSsn, adds the session header and the stored token header, and posts the result.
 * It uses Retrofit's API interface, or AsyncHttpClient as multipart when a file is attached. Each
 * reply carries its own 16-character key in front of the payload. A successful login stores the
 * returned token in StoreUserData, and later calls read it back as a header.
 */
package add.Native.com.admodule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.app.morfun.admodule.StoreUserData;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class AddShow {

    public static final String d1 = "asdf";

    /**
     * Builds a ||-separated name=value string of manufacturer, model, imei, app version name and
     * ANDROID_ID, which CallFinalApi encrypts into the d_info field. A null or empty manufacturer,
     * model or version becomes unknown. The imei entry is always the same long literal, not a
     * value read from the device.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getDeviceInfo(Context context) {
        String android_id = "";
        String deviceId = "";
        String udid = "";
        String name = "";
        String model = "";
        String serial = "";
        String version = "2.4.4";
        // deviceId is never reassigned, so this branch always runs and ANDROID_ID is always read.
        if (deviceId.equals("")) {
            android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        name = Build.MANUFACTURER;
        model = Build.MODEL;
        udid = android_id;
        serial = Build.SERIAL;
        // If the package lookup throws, the exception is swallowed and version keeps its preset
        // value.
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
        }
        if (name == null || name.equals("")) {
            name = "unknown";
        }
        if (model == null || model.equals("")) {
            model = "unknown";
        }
        if (version == null || version.equals("")) {
            version = "unknown";
        }
        if (serial == null || serial.equals("")) {
        }
        // For example, manufacturer Maker, model X1 and version 1.0 give
        // name=Maker||model=X1||imei=<the literal>||version=1.0||udid=<ANDROID_ID>.
        return "name=" + name + "||model=" + model + "||imei=" + 3481156846581195L + "||version=" + version + "||udid=" + udid;
    }

    /**
     * Joins params as key=value pairs separated by ::, in the map's iteration order, so a
     * LinkedHashMap {a=1, b=2} becomes a=1::b=2. A null or empty map sends an empty string.
     * Exceptions here are only printed, so the listener hears nothing about them.
     */
    public void handleCall(Context context, int tag, Map<String, String> params, ErrorListner listner) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            if (params != null) {
                if (params.size() > 0) {
                    Set<String> keys = params.keySet();
                    for (String key : keys) {
                        // The separator is written before every pair except the first, so the
                        // string never starts or ends with ::.
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append("::");
                        }
                        stringBuilder.append(key + "=" + params.get(key));
                    }
                }
            }
            CallFinalApi(context, listner, tag, stringBuilder.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Flattens the map the same way as the other overload, then takes the multipart upload path
     * with the given file.
     */
    public void handleCall(Context context, int tag, Map<String, String> params, File f, ErrorListner listner) {
        try {
            StringBuilder stringBuilder = new StringBuilder();
            if (params != null) {
                if (params.size() > 0) {
                    Set<String> keys = params.keySet();
                    for (String key : keys) {
                        if (stringBuilder.length() > 0) {
                            stringBuilder.append("::");
                        }
                        stringBuilder.append(key + "=" + params.get(key));
                    }
                }
            }
            CallFinalApi(context, listner, tag, stringBuilder.toString(), f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Encrypts the flattened data and the device info with the same session value, which is also
     * sent, trimmed, in the session header. The request is queued asynchronously. The listener
     * later receives onLoaded with the decrypted text, or onFailed with a message.
     */
    public void CallFinalApi(Context act, ErrorListner listner, int tag, String data) {
        try {
            String ssn = AndroidUtils.getSsn();
            String encryptData = Security.encrypt(data, ssn);
            String d_info = Security.encrypt(getDeviceInfo(act), ssn);
            Map<String, String> map = new HashMap<>();
            map.put(Constants.HEADER_1, ssn.trim());
            StoreUserData userData = new StoreUserData(act);
            String token = userData.getString(Constants.HEADER_2);
            // The saved token is attached for every tag except the login tag, so a login request
            // never carries a token header, even when one is stored.
            if (token != null) {
                if (token.length() > 0 && tag != Constants.TAG_LOGIN_NEW) {
                    map.put(Constants.HEADER_2, token);
                }
            }
            // The full URL is BASE_URL followed by the tag's path, each turned from stored bytes
            // into text by AndroidUtils.urlOf. An unknown tag gives urlFor's empty byte array.
            Call<ResponseBody> call = AndroidUtils.callAPI().callData(map, AndroidUtils.urlOf(Constants.BASE_URL) + AndroidUtils.urlOf(urlFor(tag)), encryptData, d_info);
            call.enqueue(new retrofit2.Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    try {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                String reply = response.body().string();
                                // All whitespace is stripped before slicing, so line breaks in the
                                // body cannot shift the 16-character key.
                                reply = reply.replaceAll("\\s", "");
                                // An empty body after stripping reports Error. A non-empty body
                                // shorter than 16 characters makes substring throw, and the catch
                                // below also reports that as Error.
                                if (reply != null && reply.length() > 0) {
                                    // The first 16 characters are the key for the rest of the body
                                    String key = reply.substring(0, 16);
                                    // For a 40-character reply, characters 0 to 15 become the key
                                    // and the remaining 24 are passed to Security.decrypt.
                                    String value = reply.substring(16);
                                    String result = Security.decrypt(value, key);

                                    // Only the login tag parses the reply. Status 1 saves
                                    // data.token into StoreUserData, so later calls send it. Any
                                    // other status passes the server's msg to onFailed. Every
                                    // other tag receives the decrypted text unparsed.
                                    if (tag == Constants.TAG_LOGIN_NEW) {
                                        JSONObject json = new JSONObject(result);
                                        String status = json.getString("status");
                                        if (status.equalsIgnoreCase("1")) {
                                            JSONObject object = json.getJSONObject("data");
                                            String mToken = object.getString(Constants.HEADER_2);
                                            StoreUserData userData = new StoreUserData(act);
                                            userData.setString(Constants.HEADER_2, mToken);
                                            listner.onLoaded(result);
                                        } else {
                                            String msg = json.getString("msg");
                                            listner.onFailed(msg);
                                        }
                                    } else {
                                        listner.onLoaded(result);
                                    }
                                } else {
                                    listner.onFailed("Error");
                                }
                            } else {
                                // A success code with no body reports the HTTP status message.
                                listner.onFailed(response.message());
                            }
                        } else {
                            listner.onFailed(response.message());
                        }
                    } catch (Exception e) {
                        // JSON errors, decryption errors and short replies all end here with the
                        // fixed Error message.
                        e.printStackTrace();
                        listner.onFailed("Error");
                    }

                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    // Network and conversion failures give a fixed message; the Throwable is not
                    // passed on.
                    listner.onFailed("Error While Rtriving ");
                }
            });
        } catch (Exception e) {
            // Failures while building the request, for example in getSsn or encrypt, are reported
            // at once and nothing is queued.
            e.printStackTrace();
            listner.onFailed("Error");
        }
    }

    /**
     * Posts data and d_info as form parts next to the file, using the same session and token
     * header rules as the Retrofit path. This overload has no outer catch, so exceptions from
     * encryption or StoreUserData propagate to handleCall, which prints them.
     */
    public void CallFinalApi(Context act, ErrorListner listner, int tag, String data, File file) {
        String ssn = AndroidUtils.getSsn();
        String encryptData = Security.encrypt(data, ssn);
        String d_info = Security.encrypt(getDeviceInfo(act), ssn);
        RequestParams params = new RequestParams();
        params.put("data", encryptData);
        params.put("d_info", d_info);
        // params.put throws FileNotFoundException when the file cannot be opened. The listener
        // then gets that exception's message and no request is sent.
        try {
            params.put("file", file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            listner.onFailed(e.getMessage());
            return;
        }

        AsyncHttpClient client = new AsyncHttpClient();

        client.addHeader(Constants.HEADER_1, ssn.trim());
        StoreUserData userData = new StoreUserData(act);
        String token = userData.getString(Constants.HEADER_2);
        if (token != null) {
            if (token.length() > 0 && tag != Constants.TAG_LOGIN_NEW) {
                client.addHeader(Constants.HEADER_2, token);
            }
        }
        // 10 * 60 * 1000 = 600000 ms, which is ten minutes.
        client.setTimeout(10 * 60 * 1000);
        // On this path the joined URL also goes through AndroidUtils.resolve before posting.
        client.post(AndroidUtils.resolve(AndroidUtils.urlOf(Constants.BASE_URL) + AndroidUtils.urlOf(urlFor(tag))), params, new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                // Whitespace is not stripped here; the raw body is split at character 16, with the
                // key first.
                String reply = new String(responseBody);
                String key = reply.substring(0, 16);
                String value = reply.substring(16);
                String result = Security.decrypt(value, key);
                listner.onLoaded(result);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Every HTTP or network failure gives the same fixed text; the status code and
                // body are ignored.
                String msg = "Something went wrong. Please try again";
                listner.onFailed(msg);

            }

            @Override
            public void onProgress(long bytesWritten, long totalSize) {
                super.onProgress(bytesWritten, totalSize);
                // The product is computed as a long before the cast, so bytesWritten * 100 cannot
                // overflow an int. For example, 2500 of 10000 bytes gives 25. A totalSize of 0
                // makes the long division throw ArithmeticException.
                int progress = (int) ((bytesWritten * 100) / totalSize);
                listner.onProgress(String.valueOf(progress));
            }
        });
    }


    /**
     * Maps a request tag to its encoded path bytes in Constants. Any tag not listed returns an
     * empty array. TAG_SETTING is the only tag whose paired constant is named differently:
     * URL_GET_SETTING.
     */
    private byte[] urlFor(int tag) {
        switch (tag) {
            case Constants.TAG_ADD_PHONE_REFERRAL:
                return Constants.URL_ADD_PHONE_REFERRAL;
            case Constants.TAG_GET_VIDEO:
                return Constants.URL_GET_VIDEO;
            case Constants.TAG_GET_CATEGORY:
                return Constants.URL_GET_CATEGORY;
            case Constants.TAG_VIEW_VIDEO:
                return Constants.URL_VIEW_VIDEO;
            case Constants.TAG_LIKE_VIDEO:
                return Constants.URL_LIKE_VIDEO;
            case Constants.TAG_SHARE_VIDEO:
                return Constants.URL_SHARE_VIDEO;
            case Constants.TAG_SEARCH_VIDEO:
                return Constants.URL_SEARCH_VIDEO;
            case Constants.TAG_REPORT_VIDEO:
                return Constants.URL_REPORT_VIDEO;
            case Constants.TAG_ACTIVITY:
                return Constants.URL_ACTIVITY;
            case Constants.TAG_MY_NETWORK:
                return Constants.URL_MY_NETWORK;
            case Constants.TAG_GET_TRANSACTION:
                return Constants.URL_GET_TRANSACTION;
            case Constants.TAG_GET_NOTIFICATION:
                return Constants.URL_GET_NOTIFICATION;
            case Constants.TAG_GET_BALANCE:
                return Constants.URL_GET_BALANCE;
            case Constants.TAG_ADD_COIN:
                return Constants.URL_ADD_COIN;
            case Constants.TAG_GET_STATUS_VIDEO:
                return Constants.URL_GET_STATUS_VIDEO;
            case Constants.TAG_SEARCH_STATUS_VIDEO:
                return Constants.URL_SEARCH_STATUS_VIDEO;
            case Constants.TAG_SHARE_STATUS_VIDEO:
                return Constants.URL_SHARE_STATUS_VIDEO;
            case Constants.TAG_VIEW_STATUS_VIDEO:
                return Constants.URL_VIEW_STATUS_VIDEO;
            case Constants.TAG_LIKE_STATUS_VIDEO:
                return Constants.URL_LIKE_STATUS_VIDEO;
            case Constants.TAG_MAKE_REQUEST:
                return Constants.URL_MAKE_REQUEST;
            case Constants.TAG_MY_TEAM_BY_LEVEL:
                return Constants.URL_MY_TEAM_BY_LEVEL;
            case Constants.TAG_REPORT_STATUS_VIDEO:
                return Constants.URL_REPORT_STATUS_VIDEO;
            case Constants.TAG_NEWS:
                return Constants.URL_NEWS;
            case Constants.TAG_GET_VIDEO_CATEGORY:
                return Constants.URL_GET_VIDEO_CATEGORY;
            case Constants.TAG_GET_VIDEO_STATUS_CATEGORY:
                return Constants.URL_GET_VIDEO_STATUS_CATEGORY;
            case Constants.TAG_LOGIN_NEW:
                return Constants.URL_LOGIN_NEW;
            case Constants.TAG_SETTING:
                return Constants.URL_GET_SETTING;
            default:
                return new byte[0];
        }
    }

}
