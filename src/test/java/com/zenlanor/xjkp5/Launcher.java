package com.zenlanor.xjkp5;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.util.Log;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the program as Android would: the manifest's application, then the launcher activity,
 * then the activity that it opens, brought to resumed. Run alone with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

	@Test
	public void start() {
		ShadowLog.stream = System.out;
		SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
		Intent next = shadowOf(splash).getNextStartedActivity();
		Xianjian game = Robolectric.buildActivity(Xianjian.class, next).setup().get();
		Log.i("Launcher", RuntimeEnvironment.getApplication().getClass().getName() + " -> "
				+ splash.getLocalClassName() + " -> " + game.getLocalClassName() + " resumed, "
				+ game.getWindow().getDecorView().findViewById(android.R.id.content));
		assertTrue(Xianjian.actInstance == game);
	}
}
