/*
 * Stand-in for ShareSDK's WechatMoments platform, whose servers are not rebuilt here: its name.
 */
package cn.sharesdk.wechat.moments;

public class WechatMoments {
	public static final String NAME = "WechatMoments";
}
