package util;

import com.zenlanor.xjkp5.Xianjian;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Starts the game activity afresh and reads what the stand-ins wrote to logcat. */
public class Game {

	static Xianjian start() {
		Xianjian.actInstance = null;
		Xianjian.luaFuncHandle = -1;
		Xianjian.LauncherFuncHandle = -1;
		return Robolectric.buildActivity(Xianjian.class).setup().get();
	}

	public static List<String> logs(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	/** What Lua received so far, as "handle name#params", once the GL thread has run its queue. */
	static List<String> lua() throws InterruptedException {
		CountDownLatch drained = new CountDownLatch(1);
		((Cocos2dxActivity) Xianjian.actInstance).runOnGLThread(drained::countDown);
		drained.await(5, TimeUnit.SECONDS);
		return logs(Cocos2dxLuaJavaBridge.TAG);
	}
}
