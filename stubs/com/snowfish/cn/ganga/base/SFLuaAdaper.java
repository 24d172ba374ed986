/*
 * Stand-in for the Snowfish channel SDK's Lua adapter: init keeps the activity and the callback
 * through which the SDK's actions would reach the game's thread, and records itself in logcat
 * under the tag "Snowfish".
 */
package com.snowfish.cn.ganga.base;

import android.app.Activity;
import android.util.Log;

public class SFLuaAdaper {
	static Activity activity;
	static SFActionCallback callback;

	public static void init(Activity a, SFActionCallback c) {
		activity = a;
		callback = c;
		Log.i("Snowfish", "init " + a.getLocalClassName());
	}
}
