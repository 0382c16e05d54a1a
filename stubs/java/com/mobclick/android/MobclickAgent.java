// Stand-in for Umeng analytics (not served here, not rebuilt): each event goes to the Android log.
package com.mobclick.android;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

	static final String TAG = "MobclickAgent";

	/**
	 * The context argument is ignored here.
	 */
	public static void onEvent(Context context, String event) {
		Log.i(TAG, event);
	}

	public static void onEvent(Context context, String event, String label) {
		Log.i(TAG, event + ": " + label);
	}
}
