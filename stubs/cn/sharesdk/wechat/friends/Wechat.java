/*
 * Stand-in for ShareSDK's Wechat platform, whose servers are not rebuilt here: its name.
 */
package cn.sharesdk.wechat.friends;

public class Wechat {
	public static final String NAME = "Wechat";
}
