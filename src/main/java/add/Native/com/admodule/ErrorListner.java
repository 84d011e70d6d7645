/*
 * Adds a progress callback to the other package's listener, whose onLoaded and onFailed it
 * inherits.
 */
package add.Native.com.admodule;

public interface ErrorListner extends com.app.morfun.admodule.ErrorListner {
    void onProgress(String progress);
}
