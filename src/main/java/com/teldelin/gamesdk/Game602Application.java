/*
 * The platform SDK's Application. It sets up the shared image loader once per process, which
 * ExitDialog's displayImage needs.
 */
package com.teldelin.gamesdk;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class Game602Application extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
