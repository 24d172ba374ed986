/*
 * Stand-in for the Snowfish channel SDK's callback: it runs the SDK's actions on the game's thread.
 */
package com.snowfish.cn.ganga.base;

public interface SFActionCallback {
	void callback(Runnable runnable);
}
