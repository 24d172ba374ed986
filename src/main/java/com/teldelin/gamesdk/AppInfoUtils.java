/*
 * Looks up the app's resources by name, so the SDK's views work in whichever app package carries
 * its resources, and opens pages in the browser.
 */
package com.teldelin.gamesdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class AppInfoUtils {

	/**
	 * Returns 0 when the app has no resource of that type and name.
	 */
	public static int getResId(Context context, String type, String name) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}

	public static void openUrl(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
