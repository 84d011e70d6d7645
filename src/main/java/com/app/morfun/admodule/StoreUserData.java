/*
 * Wraps one private SharedPreferences file named after the package, with dots replaced by
 * underscores and lowercased. For example, com.app.Morfun becomes com_app_morfun. Each accessor
 * reopens the file by that name, and each getter returns a fixed default for a missing key.
 */
package com.app.morfun.admodule;

import android.content.Context;
import android.content.SharedPreferences;

public class StoreUserData {

	private Context parentActivity;
	private SharedPreferences pref = null;


	/**
	 * Static and reassigned by every constructor. Because it is derived from the package name, it
	 * holds the same value for every instance within one app.
	 */
	public static String APP_KEY;

	public StoreUserData(Context activity) {
		this.parentActivity = activity;
		APP_KEY = activity.getPackageName().replaceAll("\\.", "_").toLowerCase();
	}

	public void setString(String key, String value) {
		pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(key, value);
		editor.apply();
	}

	/**
	 * A missing key yields "" rather than null, which is why AddShow checks the length.
	 */
	public String getString(String key) {
		pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
		return pref.getString(key, "");
	}


	/**
	 * Doubles are stored as text. getDouble returns null when the stored text is missing or empty,
	 * and a non-numeric stored string makes Double.parseDouble throw NumberFormatException.
	 */
	public void setDouble(String key, double value) {
		pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putString(key, "" + value);
		editor.apply();
	}

	public Double getDouble(String key) {
		pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
		if (pref.getString(key, "").length() > 0) {
			return Double.parseDouble(pref.getString(key, ""));
		} else {
			return null;
		}

	}

	public void setBoolean(String key, boolean value) {
		pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putBoolean(key, value);
		editor.apply();
	}

	/**
	 * Returns false for a missing key, which cannot be told apart from a stored false without
	 * is_exist.
	 */
	public boolean getBoolean(String key) {
		pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
		return pref.getBoolean(key, false);
	}

	public void setInt(String key, int value) {
		pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt(key, value);
		editor.apply();
	}

	/**
	 * Returns 0 for a missing key; use is_exist to distinguish it from a stored zero.
	 */
	public int getInt(String key) {
		pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
		return pref.getInt(key, 0);
	}

	public boolean is_exist(String key) {
		pref = parentActivity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE);
		return pref.contains(key);
	}

	/**
	 * Clears every key through the passed context rather than the stored one; apply writes
	 * asynchronously.
	 */
	public void clearData(Context activity) {
		activity.getSharedPreferences(APP_KEY, Context.MODE_PRIVATE).edit().clear().apply();
	}
}
