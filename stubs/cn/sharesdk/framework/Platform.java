/*
 * Stand-in for ShareSDK's social platform handle (the platforms' servers are not rebuilt here): a
 * platform known by its name.
 */
package cn.sharesdk.framework;

public class Platform {
	public static final int ACTION_SHARE = 9;

	private final String name;

	public Platform(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
