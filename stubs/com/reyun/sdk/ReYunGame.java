/*
 * Stand-in for ReYun's game analytics service, which runs on ReYun's servers: each call is
 * recorded in logcat under the tag "ReYunGame", as the service would receive it.
 */
package com.reyun.sdk;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import java.util.Map;

/**
 * Each call here only logs and returns, sending, queuing and checking nothing; getDeviceId reads
 * the context kept by initWithKeyAndChannelId, so a call before init throws NullPointerException.
 */
public class ReYunGame {
	public static final String TAG = "ReYunGame";

	public enum Gender {
		UNKNOWN
	}

	public enum QuestStatus {
		a, c, f
	}

	private static Context context;

	private static void record(String event) {
		Log.i(TAG, event);
	}

	public static void initWithKeyAndChannelId(Context c, String appKey, String channelId) {
		context = c;
		record("init " + c.getClass().getSimpleName() + " " + appKey + " " + channelId);
	}

	public static void setRegisterWithAccountID(String accountId, String accountType,
			Gender gender, String age, String serverId, String accountName) {
		record("register " + accountId + " " + accountType + " " + gender + " " + age + " "
				+ serverId + " " + accountName);
	}

	public static void setLoginWithAccountID(String accountId, int level, String serverId,
			String accountName, Gender gender, String age) {
		record("login " + accountId + " " + level + " " + serverId + " " + accountName + " "
				+ gender + " " + age);
	}

	public static void setPaymentStart(String transactionId, String paymentType,
			String currencyType, float currencyAmount, float virtualCoinAmount, String iapName,
			int iapAmount) {
		record("paymentStart " + transactionId + " " + paymentType + " " + currencyType + " "
				+ currencyAmount + " " + virtualCoinAmount + " " + iapName + " " + iapAmount);
	}

	public static void setEconomy(String itemName, int itemAmount, float itemTotalPrice) {
		record("economy " + itemName + " " + itemAmount + " " + itemTotalPrice);
	}

	public static void setQuest(String questId, QuestStatus questStatus, String questType) {
		record("quest " + questId + " " + questStatus + " " + questType);
	}

	public static void setEvent(String eventName, Map<String, String> extra) {
		record("event " + eventName + " " + extra);
	}

	public static void exitSdk() {
		record("exit");
	}

	/**
	 * The ANDROID_ID of the device given at init.
	 */
	public static String getDeviceId() {
		return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
	}
}
