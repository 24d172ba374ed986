/*
 * Told when the player signs in as another account, before the new login's result arrives.
 */
package com.teldelin.gamesdk.open;

public interface UGameSwtichLoginListener {
	void callSwtick();
}
