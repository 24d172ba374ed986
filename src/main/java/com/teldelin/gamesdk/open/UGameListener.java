/*
 * Receives the result of an SDK call: a UGameState code, a message and the call's data.
 */
package com.teldelin.gamesdk.open;

public interface UGameListener<T> {
	void callback(int state, String msg, T data);
}
