/*
 * Stand-in for the game platform's SDK entry, whose sign-in, payment and real-name services run
 * on the platform's servers and are not rebuilt here. initSDK hands DataCenter what the platform
 * would send; login signs a player in with a fresh session token; pay charges nothing (it answers
 * unpaid); exitGame and createFloat show the project's own ExitDialog and FloatView.
 */
package com.teldelin.gamesdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.teldelin.gamesdk.data.DataCenter;
import com.teldelin.gamesdk.entity.ExitInfo;
import com.teldelin.gamesdk.entity.http.MenuItemEntity;
import com.teldelin.gamesdk.open.UGameListener;
import com.teldelin.gamesdk.open.UGameOrientation;
import com.teldelin.gamesdk.open.UGameState;
import com.teldelin.gamesdk.open.UGameSwtichLoginListener;
import com.teldelin.gamesdk.view.ExitDialog;
import com.teldelin.gamesdk.view.FloatView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.UUID;

public class Game602SDK {
	private static final String TAG = "Game602SDK";
	private static final Game602SDK instance = new Game602SDK();

	private UGameSwtichLoginListener swtichLoginListener;
	private FloatView floatView;
	/**
	 * The signed-in player's session, null while nobody is signed in.
	 */
	private String sessionToken;
	private boolean realName;

	public static Game602SDK getInstance() {
		return instance;
	}

	/**
	 * A new init starts with nobody signed in.
	 */
	public void initSDK(Activity activity, String channel, UGameOrientation orientation,
			UGameListener<String> listener) {
		sessionToken = null;
		realName = false;
		swtichLoginListener = null;
		DataCenter.getInstance().setExitInfo(new ExitInfo(null, "http://games.example/exit"));
		LinkedList<MenuItemEntity> items = new LinkedList<MenuItemEntity>();
		items.add(new MenuItemEntity("账号", "http://games.example/account", 0));
		items.add(new MenuItemEntity("消息", "http://games.example/message", 2));
		items.add(new MenuItemEntity("礼包", "http://games.example/gift", 1));
		items.add(new MenuItemEntity("客服", "http://games.example/service", 0));
		DataCenter.getInstance().setMenuItems(items);
		listener.callback(UGameState.SUCCESS, "init " + orientation, channel);
	}

	public void setuGameSwtichLoginListener(UGameSwtichLoginListener listener) {
		swtichLoginListener = listener;
	}

	/**
	 * A login while a player is signed in is an account switch, which the switch listener hears
	 * of first.
	 */
	public void login(Activity activity, boolean autoLogin, UGameListener<String> listener) {
		if (sessionToken != null && swtichLoginListener != null) {
			swtichLoginListener.callSwtick();
		}
		sessionToken = UUID.randomUUID().toString();
		listener.callback(UGameState.SUCCESS, "login", sessionToken);
	}

	public boolean checkRealName(Context context) {
		return realName;
	}

	public void callRealNameVertify(Activity activity, UGameListener<String> listener) {
		Log.i(TAG, "real-name verification for " + sessionToken);
		realName = true;
		listener.callback(UGameState.SUCCESS, "verified", sessionToken);
	}

	public void pay(Activity activity, HashMap<String, String> params) {
		Log.i(TAG, "order " + params + " not charged");
	}

	public void exitGame(Activity activity, UGameListener<String> listener) {
		new ExitDialog(activity, listener).show();
	}

	public FloatView createFloat(Activity activity) {
		if (floatView != null) {
			floatView.destory();
		}
		floatView = new FloatView(activity);
		return floatView;
	}

	public FloatView getFloatView() {
		return floatView;
	}
}
