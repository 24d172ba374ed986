/*
 * Stand-in for the engine's native helper, which is not rebuilt here: init keeps the activity
 * that the native side would draw its system dialogs on.
 */
package org.cocos2dx.utils;

import android.app.Activity;

public class PSNative {
	static Activity mContext;

	public static void init(Activity context) {
		mContext = context;
	}
}
