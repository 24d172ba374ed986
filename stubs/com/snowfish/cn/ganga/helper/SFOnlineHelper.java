/*
 * Stand-in for the Snowfish channel SDK's lifecycle helper: each call is recorded in logcat under
 * the tag "Snowfish".
 */
package com.snowfish.cn.ganga.helper;

import android.app.Activity;
import android.util.Log;

public class SFOnlineHelper {
	private static void record(String event, Activity activity) {
		Log.i("Snowfish", event + " " + activity.getLocalClassName());
	}

	public static void onResume(Activity activity) {
		record("onResume", activity);
	}

	public static void onPause(Activity activity) {
		record("onPause", activity);
	}

	public static void onStop(Activity activity) {
		record("onStop", activity);
	}

	public static void onRestart(Activity activity) {
		record("onRestart", activity);
	}

	public static void onDestroy(Activity activity) {
		record("onDestroy", activity);
	}
}
