/*
 * The platform's floating button over the game. A tap opens the menu: a dialog whose ViewPager and
 * dot row MenuPager fills from DataCenter's menu items; a tap on an entry opens its page and closes
 * the menu. The button's unread mark shows while some entry has unread messages.
 */
package com.teldelin.gamesdk.view;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.teldelin.gamesdk.AppInfoUtils;
import com.teldelin.gamesdk.data.DataCenter;
import com.teldelin.gamesdk.entity.http.MenuItemEntity;

public class FloatView {
	private Activity activity;
	/**
	 * Null until initAndShow and again after destory.
	 */
	private View floatLayout;

	public FloatView(Activity activity) {
		this.activity = activity;
	}

	public void initAndShow() {
		floatLayout = activity.getLayoutInflater().inflate(
				AppInfoUtils.getResId(activity, "layout", "uuuo_float_view"), null);
		floatLayout.findViewById(AppInfoUtils.getResId(activity, "id", "float_button"))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						showMenu();
					}
				});
		activity.addContentView(floatLayout, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
				Gravity.TOP | Gravity.LEFT));
		boolean hasUnread = false;
		for (MenuItemEntity item : DataCenter.getInstance().getMenuItems()) {
			hasUnread |= item.getUnreadCount() > 0;
		}
		setHasUnread(hasUnread);
	}

	private void showMenu() {
		final Dialog menu = new Dialog(activity,
				AppInfoUtils.getResId(activity, "style", "uuuo_alert_dialog"));
		menu.setContentView(AppInfoUtils.getResId(activity, "layout", "uuuo_float_menu"));
		MenuPager menuPager = new MenuPager(activity,
				(ViewPager) menu.findViewById(AppInfoUtils.getResId(activity, "id", "menu_pager")),
				(LinearLayout) menu.findViewById(AppInfoUtils.getResId(activity, "id", "menu_dots")),
				DataCenter.getInstance().getMenuItems());
		menuPager.setListener(new MenuPager.OnPageGridItemListener() {
			@Override
			public void onPageGridItemClick(MenuItemEntity item) {
				menu.dismiss();
				AppInfoUtils.openUrl(activity, item.getUrl());
			}
		});
		menuPager.populate(AppInfoUtils.getResId(activity, "layout", "uuuo_menu_page"),
				AppInfoUtils.getResId(activity, "layout", "uuuo_menu_item"));
		menu.show();
	}

	public void setHasUnread(boolean hasUnread) {
		if (floatLayout != null) {
			floatLayout.findViewById(AppInfoUtils.getResId(activity, "id", "float_unread"))
					.setVisibility(hasUnread ? View.VISIBLE : View.GONE);
		}
	}

	public void hideFloat() {
		if (floatLayout != null) {
			floatLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows the button again when the game comes back, unless it was destroyed.
	 */
	public void resume() {
		if (floatLayout != null) {
			floatLayout.setVisibility(View.VISIBLE);
		}
	}

	public void destory() {
		if (floatLayout != null) {
			((ViewGroup) floatLayout.getParent()).removeView(floatLayout);
			floatLayout = null;
		}
	}
}
