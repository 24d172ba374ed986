/*
 * Stand-in for MobSDK, the ShareSDK host library: init records the app key in logcat under the
 * tag "MobSDK".
 */
package com.mob;

import android.content.Context;
import android.util.Log;

public class MobSDK {
	public static void init(Context context, String appKey, String appSecret) {
		Log.i("MobSDK", "init " + appKey);
	}
}
