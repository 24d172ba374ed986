/*
 * The launcher entry and the target of every local notification: it opens the game activity and
 * finishes, so the back stack holds only Xianjian.
 */
package com.zenlanor.xjkp5;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class SplashActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, Xianjian.class));
		finish();
	}
}
