/*
 * Forwards game analytics calls to two SDKs, ReYunGame and Tracking, through static methods. Most
 * events go to both SDKs, with Tracking receiving fewer fields. mContext must hold the activity
 * before initWithKeyAndChannelId, because that call passes it to both SDKs together with the same
 * channel id.
 */
package util;

import com.zenlanor.xjkp5.Xianjian;
import com.reyun.sdk.ReYunGame;
import com.reyun.tracking.sdk.Tracking;

public class ReYunSdkManager {

    public static String gameKey = "YOUR_REYUN_GAME_KEY";
    public static String trackKey = "YOUR_REYUN_TRACK_KEY";
    
    public static Xianjian mContext = null;
	public static String channelID = null;
	
    public static void initWithKeyAndChannelId(String channelID)
    {
    	ReYunGame.initWithKeyAndChannelId(mContext, gameKey, channelID);
    	Tracking.initWithKeyAndChannelId(mContext, trackKey, channelID);
    }
    
    public static void setRegisterWithAccountID(String accountID, String accountType, String gameServer, String playerName)
    {
		// Gender is fixed to UNKNOWN and the literal "-1" fills the parameter after it. Tracking
		// gets only the account id.
		ReYunGame.setRegisterWithAccountID(accountID, accountType, ReYunGame.Gender.UNKNOWN, "-1", gameServer, playerName);
		Tracking.setRegisterWithAccountID(accountID);
    }
    
    public static void setLoginWithAccountID(String accountID, int level, String gameServer, String playerName)
    {
    	ReYunGame.setLoginWithAccountID(accountID, level, gameServer, playerName, ReYunGame.Gender.UNKNOWN, "-1");
    	// Tracking records the login through setLoginSuccessBusiness with only the account id.
    	// Level, server and player name go to ReYunGame alone.
    	Tracking.setLoginSuccessBusiness(accountID);
    }
    
    public static void setPaymentStart(String transactionId, String paymentType, String currencyType, float currencyAmount, float virtualCoinAmount, String iapName, int iapAmount)
    {
    	ReYunGame.setPaymentStart(transactionId, paymentType, currencyType, currencyAmount, virtualCoinAmount, iapName, iapAmount);
    	// Tracking receives the transaction, payment type, currency type and currency amount, but
    	// not the virtual coin amount or item details.
    	Tracking.setPaymentStart(transactionId, paymentType, currencyType, currencyAmount);
    }
    
    public static void setEconomy(String itemName, int itemCount, float price)
    {
    	// Only ReYunGame records economy events.
    	ReYunGame.setEconomy(itemName, itemCount, price);
    }
    
    public static void setQuest(String questId, String questState, String questType)
    {
    	ReYunGame.QuestStatus qs = null;
    	// Maps the state codes "a", "c" and "f" to the matching QuestStatus constants. Any other
    	// string, including null, leaves qs null, and null is passed on.
    	if("a".equals(questState))
    	{
    		qs = ReYunGame.QuestStatus.a;
    	}
    	else if("c".equals(questState))
    	{
    		qs = ReYunGame.QuestStatus.c;
    	}
    	else if("f".equals(questState))
    	{
    		qs = ReYunGame.QuestStatus.f;
    	}
    	
    	ReYunGame.setQuest(questId, qs, questType);
    }
    
    public static void setEvent(String eventType, String eventKey, String eventValue)
    {
    	ReYunGame.setEvent(eventType, null);
    	Tracking.setEvent(eventType);
    }
    
    public static void exitSdk()
    {
    	ReYunGame.exitSdk();
    	// Shuts down both SDKs in the same order they were initialized.
    	Tracking.exitSdk();
    }
    
    public static String getDeviceID()
    {
    	return ReYunGame.getDeviceId();
    }
    
    
    public static String getKey()
    {
    	// Joins both keys with "_-1_"; for example, keys "g" and "t" give "g_-1_t".
    	return gameKey+"_-1_"+trackKey;
    }
    
    public static String getChannelId()
    {
    	return channelID;
    }
}
