/*
 * Typed read and write wrappers over one private SharedPreferences file shared by the whole game.
 * Getters return the default when the key is absent. Reading a key with a getter of a different
 * type from the one it was stored with throws ClassCastException.
 */
package com.valberia.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.valberia.render.GameActivity;

public class Preferences {

	/**
	 * Name of the preferences file that all eight methods use; changing it loses access to values
	 * saved earlier.
	 */
	private static final String PREF_KEY = "Ezjoy.Game.Preference";
	
	public static float getPreference(String key, float defValue) {
		// The preferences object is fetched again on every call, so these methods need the
		// activity to exist but keep no state of their own.
		SharedPreferences preferences = GameActivity.instance.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);
		return preferences.getFloat(key, defValue);
	}
	
	public static int getPreference(String key, int defValue) {
		SharedPreferences preferences = GameActivity.instance.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);
		return preferences.getInt(key, defValue);
	}
	
	public static String getPreference(String key, String defValue) {
		SharedPreferences preferences = GameActivity.instance.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);
		return preferences.getString(key, defValue);
	}
	
	public static boolean getPreference(String key, boolean defValue) {
		SharedPreferences preferences = GameActivity.instance.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);
		return preferences.getBoolean(key, defValue);
	}
	
	public static void setPreference(String key, float value) {
		SharedPreferences preferences = GameActivity.instance.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);
    	Editor editor = preferences.edit();
    	editor.putFloat(key, value);
        // commit writes synchronously on the calling thread before returning; its success result
        // is discarded here and in each setter below.
        editor.commit();
	}
	
	public static void setPreference(String key, int value) {
		SharedPreferences preferences = GameActivity.instance.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);
    	Editor editor = preferences.edit();
    	editor.putInt(key, value);
        editor.commit();
	}
	
	public static void setPreference(String key, String value) {
		SharedPreferences preferences = GameActivity.instance.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);
    	Editor editor = preferences.edit();
    	editor.putString(key, value);
        editor.commit();
	}
	
	public static void setPreference(String key, boolean value) {
		SharedPreferences preferences = GameActivity.instance.getSharedPreferences(PREF_KEY, Context.MODE_PRIVATE);
    	Editor editor = preferences.edit();
    	editor.putBoolean(key, value);
        editor.commit();
	}
}
