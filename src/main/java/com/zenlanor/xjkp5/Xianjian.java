/*
 * Hosts the Cocos2d-x game and connects it to Game602SDK for login, payment, exit and the floating
 * window, to ShareSDK for sharing, to TalkingDataGA and SFOnlineHelper for lifecycle tracking, and
 * to NotifyService for local notifications. Java talks to Lua only through commonPostEvent and
 * launcherPostEvent, which queue "name#params" strings onto the GL thread for the handles that Lua
 * registered with setCallBackFun and setLauncherCallBackFun. Until a handle is registered, events
 * sent to it are dropped. Web view, sharing and login work is moved to the UI thread with
 * runOnUiThread. The static helpers depend on actInstance, which is set in onCreate. Photo picking
 * runs from openPhoto through onActivityResult to saveMyBitmap, which scales and compresses the
 * image against the limit fields and reports the saved file back as a photoPath event.
 */
package com.zenlanor.xjkp5;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.teldelin.gamesdk.Game602SDK;
import com.teldelin.gamesdk.open.UGameListener;
import com.teldelin.gamesdk.open.UGameOrientation;
import com.teldelin.gamesdk.open.UGameState;
import com.teldelin.gamesdk.open.UGameSwtichLoginListener;
import com.teldelin.gamesdk.view.FloatView;
import com.mob.MobSDK;
import com.snowfish.cn.ganga.base.IUtils;
import com.snowfish.cn.ganga.base.SFActionCallback;
import com.snowfish.cn.ganga.base.SFLuaAdaper;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.tendcloud.tenddata.TalkingDataGA;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.cocos2dx.utils.PSNative;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util.NotifyService;
import util.ReYunSdkManager;
import util.SDKManager;

public class Xianjian extends Cocos2dxActivity {

	private String access_token;
	private String channelOid;
	private String gameUid;

	/**
	 * Created by showFloat only after a successful login, so it stays null until then; onResume
	 * and onDestroy check it for that reason.
	 */
	private FloatView floatView;

	static {
		// Runs once when the class is initialised, before any instance exists, so the engine's
		// native code is loaded before onCreate reaches the Cocos2dx base class.
		System.loadLibrary("game");
	}

	/**
	 * Registered in initBroadcast and unregistered in onDestroy; it is only active between those
	 * two calls.
	 */
	public BroadcastReceiver mBR;

	/**
	 * Shared by every static helper, which runs on the GL thread and reaches the activity through
	 * this field; it is assigned only on a launch that does not bring an existing task to the
	 * front.
	 */
	public static Activity actInstance;
	/**
	 * A value of -1 means no Lua handler is registered, and commonPostEvent then drops events;
	 * setCallBackFun replaces it.
	 */
	public static int luaFuncHandle = -1;
	/**
	 * The launcher's own Lua handler, kept apart from luaFuncHandle so launcher events never reach
	 * the game handler; -1 means none is registered.
	 */
	public static int LauncherFuncHandle = -1;

	public static int luaResetFunID;
	private int isPush = 0;
	private int isPushLauncher = 0;

	private String vipLevel = "0";
	private String jewel = "0"; // 元宝

	private static String hostJsonData = "";
	/**
	 * A full-screen container placed over the GL view in onCreate; every web view created by
	 * displayWebView is added to it.
	 */
	private LinearLayout _webLayout;
	private WebView _webView;
	/**
	 * Filled from IUtils in onCreate and copied into ReYunSdkManager there.
	 */
	private String channelID = "";

	public Handler handler = new Handler();

	public static Object getJavaActivity() {
		return actInstance;
	};

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Log.d("onKeyDown", "onKeyDown");
		boolean result = false;
		// Back is always consumed: Lua is told with KEYCODE_BACK, then the SDK exit flow starts,
		// and the activity finishes only if that flow reports success.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					commonPostEvent("KEYCODE_BACK", "");
					exitGame();
				}
			});
			result = true;
		} else if (keyCode == KeyEvent.KEYCODE_BACK && _webView != null) {
			result = false;
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	@SuppressLint("SetJavaScriptEnabled")
	public void displayWebView(final int x, final int y, final int width,
			final int height) {

		runOnUiThread(new Runnable() {
			@SuppressLint("SetJavaScriptEnabled")
			@Override
			public void run() {
				// Needs _webLayout, so onCreate must have taken its first-launch branch; each call
				// removes the previous view, creates a new one and points _webView at it.
				removeWebView();
				_webView = new WebView(actInstance);
				_webLayout.addView(_webView);
				// addView gives the child LinearLayout.LayoutParams, so the cast holds; the
				// margins position it inside the full-screen layout, e.g. x=100, y=50 puts its
				// top-left corner 100 px right and 50 px down.
				LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) _webView
						.getLayoutParams();
				linearParams.leftMargin = x;
				linearParams.topMargin = y;
				linearParams.width = width;
				linearParams.height = height;
				_webView.setLayoutParams(linearParams);
				// A transparent background lets the game show around and through the page.
				_webView.setBackgroundColor(Color.TRANSPARENT);
				_webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
				_webView.getSettings().setAppCacheEnabled(false);
				_webView.getSettings().setJavaScriptEnabled(true);
				CookieManager.getInstance().setAcceptCookie(true);
				_webView.setWebViewClient(new WebViewClient() {
					@Override
					public boolean shouldOverrideUrlLoading(WebView view,
							String url) {
						// Returning false lets the WebView load every navigation itself instead of
						// handing it to another app.
						return false;
					}
				});
			}
		});

	}

	public void updateURL(final String url) {
		runOnUiThread(new Runnable() {
			public void run() {
				// Needs a view from displayWebView; when both are called from the same non-UI
				// thread, they queue in order, so this load runs after the view exists.
				_webView.loadUrl(url);
			}
		});
	}

	public void removeWebView() {
		runOnUiThread(new Runnable() {
			public void run() {
				// The null check makes repeated calls harmless; destroy releases the view's
				// resources after it leaves the layout.
				if (_webView != null) {
					_webLayout.removeView(_webView);
					_webView.destroy();
					_webView = null;
				}

			}
		});
	}

	public void verifyTokenBack(String game_uid, String channel_oid,
			String access_token, String gameName, boolean isSuccess) {
	}

	public void verifyTokenFail() {
	}

	/**
	 * Equal to Activity.RESULT_CANCELED, so onActivityResult handles any other result code,
	 * including RESULT_OK (-1).
	 */
	public static final int NONE = 0;
	public static final int PHOTOGRAPH = 1011;// 拍照
	public static final int PHOTOZOOM = 1012; // 缩放
	public static final int PHOTORESULT = 1013;// 结果

	public static final String IMAGE_UNSPECIFIED = "image/*";
	/**
	 * The limits read by scaleBitMap and saveMyBitmap; openPhoto overwrites them only with
	 * positive values, and the values persist across later picks.
	 */
	public float limitWidth = 1136;
	public float limitHeight = 640;
	public float limitkb = 100;
	/**
	 * The path of the last image saveMyBitmap wrote.
	 */
	public static String iconPath = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// SDKs are set up only when this launch did not just bring an existing task to the front;
		// otherwise this instance only logs, leaving actInstance and _webLayout as they were.
		if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) == 0) {

			channelID = IUtils.getChannelId(Xianjian.this);

			// Assigned before any SDK starts, so callbacks that call commonPostEvent find the
			// activity.
			actInstance = this;
			_webLayout = new LinearLayout(this);
			actInstance.addContentView(_webLayout, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

			PSNative.init(this);
			SDKManager.init(this);
			// Both keys come from manifest meta-data; a missing key makes onGetMetaValue return
			// null.
			TalkingDataGA.init(this, onGetMetaValue("TD_AppID"),
					onGetMetaValue("TDGA_CHANNEL_ID"));
			ReYunSdkManager.mContext = this;
			ReYunSdkManager.channelID = channelID;

			getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
			initYouXunSDK();
			initBroadcast();
			initSFsdk();
			initShareSDK();
		} else {
			Log.d("CocosReCreate", this + "");
		}

	}

	/**
	 * 游迅SDK初始化
	 */
	private void initYouXunSDK() {
		// Only after a successful init is the account-switch listener installed; it sends
		// cyLoginOut so Lua logs the current player out.
		Game602SDK.getInstance().initSDK(Xianjian.this, "game602",
				UGameOrientation.LANDSCAPE, new UGameListener<String>() {
					@Override
					public void callback(int state, String msg,
							String game_channel_id) {
						if (state == UGameState.SUCCESS) {
							Game602SDK.getInstance().setuGameSwtichLoginListener(new UGameSwtichLoginListener() {
								/**
								 * 切换账号时通知游戏登出
								 */
								@Override
								public void callSwtick() {
									commonPostEvent("cyLoginOut", "");
								}
							});
						}
					}
				});
	}

	/**
	 * 显示悬浮窗
	 */
	private void showFloat() {
		// 创建悬浮框对象
		floatView = Game602SDK.getInstance().createFloat(Xianjian.this);
		// 初始化悬浮窗
		floatView.initAndShow();
	}

	/**
	 * 隐藏悬浮窗
	 */
	private void hideFloat(){
		floatView.hideFloat();
		floatView.destory();
	}

	public void initSFsdk() {
		// SDK actions arrive through runOnGLThread, so they run on the same thread as the Lua
		// engine.
		SFLuaAdaper.init(Xianjian.this, new SFActionCallback() {
			public void callback(Runnable runnable) {
				runOnGLThread(runnable);
			}
		});
	}

	public void initShareSDK() {
		MobSDK.init(this, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
	}

	public void showShare(final String platForm, final String title,
			final String content, final String image, final String wxurl,
			final String qqSite, final String qqurl) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				OnekeyShare oks = new OnekeyShare();
				Log.d("分享", platForm + " " + image + " " + title + " " + content
						+ " " + wxurl);
				// imagePath是图片的本地路径
				oks.setImagePath(image);
				oks.setSite(qqSite);
				oks.setSiteUrl(qqSite);
				// "1" selects QZone, "2" SinaWeibo, "3" Wechat and "4" WechatMoments; any other
				// value sets no platform.
				if ("1".equals(platForm)) {
					oks.setPlatform(QZone.NAME);
				} else if ("2".equals(platForm)) {
					oks.setPlatform(SinaWeibo.NAME);
				} else if ("3".equals(platForm)) {
					oks.setPlatform(Wechat.NAME);
				} else if ("4".equals(platForm)) {
					oks.setPlatform(WechatMoments.NAME);
				}

				// Errors and cancels both send SHARE_FAIL, so Lua cannot tell them apart; only
				// onComplete sends SHARE_SUCCESS.
				oks.setCallback(new PlatformActionListener() {
					@Override
					public void onError(Platform platform, int action,
							Throwable throwable) {
						throwable.printStackTrace();
						Log.d("分享", "错误" + action);
						commonPostEvent("SHARE_FAIL", "");
					}

					@Override
					public void onComplete(Platform platform, int action,
							HashMap<String, Object> stringObjectHashMap) {
						Log.d("分享", "成功");
						commonPostEvent("SHARE_SUCCESS", "");
					}

					@Override
					public void onCancel(Platform platform, int action) {
						Log.d("分享", "取消");
						commonPostEvent("SHARE_FAIL", "");
					}

				});

				// 启动分享
				oks.show(Xianjian.this);
			}
		});
	}

	public void initBroadcast() {
		mBR = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				// Any broadcast with the "listener" action starts NotifyService; onDestroy sends
				// exactly such a broadcast.
				startService(new Intent(Xianjian.this, NotifyService.class));
			}
		};
		IntentFilter mIF = new IntentFilter();
		mIF.addAction("listener");
		registerReceiver(mBR, mIF);
	}

	public void initUMShareSDK() {
	}

	public void openShare(final String title, final String text,
			final String url_, final String imageUrl) {
	}

	public void setCallBackFun(final int funcHandle) {
		// Stored statically so commonPostEvent, which is static, can reach it from any thread.
		luaFuncHandle = funcHandle;
	}

	public static void commonPostEvent(final String eventName,
			final String params) {
		// Events sent before onCreate has set actInstance are silently dropped.
		if (null != actInstance) {
			((Cocos2dxActivity) actInstance).runOnGLThread(new Runnable() {
				@Override
				public void run() {
					// An event with a null name or null params is dropped, so callers pass "" when
					// there are no params; e.g. ("photoPath", "/x.jpg") reaches Lua as
					// "photoPath#/x.jpg".
					if (-1 != luaFuncHandle && null != eventName
							&& null != params) {
						Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
								luaFuncHandle, eventName + '#' + params);
					}
				}
			});
		}
	}

	public void setLauncherCallBackFun(final int launcherFuncHandle) {
		LauncherFuncHandle = launcherFuncHandle;
	}

	/**
	 * Returns "" when the package info or its meta-data bundle is missing or the lookup throws,
	 * and returns null when the bundle lacks the key or holds a non-string value under it.
	 */
	public String onGetMetaValue(String metaKey) {
		Bundle metaData = null;
		String metaValue = "";
		try {
			ApplicationInfo ai = getPackageManager().getApplicationInfo(
					getPackageName(), PackageManager.GET_META_DATA);
			if (null != ai) {
				metaData = ai.metaData;
			}
			if (null != metaData) {
				metaValue = metaData.getString(metaKey);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return metaValue;
	}

	/**
	 * Requires actInstance to be set. Params are not checked, so a null params value is sent as
	 * the text "null", e.g. "sdkGateInfo#null".
	 */
	public static void launcherPostEvent(final String eventName,
			final String params) {
		((Cocos2dxActivity) actInstance).runOnGLThread(new Runnable() {
			@Override
			public void run() {
				if (-1 != LauncherFuncHandle) {
					Cocos2dxLuaJavaBridge.callLuaFunctionWithString(
							LauncherFuncHandle, eventName + '#' + params);
				}
			}
		});
	}

	public void doRequestSDKGate() {
		isPush = 1;
		// The gate data goes to the launcher handler, not the game handler, and is dropped if no
		// launcher handle is registered.
		launcherPostEvent("sdkGateInfo", hostJsonData);
	}

	@Override
	protected void onDestroy() {
		Log.d("onDestroy", "System.exit");
		super.onDestroy();
		Intent intent = new Intent();
		intent.setAction("listener");
		sendBroadcast(intent);
		// An instance that only brought the task to the front never registered the receiver.
		if (mBR != null) {
			unregisterReceiver(mBR);
		}
		SFOnlineHelper.onDestroy(Xianjian.this);
		if (floatView !=null) {
			floatView.destory();
		}
		// Ends the whole process once cleaned up, so the native engine and the static fields such
		// as actInstance do not outlive this activity.
		System.exit(0);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The SFOnlineHelper lifecycle calls mirror each Activity callback, so they must stay
		// paired with the matching super call.
		SFOnlineHelper.onStop(Xianjian.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		TalkingDataGA.onResume(this);
		SFOnlineHelper.onResume(Xianjian.this);
		// The float exists only after login, so resume runs only once it has been shown.
		if (floatView !=null) {
			floatView.resume();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		TalkingDataGA.onPause(this);
		SFOnlineHelper.onPause(Xianjian.this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		SFOnlineHelper.onRestart(Xianjian.this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		Log.e("onActivityResult", "Start:" + requestCode + " resultCode:"
				+ resultCode);
		// Cancelled pickers and cameras return NONE and are ignored entirely.
		if (resultCode != NONE) {
			// 拍照
			if (requestCode == PHOTOGRAPH) {
				Log.e("onActivityResult", "PHOTOGRAPH");
				// The camera result is read from a fixed file in the app's files directory rather
				// than from the returned intent, which often carries no data for captures.
				File picture = new File(getFilesDir() + "/"
						+ "@cc_cameraCache" + ".jpg");
				Uri uri = Uri.fromFile(picture);
				startPhotoZoom(uri);
			}
			if (data != null) {
				// 读取相册缩放图片
				if (requestCode == PHOTOZOOM) {
					Log.e("onActivityResult", "读取相册缩放图片");
					startPhotoZoom(data.getData());
				}
				// 处理结果
				if (requestCode == PHOTORESULT) {
					Log.e("onActivityResult", "处理结果");
					if (data.getData() != null) {
						saveMyBitmap(data.getData());
					}
				}

				// The base class sees only results that are not cancelled and carry data.
				super.onActivityResult(requestCode, resultCode, data);
			}
		}
	}

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		final Cocos2dxGLSurfaceView glSurfaceView = new Cocos2dxGLSurfaceView(this);
		// Xianjian should create stencil buffer
		glSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		return glSurfaceView;
	}

	private void realName(){
		Game602SDK.getInstance().callRealNameVertify(Xianjian.this, new UGameListener<String>() {
			@Override
			public void callback(int state, String msg, String data) {
			}
		});
	}

	public void login() {
		try {
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Game602SDK.getInstance().login(Xianjian.this, true,new UGameListener<String>() {
								@Override
								public void callback(int state, String msg,	String session_token) {
									// On success Lua gets the session token via cySDKLoginSuc, the
									// floating window appears, and real-name verification starts
									// only if the SDK reports none.
									if (state == UGameState.SUCCESS) {
										commonPostEvent("cySDKLoginSuc", session_token);
										showFloat();
										boolean isRealName  = Game602SDK.getInstance().checkRealName(Xianjian.this);
										if (!isRealName) {
											realName();
										}
									}
								}
							});
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void logout() {
	}

	private void exitGame() {
		Game602SDK.getInstance().exitGame(this, new UGameListener<String>() {
			@Override
			public void callback(int state, String msg, String data) {
				// Any result other than SUCCESS leaves the game running.
				if (state == UGameState.SUCCESS){
					finish();
				}
			}
		});
	}

	private void payWay(JSONArray channel) {
	}

	public void mbiLoginSuccess(String imei, String serverId) {
		try {
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void changeUserBack(String data) {
		String userData = "";
		try {
			JSONObject jsonData = new JSONObject(data);
			userData = jsonData.getJSONObject("data").toString();
			commonPostEvent("cyChangeUserSuc", userData);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private void sendGateMessage(String channel) {
	}

	public void requestServerList() {
		isPushLauncher = 1;
	}

	public void lancherRequestServerList() {
	}

	public void OnGameBagin(String account, String server, String roleName,
			String roleLevel, String rolePower, String guildName, String vip) {
	}

	// 注册
	public void onRegister(String roleID, String roleLevel, String roleName,
			String ctime) {
	}

	public void onLevelUp(String roleID, String roleLevel, String roleName) {
	}

	public void replaceOrder() {
		try {
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void checkChannelFunction() {
		try {
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public boolean canSwitchUser() { // 是否存在切换按钮
		return false;
	}

	public boolean canLogout() { // 是否存在注销按钮
		return false;
	}

	public void serviceCenter() {

	} // 客服

	public void userCenter() {

	} // 用户中心

	public void switchUser() {

	}

	public String getChannelid() {
		return "-1";
	}

	public String getGameChannelId() {
		return "-1";
	}

	public String getGameDeviceID() {
		return "-1";
	}

	public String getSdkVersion() {
		return "-1";
	}

	public void directURL(String gotoUrl) {
		// Null or empty URLs are ignored; any other value goes to whichever app handles
		// ACTION_VIEW, and startActivity throws ActivityNotFoundException if none does.
		if (gotoUrl != null && gotoUrl.length() > 0) {
			//调用浏览器打开
			Uri uri = Uri.parse(gotoUrl);  
	        Intent it = new Intent(Intent.ACTION_VIEW, uri);  
	        startActivity(it); 
		}

	}

	/**
	 * 支付入口
	 * 
	 * @param orderID
	 *            支付单号
	 * @param roleID
	 *            角色ID
	 * @param uuID
	 *            玩家ID
	 * @param serverName
	 *            服务器名称
	 * @param serverID
	 *            服务器ID
	 * @param price
	 *            商品价格
	 * @param count
	 *            商品数量
	 * @param itemName
	 *            商品名称
	 * @param others
	 *            拓展参数
	 */
	public void pay(final String orderID, final String goodID,
			final String coGoodID, final String roleID, final String uuID,
			final String roleName, final String roleLevel,
			final String serverName, final String serverID,
			final String price, final String count, final String itemName,
			final String bmonthcard, final String others, final String myGoodID,
			final String vip, final String yuanbao) {
		try {
			HashMap<String,String> params = new HashMap<>();
			// 商品名称
			params.put("subject", itemName);
			// 总价格（单位：分）
			String priceStr = String.valueOf(Math.round(Float.parseFloat(price)*100));
			params.put("total_fee", priceStr);
			// 支付单号
			params.put("game_sn", orderID);
			Log.e("dopay", itemName + "price" + priceStr + "orderID" + orderID + roleID + goodID);
			// 透传参数:角色ID | 用户ID | 服务器ID | 商品ID
			params.put("game_param", roleID + "|" + uuID + "|" + serverID + "|" + goodID);
			Game602SDK.getInstance().pay(this,params);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void CyEvent(String eventID) {

	}

	public float getValidStorageSize() {
     	float totalSpace = 0.0f;
    	File path = null;
		try {
			ApplicationInfo appInfo = actInstance.getPackageManager()
					.getApplicationInfo(actInstance.getPackageName(), 0);
			// Apps installed on external storage are measured only while it is mounted and
			// otherwise report 0; other apps always measure the external directory. A failed
			// package lookup also returns 0.
			if ((appInfo.flags & ApplicationInfo.FLAG_EXTERNAL_STORAGE) != 0) {
				String sdcard = Environment.getExternalStorageState();
				if (android.os.Environment.MEDIA_MOUNTED.equals(sdcard)) {
					path = Environment.getExternalStorageDirectory();
					StatFs stat = new StatFs(path.getPath());
					BigDecimal blockSize = new BigDecimal(stat.getBlockSize());
					BigDecimal availableBlocks = new BigDecimal(
							stat.getAvailableBlocks());// 可用硬盘的大小
					BigDecimal constant = new BigDecimal(1048576);
					BigDecimal AvailableMemory = blockSize
							.multiply(availableBlocks);
					// Free bytes divided by 1048576 give MB, e.g. 4096-byte blocks × 262144 free =
					// 1073741824 bytes = 1024 MB. Dividing by a power of two always gives an exact
					// decimal, so divide without a scale cannot throw.
					totalSpace = AvailableMemory.divide(constant).floatValue();
				}
			} else {
				path = Environment.getExternalStorageDirectory();
				StatFs stat = new StatFs(path.getPath());
				BigDecimal blockSize = new BigDecimal(stat.getBlockSize());
				BigDecimal availableBlocks = new BigDecimal(
						stat.getAvailableBlocks());// 可用硬盘的大小
				BigDecimal constant = new BigDecimal(1048576);
				BigDecimal AvailableMemory = blockSize
						.multiply(availableBlocks);
				totalSpace = AvailableMemory.divide(constant).floatValue();

			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	return totalSpace;
	}

	public float getTotalMemory() {
		String meminfoPath = "/proc/meminfo";//系统内存信息文件

		float result = 0;
		try {
			FileReader fr = new FileReader(meminfoPath);
			BufferedReader localBufferedReader = new BufferedReader(fr, 2048);
			String firstLine = localBufferedReader.readLine();//读取meminfo第一行，系统总内存大小
			// The first meminfo line looks like "MemTotal: 3882032 kB"; stripping every non-digit
			// leaves 3882032.
			String subStr = firstLine.substring(firstLine.indexOf("MemTotal:"));
			localBufferedReader.close();

			float totalKb = Float.parseFloat(subStr.replaceAll("\\D+", ""));
	        Log.i("cocos2d-x debug info","-------------------------------------------------------"+1.0f*totalKb/1024);
	        Log.i("cocos2d-x debug info","-------------------------------------------------------"+totalKb/1024/1024);
			// kB divided by 1024 twice gives GB, e.g. 3882032 / 1048576 ≈ 3.70.
			result = totalKb/1024/1024;
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	public float getMaxCpuFreq() {
		String result = "";
		ProcessBuilder cmd;
		try {
			String[] args = { "/system/bin/cat",
					"/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq" };
			cmd = new ProcessBuilder(args);

			Process process = cmd.start();
			InputStream in = process.getInputStream();
			byte[] buffer = new byte[24];
			while (in.read(buffer) != -1) {
				// A value shorter than 24 bytes leaves zero bytes at the end of the buffer; trim
				// later removes them, because it strips every char up to U+0020.
				result = result + new String(buffer);
			}
			in.close();
		} catch (IOException ex) {
			ex.printStackTrace();
			result = "0";
		}
		// The file holds kHz, so dividing by 1000000 gives GHz, e.g. 1804800 becomes 1.8048.
		return Float.parseFloat(result.trim())/1000000;
	}
	
	/**
	* 获取Cpu型号的方法
	*
	* @return String型的Cpu型号
	*/
	public String getCpuName() {
		try {
			// cpu信息文件
			String filePath = "/proc/cpuinfo";
			String content = null;
			FileReader fr = new FileReader(filePath);
			BufferedReader br = new BufferedReader(fr);
			// 逐行查找Hardware所在行
			while ((content = br.readLine()) != null) {
				if (content.contains("Hardware")) {
					// Returns the text after the first colon on the first line containing
					// "Hardware", leading space included, e.g. "Hardware\t: X" gives " X"; it
					// returns null if no line matches or reading fails.
					String cpuName = content.split(":")[1];
					br.close();
					return cpuName;
				}
			}
			br.close();
		} catch (IOException e) {
		}
		return null;
	}

	public void openPhoto(float width, float height, float kb) {
		Log.e("openPhoto", "width:" + width + " height:" + height + " kb:" + kb);
		if (width > 0) {
			limitWidth = width;
		}
		if (height > 0) {
			limitHeight = height;
		}
		if (kb > 0) {
			limitkb = kb;
		}
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				IMAGE_UNSPECIFIED);
		// Uses PHOTORESULT, so the picked image goes straight to saveMyBitmap without passing
		// through startPhotoZoom.
		startActivityForResult(intent, PHOTORESULT);
	}

	public static void openCamera() {
		Log.e("openCamera", "1");
	}

	public void startPhotoZoom(Uri uri) {
	}

	public Bitmap scaleBitMap(String picPath) {
		// 获取这个图片的宽和高
		BitmapFactory.Options options = new BitmapFactory.Options();
		// A bounds-only decode returns no bitmap but fills outWidth and outHeight.
		options.inJustDecodeBounds = true;
		Bitmap bitmap = BitmapFactory.decodeFile(picPath, options);
		options.inJustDecodeBounds = false;
		int width = options.outWidth;
		int height = options.outHeight;
		int calc = 0;
		Log.e("bitmap:width,height", width + " " + height);
		// The loop halves until both sides fit within the limits, e.g. 4000x3000 against 1136x640
		// passes 2000x1500 and 1000x750 and stops at 500x375 with calc 3, giving inSampleSize 8.
		// An unreadable file reports -1 sizes, skips the loop, and the second decode returns null.
		while (width > limitWidth || height > limitHeight) {
			calc++;
			width = width / 2;
			height = height / 2;
		}
		Log.e("bitmap:width,height", width + " " + height);
		options.inSampleSize = (int) Math.pow(2, calc);
		// inSampleSize 的单位是2的次幂
		Log.e("bitmap:inSampleSize", " " + options.inSampleSize);
		// 重新读入图片

		bitmap = BitmapFactory.decodeFile(picPath, options);
		return bitmap;
	}

	public void saveMyBitmap(Uri contentURI) {
		// 将图片压缩后保存到应用文件目录
		Cursor cursor = this.getContentResolver().query(contentURI, null, null,
				null, null);
		String imgSrcPath = null;
		// Queries the MediaStore DATA column for a file path; when the resolver cannot answer, the
		// URI's own path is used.
		if (cursor == null) { // 无法查询时直接使用uri中的路径
			imgSrcPath = contentURI.getPath();
		} else {
			int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
			// A provider without the path column, or with no row, leaves the path null.
			if (cursor.moveToFirst() && idx != -1) {
				imgSrcPath = cursor.getString(idx);
			}
			cursor.close();
		}
		Bitmap bitmap = scaleBitMap(imgSrcPath);
		// An image that cannot be read from a path is neither saved nor reported.
		if (bitmap == null) {
			return;
		}

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int options = 100;

		bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
		// Quality drops by 10 on each pass until the whole-KB size is at most limitkb or quality 0
		// is reached, e.g. 350 KB at quality 100 retries at 90, 80 and so on. Integer division
		// means 100.9 KB already passes a limit of 100.
		while (baos.toByteArray().length / 1024 > limitkb && options > 0) {
			baos.reset();
			options -= 10;
			bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
			Log.e("bitmap",  ""+baos.toByteArray().length / 1024+" "+options);
		}
		try {
			// A random UUID in the name means each save writes a new file instead of overwriting
			// an earlier one.
			String path = getFilesDir() + "/" + "@ci_"
					+ UUID.randomUUID().toString() + ".jpg";
			OutputStream stream = new FileOutputStream(path);
			baos.writeTo(stream);
			stream.close();
			baos.flush();
			baos.close();
			iconPath = path;
			// Lua receives the absolute path as "photoPath#<path>"; iconPath keeps the same value
			// on the Java side.
			commonPostEvent("photoPath", path);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void pushLocalNotify(int type, int id, String content,
			String time) {
		// NotifyService receives the four arguments as strings in the order type, id, content,
		// time under the "obj" extra.
		String[] obj = { type+"", id+"",content, time};
		Intent intent = new Intent(Xianjian.this, NotifyService.class);
		intent.putExtra("obj", obj);
		Xianjian.this.startService(intent);
	}

	public void removeLocalNotify(int id) {
		Intent intent = new Intent(Xianjian.this, NotifyService.class);
		// Sends the id as an int extra under "removeid", separate from the "obj" extra used to
		// schedule a notification.
		intent.putExtra("removeid", id);
		Xianjian.this.startService(intent);
	}

	/**
	 * @param context
	 * @param serviceName
	 *            是包名+服务的类名
	 * @return true代表正在运行，false代表服务没有正在运行
	 */
	public static boolean isServiceWorked(Context context, String serviceName) {
		ActivityManager myManager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningServiceInfo> runningService = myManager
				.getRunningServices(Integer.MAX_VALUE);
		// serviceName must be the fully qualified class name, e.g. "util.NotifyService"; a bare
		// class name never matches.
		for (int i = 0; i < runningService.size(); i++) {
			if (runningService.get(i).service.getClassName()
					.equals(serviceName)) {
				return true;
			}
		}
		return false;
	}


}
