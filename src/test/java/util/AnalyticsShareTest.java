/*
 * Checks the share, ReYun and lifecycle hooks through the log lines that each library writes, and
 * checks the share results that Lua receives on its callback handle. Share results are read with
 * Game.lua, so the GL thread's queue has run before the check.
 */
package util;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.reyun.sdk.ReYunGame;
import com.reyun.tracking.sdk.Tracking;
import com.tendcloud.tenddata.TalkingDataGA;
import com.zenlanor.xjkp5.Xianjian;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsShareTest {

	@Test
	public void shareCodesPickTheirPlatformAndTheResultReachesLua() throws Exception {
		Game.start();
		SDKManager.setCallBackFun(7);
		// Codes "1" to "4" each pick a platform. Code "5" picks none, which is logged as "null"
		// and reported to Lua as SHARE_FAIL. The other four report SHARE_SUCCESS, each on handle 7
		// with empty params.
		for (String code : asList("1", "2", "3", "4", "5")) {
			SDKManager.showShare(code, "title", "text", "/sdcard/a.png", "http://w", "site", "http://q");
		}
		List<String> shares = Game.logs("ShareSDK");
		String[] platforms = {"QZone", "SinaWeibo", "Wechat", "WechatMoments", "null"};
		for (int i = 0; i < platforms.length; i++) {
			assertTrue(shares.get(i), shares.get(i).startsWith("share to " + platforms[i] + " "));
		}
		assertEquals(asList("7 SHARE_SUCCESS#", "7 SHARE_SUCCESS#", "7 SHARE_SUCCESS#",
				"7 SHARE_SUCCESS#", "7 SHARE_FAIL#"), Game.lua());
	}

	@Test
	public void reYunGetsTheGameTheChannelAndTheQuestStates() {
		Game.start();
		ReYunSdkManager.initWithKeyAndChannelId("ch9");
		// Both inits are expected to pass the activity's class name, the key from the manifest and
		// the channel given here.
		assertTrue(Game.logs(ReYunGame.TAG).contains("init Xianjian YOUR_REYUN_GAME_KEY ch9"));
		assertTrue(Game.logs(Tracking.TAG).contains("init Xianjian YOUR_REYUN_TRACK_KEY ch9"));
		// States "a", "c" and "f" pass through as given, while any other state, such as "x", is
		// logged as null.
		for (String state : asList("a", "c", "f", "x")) {
			ReYunSdkManager.setQuest("q1", state, "main");
		}
		// subList(1, 5) skips index 0, the init line, so the four quest lines are checked in call
		// order.
		assertEquals(asList("quest q1 a main", "quest q1 c main", "quest q1 f main", "quest q1 null main"),
				Game.logs(ReYunGame.TAG).subList(1, 5));
		// The expected key joins the game key, -1 and the track key with underscores.
		assertEquals("YOUR_REYUN_GAME_KEY_-1_YOUR_REYUN_TRACK_KEY", ReYunSdkManager.getKey());
	}

	@Test
	public void lifecycleReachesTalkingDataAndSnowfish() {
		// setup runs create, start and resume. subList(1, 3) skips each logger's init line,
		// leaving resume then pause.
		ActivityController<Xianjian> game = Robolectric.buildActivity(Xianjian.class).setup();
		game.pause();
		assertEquals(asList("onResume Xianjian", "onPause Xianjian"),
				Game.logs(TalkingDataGA.TAG).subList(1, 3));
		assertEquals(asList("onResume Xianjian", "onPause Xianjian"), Game.logs("Snowfish").subList(1, 3));
	}
}
