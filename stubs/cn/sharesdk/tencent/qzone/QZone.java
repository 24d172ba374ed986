/*
 * Stand-in for ShareSDK's QZone platform, whose servers are not rebuilt here: its name.
 */
package cn.sharesdk.tencent.qzone;

public class QZone {
	public static final String NAME = "QZone";
}
