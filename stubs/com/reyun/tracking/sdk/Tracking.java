/*
 * Stand-in for ReYun's install tracking service, which runs on ReYun's servers: each call is
 * recorded in logcat under the tag "Tracking", as the service would receive it.
 */
package com.reyun.tracking.sdk;

import android.content.Context;
import android.util.Log;

public class Tracking {
	public static final String TAG = "Tracking";

	private static void record(String event) {
		Log.i(TAG, event);
	}

	public static void initWithKeyAndChannelId(Context context, String appKey, String channelId) {
		record("init " + context.getClass().getSimpleName() + " " + appKey + " " + channelId);
	}

	public static void setRegisterWithAccountID(String accountId) {
		record("register " + accountId);
	}

	public static void setLoginSuccessBusiness(String accountId) {
		record("login " + accountId);
	}

	public static void setPaymentStart(String transactionId, String paymentType,
			String currencyType, float currencyAmount) {
		record("paymentStart " + transactionId + " " + paymentType + " " + currencyType + " "
				+ currencyAmount);
	}

	public static void setEvent(String eventName) {
		record("event " + eventName);
	}

	public static void exitSdk() {
		record("exit");
	}
}
