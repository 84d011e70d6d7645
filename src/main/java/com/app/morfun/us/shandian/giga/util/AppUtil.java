/*
 * Builds download locations on external storage. Video and image paths come from the app name with
 * spaces turned into underscores. The audio path comes from default shared preferences, with a
 * fallback. None of the methods creates a directory; they only compose paths.
 */
package com.app.morfun.us.shandian.giga.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;

import com.app.morfun.R;

import java.io.File;

public class AppUtil {
    /**
     * Returns video download directory
     *
     * @return download directory named after the app on external storage
     */
    public static String getVideoDownloadPath(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context);
        context.getString(R.string.download_path_key);
        // Example: with an app name of "My App" and storage at /storage/emulated/0, the result is
        // /storage/emulated/0/My_App.
        return Environment.getExternalStorageDirectory().getPath() + "/" + context.getResources().getString(R.string.app_name).replaceAll(" ", "_");
    }


    public static String getImageDownloadPath(Context context) {
        PreferenceManager.getDefaultSharedPreferences(context);
        context.getString(R.string.download_path_key);
        // Same base as the video path with /Image appended, so images sit one level below the
        // videos, for example /storage/emulated/0/My_App/Image.
        return Environment.getExternalStorageDirectory().getPath() + "/" + context.getResources().getString(R.string.app_name).replaceAll(" ", "_") + "/Image";
    }


    public static String getAudioDownloadPath(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String pathKey = context.getString(R.string.download_path_audio_key);
        String defaultPath = Environment.DIRECTORY_MUSIC;
        // Returns the saved value under the audio key. If none is stored it falls back to
        // Environment.DIRECTORY_MUSIC, which is a bare folder name ("Music"), not an absolute path
        // like the two methods above.
        return prefs.getString(pathKey, defaultPath);
    }

    @NonNull
    private static File getFolder(String name) {
        return new File(Environment.getExternalStorageDirectory(), name);
    }
}
