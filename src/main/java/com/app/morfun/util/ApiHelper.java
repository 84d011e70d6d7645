/*
 * Requests the user's balance via AddShow.handleCall under Constants.TAG_GET_BALANCE. Each of the
 * three callbacks it gets back is passed straight to the caller's listener.
 */
package com.app.morfun.util;

import add.Native.com.admodule.AddShow;
import add.Native.com.admodule.Constants;
import add.Native.com.admodule.ErrorListner;

import android.content.Context;

import java.util.HashMap;

public class ApiHelper {

    public static void getBalance(Context activity, final ErrorListner listner) {
        // The request sends no parameters; the map stays empty.
        HashMap params = new HashMap<>();
        // Wraps the caller's listener instead of passing it through; each callback is forwarded
        // unchanged.
        new AddShow().handleCall(activity, Constants.TAG_GET_BALANCE, params, new ErrorListner() {
            @Override
            public void onLoaded(Object response) {
                listner.onLoaded(response);
            }

            @Override
            public void onFailed(Object error) {
                listner.onFailed(error);
            }

            @Override
            public void onProgress(String progress) {
                listner.onProgress(progress);
            }
        });
    }

}
