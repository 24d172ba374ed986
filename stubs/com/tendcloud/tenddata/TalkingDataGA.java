/*
 * Stand-in for TalkingData's game analytics service, which runs on TalkingData's servers: each
 * call is recorded in logcat under the tag "TalkingData", as the service would receive it.
 */
package com.tendcloud.tenddata;

import android.app.Activity;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.util.Map;
import java.util.UUID;

public class TalkingDataGA {
	public static final String TAG = "TalkingData";

	static void record(String event) {
		Log.i(TAG, event);
	}

	public static void init(Context context, String appId, String channelId) {
		record("init " + appId + " " + channelId);
	}

	public static void onResume(Activity activity) {
		record("onResume " + activity.getLocalClassName());
	}

	public static void onPause(Activity activity) {
		record("onPause " + activity.getLocalClassName());
	}

	/**
	 * An id derived from the device's ANDROID_ID and the app's package; a null context fails, as a
	 * real look-up does.
	 */
	public static String getDeviceId(Context context) {
		String androidId = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		return UUID.nameUUIDFromBytes((androidId + context.getPackageName()).getBytes()).toString();
	}

	public static void onEvent(String eventId, Map<String, Object> params) {
		record("onEvent " + eventId + " " + params);
	}
}
