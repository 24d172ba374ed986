/*
 * Drives Xianjian under Robolectric: startup wiring, the Lua event bridge, the web view overlay,
 * photo picking, device figures, link opening and the running-service check. Each test begins with
 * Game.start, which clears the static activity and Lua handles, so no callback registered by an
 * earlier test survives. Lua output is read only through Game.lua, after the GL thread has drained
 * its queue. Assertions on logcat lines depend on the exact message text.
 */
package util;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.zenlanor.xjkp5.Xianjian;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowStatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

	@Test
	public void startHandsTheActivityAndManifestValuesToTheSdksAndLaysTheWebLayout() {
		Xianjian game = Game.start();
		assertSame(game, Xianjian.actInstance);
		assertSame(game, SDKManager.mContext);
		assertSame(game, ReYunSdkManager.mContext);
		assertEquals("YOUR_SF_CHANNEL_ID", ReYunSdkManager.getChannelId());
		assertTrue(Game.logs("TalkingData").contains("init YOUR_TD_APP_ID YOUR_TDGA_CHANNEL_ID"));
		assertTrue(Game.logs("Snowfish").contains("init Xianjian"));
		assertTrue(Game.logs("MobSDK").contains("init YOUR_MOB_APP_KEY"));
		// The content view must hold the GL surface at index 0 and the web layout at index 1.
		// Other tests find the web layout by that index.
		ViewGroup content = game.findViewById(android.R.id.content);
		assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
		assertTrue(content.getChildAt(1) instanceof LinearLayout);

		game.sendBroadcast(new Intent("listener"));
		// Idling the main looper runs the queued broadcast delivery; without it, the receiver has
		// not run and no service start is recorded.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(NotifyService.class.getName(),
				shadowOf(game.getApplication()).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void luaEventsReachTheRegisteredHandleOnly() throws Exception {
		Game.start();
		// No handle is registered yet, because Game.start set both handles to -1. Events posted
		// now are dropped rather than queued, so none of them appear later either.
		Xianjian.commonPostEvent("early", "x");
		SDKManager.doRequestSDKGate();
		assertTrue(Game.lua().isEmpty());

		SDKManager.setCallBackFun(7);
		Xianjian.commonPostEvent("ping", "a|b");
		Xianjian.commonPostEvent("noParams", null);
		// The launcher handle, 9, is separate from the event handle, 7. sdkGateInfo goes to the
		// launcher handle.
		SDKManager.setLauncherCallBackFun(9);
		SDKManager.doRequestSDKGate();
		// Events arrive as "handle name#params". The event posted with null params is expected to
		// produce no line at all.
		assertEquals(asList("7 ping#a|b", "9 sdkGateInfo#"), Game.lua());
	}

	@Test
	public void webViewSitsAtItsPlaceLoadsAndGoes() {
		Xianjian game = Game.start();
		LinearLayout webLayout = (LinearLayout) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(1);
		// The arguments become the web view's left margin, top margin, width and height inside the
		// layout, in that order.
		game.displayWebView(100, 50, 400, 300);
		WebView web = (WebView) webLayout.getChildAt(0);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) web.getLayoutParams();
		assertEquals(asList(100, 50, 400, 300),
				asList(params.leftMargin, params.topMargin, params.width, params.height));

		game.updateURL("http://games.example/notice");
		assertEquals("http://games.example/notice", shadowOf(web).getLastLoadedUrl());

		game.removeWebView();
		// A second removeWebView on an already empty layout must not throw.
		game.removeWebView();
		assertEquals(0, webLayout.getChildCount());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void pickedPhotoIsScaledCompressedSavedAndReported() throws Exception {
		Xianjian game = Game.start();
		SDKManager.setCallBackFun(7);
		// openPhoto(200, 0, 20) is expected to store a width limit of 200, a height limit of 640
		// in place of the zero, and a size limit of 20 KB.
		SDKManager.openPhoto(200, 0, 20);
		ShadowActivity.IntentForResult pick = shadowOf(game).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals(Xianjian.PHOTORESULT, pick.requestCode);
		assertEquals(asList(200f, 640f, 20f), asList(game.limitWidth, game.limitHeight, game.limitkb));

		// Random colours from a fixed seed compress poorly. The 800 by 600 JPEG is therefore far
		// above 20 KB, and the game must both scale and recompress it. Seed 1 keeps every run
		// identical.
		Bitmap noise = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
		Random random = new Random(1);
		for (int x = 0; x < 800; x++) {
			for (int y = 0; y < 600; y++) {
				noise.setPixel(x, y, 0xFF000000 | random.nextInt(0xFFFFFF));
			}
		}
		File picked = new File(game.getCacheDir(), "picked.jpg");
		try (FileOutputStream out = new FileOutputStream(picked)) {
			noise.compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
		shadowOf(game).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.fromFile(picked)));

		// The reported path is Xianjian.iconPath, the file the game saved.
		assertEquals(singletonList("7 photoPath#" + Xianjian.iconPath), Game.lua());
		File saved = new File(Xianjian.iconPath);
		Bitmap savedImage = BitmapFactory.decodeFile(saved.getPath());
		// The 800 by 600 source must end up within 200 by 640 and no larger than 20 KB, counted in
		// whole KB.
		assertTrue(savedImage.getWidth() <= 200 && savedImage.getHeight() <= 640);
		assertTrue(saved.length() / 1024 <= 20);

		shadowOf(game).receiveResult(pick.intent, Activity.RESULT_CANCELED,
				new Intent().setData(Uri.fromFile(picked)));
		// A cancelled pick reports nothing, so Lua still holds only the first line.
		assertEquals(1, Game.lua().size());

		// This provider's query returns a cursor with an _id column and no rows. A pick pointing
		// at it must report nothing to Lua.
		ShadowContentResolver.registerProviderInternal("photos", new ContentProvider() {
			public boolean onCreate() { return true; }
			public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
				return new MatrixCursor(new String[] { "_id" });
			}
			public String getType(Uri uri) { return null; }
			public Uri insert(Uri uri, ContentValues values) { return null; }
			public int delete(Uri uri, String selection, String[] args) { return 0; }
			public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
		});
		shadowOf(game).receiveResult(pick.intent, Activity.RESULT_OK,
				new Intent().setData(Uri.parse("content://photos/1")));
		assertEquals(1, Game.lua().size());
	}

	@Test
	public void deviceInfoComesFromTheDevicesFigures() throws Exception {
		Game.start();
		// The shadow's blocks are 4096 bytes each, so 262144 available blocks make 1 GiB. The
		// expected 1024 means the size is reported in MiB.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 300000, 262144, 262144);
		assertEquals(1024f, SDKManager.getValidStorageSize(), 0f);

		String memTotal;
		try (BufferedReader meminfo = new BufferedReader(new FileReader("/proc/meminfo"))) {
			// The first line of /proc/meminfo is MemTotal in kB. Stripping the non-digits leaves
			// the number, and dividing it by 1024 twice gives the figure in GiB that the game is
			// expected to return.
			memTotal = meminfo.readLine().replaceAll("\\D+", "");
		}
		assertEquals(Float.parseFloat(memTotal) / 1024 / 1024, SDKManager.getTotalMemory(), 0f);
		// In this run no CPU frequency is expected to be readable, so the result is 0.
		assertEquals(0f, SDKManager.getMaxCpuFreq(), 0f);
	}

	@Test
	public void linkOpensInABrowserAndEmptyOnesAreIgnored() {
		Xianjian game = Game.start();
		SDKManager.directURL("");
		SDKManager.directURL(null);
		// The empty and the null URL must start no activity at all.
		assertNull(shadowOf(game).getNextStartedActivity());
		SDKManager.directURL("http://games.example/news");
		Intent browser = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("http://games.example/news", browser.getDataString());
	}

	@Test
	public void serviceIsWorkedOnlyByItsFullName() {
		Xianjian game = Game.start();
		ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
		running.service = new ComponentName(game, NotifyService.class);
		shadowOf((ActivityManager) game.getSystemService(Context.ACTIVITY_SERVICE))
				.setServices(singletonList(running));
		// The check is expected to match only the full class name of the running service's
		// component, so the bare "NotifyService" fails.
		assertTrue(Xianjian.isServiceWorked(game, "util.NotifyService"));
		assertFalse(Xianjian.isServiceWorked(game, "NotifyService"));
	}
}
