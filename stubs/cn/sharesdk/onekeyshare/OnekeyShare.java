/*
 * Stand-in for ShareSDK's one-key share, whose social platforms are servers not rebuilt here:
 * show() records the share in logcat under the tag "ShareSDK" and reports onComplete for the
 * platform that was set, or onCancel when none was, since no platform chooser is drawn.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.HashMap;

public class OnekeyShare {
	public static final String TAG = "ShareSDK";

	private String imagePath;
	private String site;
	private String siteUrl;
	private String platform;
	private PlatformActionListener callback;

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}

	public void setSite(String site) {
		this.site = site;
	}

	public void setSiteUrl(String siteUrl) {
		this.siteUrl = siteUrl;
	}

	public void setPlatform(String platform) {
		this.platform = platform;
	}

	public void setCallback(PlatformActionListener callback) {
		this.callback = callback;
	}

	public void show(Context context) {
		Log.i(TAG, "share to " + platform + " image " + imagePath + " site " + site + " " + siteUrl);
		if (callback == null) {
			return;
		}
		if (platform == null) {
			callback.onCancel(null, Platform.ACTION_SHARE);
		} else {
			callback.onComplete(new Platform(platform), Platform.ACTION_SHARE,
					new HashMap<String, Object>());
		}
	}
}
