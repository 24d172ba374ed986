/*
 * Stand-in for the Cocos2d-x Lua bridge, which stands for the Lua VM: instead of calling the Lua
 * function behind the handle, it writes the handle and the string to logcat under one tag, so a
 * run shows what Lua received.
 */
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxLuaJavaBridge {
	public static final String TAG = "Lua";

	public static int callLuaFunctionWithString(int luaFunctionId, String value) {
		Log.i(TAG, luaFunctionId + " " + value);
		return 0;
	}
}
