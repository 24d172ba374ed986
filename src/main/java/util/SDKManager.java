/*
 * Exposes a static bridge that forwards login, payment, server list, sharing, device info and
 * local notification calls to a single Xianjian instance. init must run before any forwarding
 * method, because each one dereferences mContext and throws NullPointerException while it is null.
 * Results come back from Xianjian unchanged, so this class adds no logic of its own beyond one log
 * line.
 */
package util;

import android.util.Log;

import com.zenlanor.xjkp5.Xianjian;

public class SDKManager {
    /**
     * Package-private and shared by every static method. It is set only through init.
     */
    static Xianjian mContext = null;
    public static void setCallBackFun(int handleId) {
        mContext.setCallBackFun(handleId);
    }
	
    public static void setLauncherCallBackFun(int handleId)
    {
        mContext.setLauncherCallBackFun(handleId);
    }
    
	/**
	 * All state and methods are static, so an instance carries nothing.
	 */
	public SDKManager() {

    }
    
    /**
     * A later call replaces the instance, and every forwarder then targets the newest one.
     */
    public static void init(Xianjian c){
    	mContext  = c;
    }

    public static void initSDK() {
    }

    public static void firstloginSDK() {
        // The first login goes to Xianjian.login, so the login flow and its results are handled
        // there.
        mContext.login();
    }

    public static void logout() {
       mContext.logout();
    }

    public static void OnGameBagin(String roleId, String roleName, final String roleLevel, String sociatyID, String leftMoney, String strVIP, String zoneId) { //游戏开始
        mContext.OnGameBagin(roleId, roleName, roleLevel, sociatyID, leftMoney,
                strVIP, zoneId);
    }

    public static void roleCreate(String roleId, String roleLevel, String roleName, String ctime) {//角色创建
        // Role creation reaches Xianjian as onRegister, with the arguments in the same order.
        mContext.onRegister(roleId, roleLevel, roleName, ctime);
    }

    public static void onLevelUp(String roleID, String roleLevel, String roleName) {
        mContext.onLevelUp(roleID, roleLevel, roleName);
    }

    public static void replaceOrder() {
        mContext.replaceOrder();
    }

    public static void checkChannelFunction() {
        mContext.checkChannelFunction();
    }

    public static void serviceCenter()//客服接口
    {
        mContext.serviceCenter();
    }

    public static void userCenter()//用户中心接口
    {
        mContext.userCenter();
    }

    public static void switchUser()//切换账号
    {
        mContext.switchUser();
    }

    public static void verifyTokenBack(String uin, String sessionid, String token,
                                       String strData, boolean bd) {
        // Logs only the uid and the session id, with no separator before "channel_oid"; for
        // example, uin "42" and sessionid "s1" give "game_uid: 42channel_oid s1". Token and data
        // are not logged.
        Log.d("verifyTokenBack", "game_uid: " + uin+"channel_oid "+sessionid);
        mContext.verifyTokenBack(uin, sessionid, token, strData, bd);
    }

    public static void verifyTokenFail() {
        mContext.verifyTokenFail();
    }

    public static void mbiLoginSuccess(String serverid, String serverName)
    {
        // Server id and name are forwarded as strings, exactly as given.
        mContext.mbiLoginSuccess(serverid,serverName);
    }

    public static String getChannelid() {
        return mContext.getChannelid();
    }

    public static String getGameChannelId() {
        return mContext.getGameChannelId();
    }

    public static String getGameDeviceID() {
        return mContext.getGameDeviceID();
    }

    /*----------------sdk版本号--------------*/

    public static String getSdkVersion()
    {
        return mContext.getSdkVersion();
    }


    public static void doRequestSDKGate() {
        mContext.doRequestSDKGate();
    }

    public static void CyGameEvent(String tag) {
        // Forwarded to Xianjian.CyEvent, a method with a different name, with the tag unchanged.
        mContext.CyEvent(tag);
    }

    /*--服务器列表接口--*/

    public static void requestServerList(){
        mContext.requestServerList();
    }

    public static void lancherRequestServerList()
    {
        // The launcher has its own server list request, separate from requestServerList.
        mContext.lancherRequestServerList();
    }



    public static void directURL(String url) {
        mContext.directURL(url);

    }

    public static void doPay(String orderID, String goodID, String coGoodID, String roleID, String uuID,
                             String roleName, String roleLevel, String serverName, String serverID, String price, String count,
                             String itemName, String bmonthcard, String others, String myGoodID, String vip, String yuanbao) {
        // Passes all seventeen strings by position. The order must match Xianjian.pay, because
        // swapping two of these same-typed arguments would still compile.
        mContext.pay( orderID,  goodID,  coGoodID,  roleID,  uuID,
                 roleName,  roleLevel,  serverName,  serverID,  price,  count,
                 itemName,  bmonthcard,  others,  myGoodID,  vip,  yuanbao);
    }


    /*----------------友盟统计接口----------------*/
    public static void UmStartLevel(String levelId)
    {

    }

    public static void UmFailLevel(String levelId)
    {

    }

    public static void UmFinishLevel(String levelId)
    {

    }

    public static void UmPurchase(float dMoney, String lArrType, float iCoinNum, 
    		int dPayChannel, String dPaySource)
    {

    }
    
    public static void UmBuy(String itemName, int levelId, float cost)
    {

    }

    public static void UmUse(String itemName, int levelId, float amount)
    {

    }

    public static void UmBonus(String bonusName, int levelId, float myMoney, int coinType)
    {

    }

    public static void UmSignIn(String account)
    {

    }



    /*-------------------------end--------------------------*/


    public static void openShare(String title, String description, String url_, String imageUrl) {
        mContext.openShare( title,  description,  url_,  imageUrl);
    }

    public static float getValidStorageSize() {
        // The value and its unit come from Xianjian as computed there. Nothing is converted here.
        return mContext.getValidStorageSize();
    }

    public static float getTotalMemory() {
        return mContext.getTotalMemory();
    }

    public static float getMaxCpuFreq(){
        return mContext.getMaxCpuFreq();
    }

    public static String getCpuName() {
        return mContext.getCpuName();
    }

    public static void openPhoto(float width, float height, float kb) {
        // Width, height and size limit are forwarded unchanged as floats.
        mContext.openPhoto( width,  height,  kb);
    }

    public static boolean canSwitchUser()
    {
    	// Lets callers check whether switching is offered before calling switchUser.
    	return mContext.canSwitchUser();
    }
    
    public static boolean canLogout()
    {
    	// Lets callers check whether logging out is offered before calling logout.
    	return mContext.canLogout();
    }
    
    /**
     * 推送本地通知，id 为通知id
     */
    public static void pushLocalNotify(int type, int id, String content, String time)
    {
    	// Type, id, content and time pass through unchanged, and the time stays a string at this
    	// layer.
    	mContext.pushLocalNotify(type, id, content, time);
    }
    
    /**
     * id 为通知的id 
     */
    public static void removeLocalNotify(int id)
    {
    	// Takes the same id that pushLocalNotify was given.
    	mContext.removeLocalNotify(id);
    }
    
    /**
     * 分享sdk
     * **/
    public static void showShare(String platform, String title, String description, String imagePath, String site, String siteUrl, String url)
    {
    	// Forwards all seven strings by position, so the order must match Xianjian.showShare.
    	mContext.showShare( platform,  title,  description,  imagePath,  site,  siteUrl,  url);
    }
	
}
