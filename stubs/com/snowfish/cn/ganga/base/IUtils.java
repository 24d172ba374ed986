/*
 * Stand-in for the Snowfish channel SDK's utilities: the channel id comes from the app's manifest
 * meta-data SF_CHANNEL_ID.
 */
package com.snowfish.cn.ganga.base;

import android.content.Context;
import android.content.pm.PackageManager;

public class IUtils {
	/**
	 * Returns "" when the manifest carries no channel id.
	 */
	public static String getChannelId(Context context) {
		try {
			String channelId = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA).metaData
					.getString("SF_CHANNEL_ID");
			return channelId == null ? "" : channelId;
		} catch (Exception e) {
			return "";
		}
	}
}
