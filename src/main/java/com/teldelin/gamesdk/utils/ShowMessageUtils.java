/*
 * The SDK's diagnostic messages, written to logcat under one tag.
 */
package com.teldelin.gamesdk.utils;

import android.util.Log;

public class ShowMessageUtils {
	private static final String TAG = "Game602SDK";

	public static void showInLogCat(String msg) {
		Log.d(TAG, msg);
	}
}
