/*
 * The screen orientation that the game gives the SDK at init.
 */
package com.teldelin.gamesdk.open;

public enum UGameOrientation {
	LANDSCAPE
}
