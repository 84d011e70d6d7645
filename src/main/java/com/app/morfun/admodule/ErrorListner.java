/*
 * Receives AddShow results: decrypted reply text, or an error message.
 */
package com.app.morfun.admodule;

public interface ErrorListner {
    void onLoaded(Object data);
    void onFailed(Object data);
}
