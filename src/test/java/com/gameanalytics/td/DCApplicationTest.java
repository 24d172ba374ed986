/*
 * Checks that DCApplication's static hooks reach the TalkingDataGA logger: account setters, game
 * events and ad hooks. Each test compares the exact messages logged under TalkingDataGA.TAG, in
 * order, so an extra or reordered log line fails it.
 */
package com.gameanalytics.td;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import com.tendcloud.tenddata.TalkingDataGA;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import util.Game;

@RunWith(RobolectricTestRunner.class)
public class DCApplicationTest {

	@Test
	public void accountSettersReachTheAccountOfTheLastId() {
		// Every setter after a second setAccount is expected to name "u2". Of the two type calls,
		// only one is expected to log, as REGISTERED. Gender 2 logs FEMALE and gender 0 logs MALE.
		DCApplication.setAccount("u1");
		DCApplication.setAccount("u2");
		DCApplication.setAccountType(1);
		DCApplication.setAccountType(99);
		DCApplication.setAccountName("Li");
		DCApplication.setGender(2);
		DCApplication.setGender(0);
		DCApplication.setLevel(3);
		assertEquals(asList("setAccount u1", "setAccount u2", "account u2 type REGISTERED",
				"account u2 name Li", "account u2 gender FEMALE", "account u2 gender MALE",
				"account u2 level 3"), Game.logs(TalkingDataGA.TAG));
	}

	@Test
	public void eventsArriveWithTheirValues() {
		DCApplication.onChargeRequest("o1", "gem", 6f, "CNY", 60f, "alipay");
		DCApplication.onChargeSuccess("o1");
		DCApplication.onReward(5f, "quest");
		DCApplication.onPurchase("sword", 2, 30f);
		DCApplication.onUse("potion", 1);
		DCApplication.onBegin("m1");
		DCApplication.onCompleted("m1");
		DCApplication.onFailed("m2", "dead");
		DCApplication.onCustomEvent("e1");
		// Floats are expected with one decimal, as in "6.0", and a custom event sent with no
		// values logs an empty map "{}".
		assertEquals(asList("onChargeRequest o1 gem 6.0 CNY 60.0 alipay", "onChargeSuccess o1",
				"onReward 5.0 quest", "onPurchase sword 2 30.0", "onUse potion 1", "onBegin m1",
				"onCompleted m1", "onFailed m2 dead", "onEvent e1 {}"), Game.logs(TalkingDataGA.TAG));
	}

	@Test
	public void adHooksParseTheirNumbersAndMetaValuesComeFromTheManifest() {
		// adEvent must parse its text as a number, so "seven" throws, while adPlaceOrder takes
		// "12.5" as the amount without throwing.
		assertThrows(NumberFormatException.class, () -> DCApplication.adEvent("seven"));
		DCApplication.adPlaceOrder("u", "o", "12.5", "CNY", "c", "gem", "1", "2");
		DCApplication app = (DCApplication) RuntimeEnvironment.getApplication();
		// The value comes from the manifest's meta-data under that key, read through the running
		// application.
		assertEquals("YOUR_TD_APP_ID", app.onGetMetaValue("TD_AppID"));
		assertFalse(DCApplication.getDeviceID().isEmpty());
	}
}
