/*
 * An Application subclass that keeps a static reference to itself and offers static wrappers
 * around TalkingData game analytics calls for accounts, virtual currency, items, missions and
 * custom events. The account setters share one lazily created TDGAAccount, which checkAccount
 * builds from the last id given to setAccount. Almost every wrapper catches any exception and only
 * prints its stack trace, so callers never see analytics failures; adEvent and onCustomEvent are
 * the exceptions. The ad-prefixed hooks record nothing: they are empty or only parse their numeric
 * strings. getDeviceID depends on onCreate having run first.
 */
package com.gameanalytics.td;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.teldelin.gamesdk.Game602Application;
import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAItem;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TDGAVirtualCurrency;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

public class DCApplication extends Game602Application {

	/**
	 * Set in onCreate and never cleared, so it is null until then.
	 */
	private static DCApplication App = null;

	/**
	 * Talking data analytics
	 */
	private static TDGAAccount mAccount = null;
	/**
	 * Remembers the last id passed to setAccount so that checkAccount can build the account from
	 * it.
	 */
	private static String accountId_ = "";

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned after the parent's onCreate; until then getApp returns null and getDeviceID
		// passes null to TalkingData.
		App = this;

	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}

	/**
	 * Returned as Object, so callers must cast it before using it as a Context.
	 */
	public static Object getApp() {
		return App;
	}

	@Override
	public void attachBaseContext(Context base) {
		super.attachBaseContext(base);
	}

	/**
	 * 当加载完成时回调
	 */
	public void onFinishLoaded(long beginTime) {
	}

	/**
	 * 当注册界面时回调
	 */
	public void onEnterRegisterPage() {
	}

	/**
	 * 当登录界面时回调
	 */
	public void onEnterLoginPage() {
	}

	/**
	 * 账号未创建时，用已保存的账号ID创建
	 */
	static void checkAccount() {
		try {
			// An account is created here only when none exists; setAccount replaces it whenever it
			// is called directly.
			if (mAccount == null)
				setAccount(accountId_);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @param ud
	 *            账号
	 */
	static void setAccount(String ud) {
		try {
			// The id is stored before the TalkingData call, so it is kept even if that call throws
			// and mAccount stays unchanged.
			accountId_ = ud;
			mAccount = TDGAAccount.setAccount(ud);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @param nAcctType
	 *            账号类型在AccountType中的序号
	 */
	static void setAccountType(int nAcctType) {
		try {
			// Each setter calls checkAccount first so that it works even if setAccount was never
			// called; if mAccount is still null afterwards, the NullPointerException from the next
			// line is caught by the same handler.
			checkAccount();
			// The int is an index into AccountType.values(), so its meaning follows the enum's
			// declaration order; an index out of range throws and is swallowed.
			mAccount.setAccountType(TDGAAccount.AccountType.values()[nAcctType]);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @param accountName
	 *            昵称
	 */
	static void setAccountName(String accountName) {
		try {
			checkAccount();
			mAccount.setAccountName(accountName);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @param nLevel
	 *            等级
	 */
	static void setLevel(int nLevel) {
		try {
			checkAccount();
			mAccount.setLevel(nLevel);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @param nGender
	 *            性别
	 */
	static void setGender(int nGender) {
		try {
			checkAccount();
			// 2为女性，其余为男性
			if (nGender == 2)
				mAccount.setGender(TDGAAccount.Gender.FEMALE);
			else
				mAccount.setGender(TDGAAccount.Gender.MALE);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @param nAge
	 *            年龄
	 */
	static void setAge(int nAge) {
		try {
			checkAccount();
			mAccount.setAge(nAge);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * @param gameServer
	 *            服务器名称
	 */
	static void setGameServer(String gameServer) {
		try {
			checkAccount();
			mAccount.setGameServer(gameServer);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获得TalkingData设备号
	 * 
	 */
	static String getDeviceID() {
		// Keeps the initial value if the TalkingData lookup throws.
		String deviceID = "";
		try {
			deviceID = TalkingDataGA.getDeviceId(App);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return deviceID;
	}

	/**
	 * =================================================================<br>
	 * <br>
	 * 事件监听 <br>
	 * <b>@param orderId</b>订单ID <br>
	 * <b>@param iapId</b>道具名称 <br>
	 * <b>@param currencyAmount</b>真实货币数量 <br>
	 * <b>@param currencyType</b>真实货币类型 <br>
	 * <b>@param virtualCurrencyAmount</b>虚拟货币数量 <br>
	 * <b>@param paymentType</b>支付方式 <br>
	 * =================================================================
	 */
	public static void onChargeRequest(String orderId, String iapId,
			float currencyAmount, String currencyType,
			float virtualCurrencyAmount, String paymentType) {
		try {
			// Both amounts are widened from float to double to match the TalkingData call.
			TDGAVirtualCurrency.onChargeRequest(orderId, iapId,
					currencyAmount, currencyType,
					virtualCurrencyAmount, paymentType);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * =================================================================<br>
	 * <br>
	 * 事件监听 <br>
	 * <b>@param orderId</b>订单ID <br>
	 * =================================================================
	 */
	public static void onChargeSuccess(String orderId) {
		try {
			TDGAVirtualCurrency.onChargeSuccess(orderId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * =================================================================<br>
	 * <br>
	 * 事件监听 <br>
	 * <b>@param virtualCurrencyAmount</b>虚拟货币数量 <br>
	 * <b>@param reason</b>游戏原因 <br>
	 * =================================================================
	 */
	public static void onReward(float virtualCurrencyAmount, String reason) {
		try {
			TDGAVirtualCurrency.onReward(virtualCurrencyAmount, reason);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * =================================================================<br>
	 * <br>
	 * 事件监听 <br>
	 * <b>@param item</b>道具名称 <br>
	 * <b>@param itemNumber</b>道具的数量 <br>
	 * <b>@param priceInVirtualCurrency</b>道具价格 <br>
	 * =================================================================
	 */
	public static void onPurchase(String item, int itemNumber,
			float priceInVirtualCurrency) {
		try {
			// Only the price is widened to double; the item count passes through as an int.
			TDGAItem.onPurchase(item, itemNumber,
					priceInVirtualCurrency);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * =================================================================<br>
	 * <br>
	 * 事件监听 <br>
	 * <b>@param item</b>道具名称 <br>
	 * <b>@param itemNumber</b>道具的数量 <br>
	 * =================================================================
	 */
	public static void onUse(String item, int itemNumber) {
		try {
			TDGAItem.onUse(item, itemNumber);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * =================================================================<br>
	 * <br>
	 * 事件监听 <br>
	 * <b>@param missionId</b>任务名称 <br>
	 * =================================================================
	 */
	public static void onBegin(String missionId) {
		try {
			TDGAMission.onBegin(missionId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * =================================================================<br>
	 * <br>
	 * 事件监听 <br>
	 * <b>@param missionId</b>任务名称 <br>
	 * =================================================================
	 */
	public static void onCompleted(String missionId) {
		try {
			TDGAMission.onCompleted(missionId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * =================================================================<br>
	 * <br>
	 * 事件监听 <br>
	 * <b>@param missionId</b>任务名称 <br>
	 * <b>@param cause</b> 错误<br>
	 * =================================================================
	 */
	public static void onFailed(String missionId, String cause) {
		try {
			TDGAMission.onFailed(missionId, cause);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * =================================================================<br>
	 * <br>
	 * 事件监听 <br>
	 * <b>userID</b>用户渠道ID <br>
	 * =================================================================
	 */
	public static void adRegister(String userID) {
	}

	/**
	 * =================================================================<br>
	 * <br>
	 * 事件监听 <br>
	 * <b>userID</b>用户渠道ID <br>
	 * =================================================================
	 */
	public static void adLogin(String userID) {
	}

	/**
	 * =================================================================<br>
	 * <br>
	 * 事件监听 <br>
	 * <b>aid</b>深度链接 <br>
	 * =================================================================
	 */
	public static void adReceiveDeepLink(String aid) {
	}

	/**
	 * =================================================================<br>
	 * <br>
	 * 事件监听 <br>
	 * <b>userID</b>用户渠道ID <br>
	 * <b>orderID</b>订单ID <br>
	 * <b>totalPrice</b>总价格 <br>
	 * <b>cashType</b>货币类型 <br>
	 * <b>itemCategory</b>目录 <br>
	 * <b>itemName</b>道具名称 <br>
	 * <b>unitPrice</b>单价 <br>
	 * <b>itemCount</b>数量 <br>
	 * =================================================================
	 */
	public static void adPlaceOrder(String userID, String orderID,
			String totalPrice, String cashType, String itemCategory,
			String itemName, String unitPrice, String itemCount) {
		// Only checks that the three amount strings parse as int and then drops the results; a
		// value such as "12.5" throws NumberFormatException, which is printed and otherwise
		// ignored.
		try {
			Integer.parseInt(totalPrice);
			Integer.parseInt(unitPrice);
			Integer.parseInt(itemCount);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * =================================================================<br>
	 * <br>
	 * 事件监听 <br>
	 * <b>userID</b>用户渠道ID <br>
	 * <b>orderID</b>订单ID <br>
	 * <b>payPrice</b>实际支付的金额<br>
	 * <b>cashType</b>货币类型 <br>
	 * <b>payType</b>支付类型 <br>
	 * =================================================================
	 */
	public static void adPaySuccess(String userID, String orderID,
			String payPrice, String cashType, String payType) {
		try {
			// The same parse-only check, applied to payPrice alone.
			Integer.parseInt(payPrice);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * =================================================================<br>
	 * <br>
	 * 事件监听 <br>
	 * <b>playID</b>角色名称 <br>
	 * =================================================================
	 */
	public static void adCreateRole(String playID) {
	}

	/**
	 * =================================================================<br>
	 * <br>
	 * 事件监听 <br>
	 * <b>ok</b>自定义事件编号 <br>
	 * =================================================================
	 */
	public static void adEvent(String ok) {
		// Unlike the other wrappers, this parse has no guard, so a non-numeric code throws
		// NumberFormatException to the caller; the switch has only a default and does nothing.
		int code = Integer.parseInt(ok);
		switch (code) {
		default:
			break;
		}
	}

	/**
	 * 获取AndroidManifest.xml中meta-data的值
	 * 
	 * @param key
	 * @return
	 */
	public String onGetMetaValue(String key) {
		// Keeps the initial value when the package lookup fails or when the manifest has no
		// meta-data block, because a null metaData raises a NullPointerException that is caught
		// below; it returns null when the block exists but lacks the key.
		String value = "";
		try {
			ApplicationInfo ai = getPackageManager().getApplicationInfo(
					getPackageName(), PackageManager.GET_META_DATA);
			value = ai.metaData.getString(key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return value;
	}

	public static void onCustomEvent(String eventID) {
		// The event is sent with an empty parameter map and without a try block, so any exception
		// from TalkingDataGA reaches the caller.
		Map<String, Object> listParams = new HashMap<String, Object>();
		TalkingDataGA.onEvent(eventID, listParams);
	}
}
