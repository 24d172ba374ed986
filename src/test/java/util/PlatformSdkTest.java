/*
 * Checks the Game602SDK integration as the game drives it through SDKManager: login and account
 * switching, the payment order, the exit dialog and back key, and the floating menu's pages, dots
 * and taps. Dialog buttons are pressed with tap, which clicks a view in the latest dialog and
 * expects that click to close it. Lua lines are read through Game.lua, and the SDK's own output is
 * read from the "Game602SDK" log tag.
 */
package util;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.teldelin.gamesdk.Game602SDK;
import com.teldelin.gamesdk.data.DataCenter;
import com.teldelin.gamesdk.entity.http.MenuItemEntity;
import com.teldelin.gamesdk.open.UGameListener;
import com.teldelin.gamesdk.open.UGameState;
import com.zenlanor.xjkp5.R;
import com.zenlanor.xjkp5.Xianjian;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlatformSdkTest {

	@Test
	public void loginSendsTheTokenShowsTheFloatAndVerifiesTheRealNameOnce() throws Exception {
		Xianjian game = Game.start();
		SDKManager.setCallBackFun(7);
		SDKManager.firstloginSDK();
		List<String> lua = Game.lua();
		assertEquals(1, lua.size());
		// A login sends exactly one event. Its token is 36 characters of hex digits and dashes,
		// the UUID text form.
		assertTrue(lua.get(0).matches("7 cySDKLoginSuc#[0-9a-f-]{36}"));
		assertTrue(game.findViewById(R.id.float_button).isShown());
		// One login writes one Game602SDK log line, and afterwards the real-name check is expected
		// to pass.
		assertEquals(1, Game.logs("Game602SDK").size());
		assertTrue(Game602SDK.getInstance().checkRealName(game));
	}

	@Test
	public void aSecondLoginIsAnAccountSwitch() throws Exception {
		Xianjian game = Game.start();
		SDKManager.setCallBackFun(7);
		SDKManager.firstloginSDK();
		SDKManager.firstloginSDK();
		List<String> lua = Game.lua();
		// The second login sends cyLoginOut# first, at index 1, followed by a new success with a
		// different token.
		assertEquals("7 cyLoginOut#", lua.get(1));
		assertTrue(lua.get(2).startsWith("7 cySDKLoginSuc#"));
		assertNotEquals(lua.get(0), lua.get(2));
		// Subtracting the GL surface and the web layout leaves exactly one float view, so a second
		// login must not add another.
		assertEquals(1, ((ViewGroup) game.findViewById(android.R.id.content)).getChildCount() - 2);
	}

	@Test
	public void payHandsTheOrderToThePlatform() {
		Game.start();
		// The price "6" is expected to become total_fee=600 with no decimal part. The second
		// order's price "six" does not parse, so that order logs nothing.
		SDKManager.doPay("ord1", "good", "co", "role", "uuid", "name", "10", "S1", "server", "6", "1",
				"元宝", "0", "", "my", "1", "0");
		SDKManager.doPay("ord2", "good", "co", "role", "uuid", "name", "10", "S1", "server", "six",
				"1", "元宝", "0", "", "my", "1", "0");
		List<String> orders = Game.logs("Game602SDK");
		assertEquals(1, orders.size());
		// game_param joins the role, the uuid, the server and the good with "|".
		for (String field : asList("subject=元宝", "total_fee=600", "game_sn=ord1",
				"game_param=role|uuid|server|good")) {
			assertTrue(orders.get(0), orders.get(0).contains(field));
		}
		assertFalse(orders.get(0), orders.get(0).contains("total_fee=600."));
	}

	@Test
	public void backKeyTellsLuaAndTheExitDialogDecides() throws Exception {
		Xianjian game = Game.start();
		SDKManager.setCallBackFun(7);
		final List<Integer> states = new ArrayList<>();
		UGameListener<String> recorder = new UGameListener<String>() {
			@Override
			public void callback(int state, String msg, String data) {
				states.add(state);
			}
		};
		// menu_close is expected to report CANCLE and btn_cancel to report FAIL. After both taps,
		// the activity started is the h5 page.
		Game602SDK.getInstance().exitGame(game, recorder);
		tap(R.id.menu_close);
		Game602SDK.getInstance().exitGame(game, recorder);
		tap(R.id.btn_cancel);
		assertEquals(asList(UGameState.CANCLE, UGameState.FAIL), states);
		assertEquals("http://games.example/h5", shadowOf(game).getNextStartedActivity().getDataString());

		// The back key must be consumed and sent to Lua as KEYCODE_BACK, and it opens the exit
		// dialog. Tapping the dialog's image opens the exit page without finishing the game.
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(asList("7 KEYCODE_BACK#"), Game.lua());
		tap(R.id.image_content);
		assertEquals("http://games.example/exit", shadowOf(game).getNextStartedActivity().getDataString());
		assertFalse(game.isFinishing());

		game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// In the exit dialog shown by the second back key, btn_ok must finish the activity.
		tap(R.id.btn_ok);
		assertTrue(game.isFinishing());
	}

	private static void tap(int id) {
		// The latest dialog must be showing before the click and closed after it.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		dialog.findViewById(id).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void floatingMenuPagesDotsAndTaps() {
		Xianjian game = Game.start();
		LinkedList<MenuItemEntity> items = new LinkedList<>();
		// Twenty entries, of which only the last has unread messages (3), so the float's unread
		// mark must show once the login creates it.
		for (int i = 0; i < 20; i++) {
			items.add(new MenuItemEntity("entry" + i, "http://games.example/" + i, i == 19 ? 3 : 0));
		}
		DataCenter.getInstance().setMenuItems(items);
		SDKManager.firstloginSDK();
		View unreadMark = game.findViewById(R.id.float_unread);
		assertEquals(View.VISIBLE, unreadMark.getVisibility());

		game.findViewById(R.id.float_button).performClick();
		Dialog menu = ShadowDialog.getLatestDialog();
		ViewPager pager = menu.findViewById(R.id.menu_pager);
		LinearLayout dots = menu.findViewById(R.id.menu_dots);
		// Twenty entries make three pages. Page 2's cell 3 is entry 19, and since MenuGridAdapter
		// takes pageIndex * pageSize + position, 2 * pageSize + 3 = 19 gives a page size of 8. The
		// pages therefore hold 8, 8 and 4 entries.
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(asList(R.drawable.uuuo_dot_selected, R.drawable.uuuo_dot_normal,
				R.drawable.uuuo_dot_normal), dotStates(dots));
		// Selecting page 2 must move the selected dot from the first to the third.
		pager.setCurrentItem(2);
		assertEquals(asList(R.drawable.uuuo_dot_normal, R.drawable.uuuo_dot_normal,
				R.drawable.uuuo_dot_selected), dotStates(dots));

		// instantiateItem on a scratch container returns page 2's grid. getView builds a fresh
		// cell for entry 19.
		GridView lastPage = (GridView) pager.getAdapter().instantiateItem(new LinearLayout(game), 2);
		View cell = lastPage.getAdapter().getView(3, null, lastPage);
		assertEquals(View.VISIBLE, cell.findViewById(R.id.float_unread).getVisibility());
		// Tapping entry 19 must zero its unread count and hide both its badge and the float's
		// mark. It must also open the entry's page and close the menu.
		lastPage.performItemClick(cell, 3, 3);
		assertEquals(0, items.get(19).getUnreadCount());
		assertEquals(View.GONE, cell.findViewById(R.id.float_unread).getVisibility());
		assertEquals(View.GONE, unreadMark.getVisibility());
		assertEquals("http://games.example/19", shadowOf(game).getNextStartedActivity().getDataString());
		assertFalse(menu.isShowing());

		// An empty list must give zero pages and no dots.
		DataCenter.getInstance().setMenuItems(new LinkedList<MenuItemEntity>());
		game.findViewById(R.id.float_button).performClick();
		menu = ShadowDialog.getLatestDialog();
		assertEquals(0, ((ViewPager) menu.findViewById(R.id.menu_pager)).getAdapter().getCount());
		assertEquals(0, ((LinearLayout) menu.findViewById(R.id.menu_dots)).getChildCount());
	}

	/**
	 * Records, in dot order, the drawable resource from which each dot's v_dot background was
	 * created.
	 */
	private static List<Integer> dotStates(LinearLayout dots) {
		List<Integer> states = new ArrayList<>();
		for (int i = 0; i < dots.getChildCount(); i++) {
			states.add(shadowOf(dots.getChildAt(i).findViewById(R.id.v_dot).getBackground())
					.getCreatedFromResId());
		}
		return states;
	}
}
