/*
 * The result codes that UGameListener receives.
 */
package com.teldelin.gamesdk.open;

public class UGameState {
	public static final int SUCCESS = 0;
	public static final int FAIL = 1;
	public static final int CANCLE = 2;
}
