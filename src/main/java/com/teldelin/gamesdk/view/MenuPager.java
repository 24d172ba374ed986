/*
 * Splits a list of menu entries into pages of eight, each one a GridView inside a ViewPager, and
 * shows one dot per page when there is more than one page. populate must be called once after
 * construction. It builds the pages and sets the pager adapter, and only after that adds the dots
 * and the page listener that keeps currentPage in step. Item taps use currentPage to map a grid
 * position back into the full list. A tap clears that entry's unread count, refreshes the floating
 * view's unread flag from DataCenter's menu items, and passes the entry to the listener.
 */
package com.teldelin.gamesdk.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.teldelin.gamesdk.AppInfoUtils;
import com.teldelin.gamesdk.Game602SDK;
import com.teldelin.gamesdk.adapter.MenuGridAdapter;
import com.teldelin.gamesdk.adapter.MenuPagerAdapter;
import com.teldelin.gamesdk.data.DataCenter;
import com.teldelin.gamesdk.entity.http.MenuItemEntity;
import com.teldelin.gamesdk.utils.ShowMessageUtils;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * 菜单分页
 * 
 */
public class MenuPager {
	private Context context;
	private int pageSize = 8;
	private ViewPager viewPager;
	private ArrayList<GridView> pageViews;
	private LinearLayout dotContainer;
	private LayoutInflater inflater;
	/**
	 * currentPage changes only in the page listener that setupDots installs; with a single page it
	 * stays 0, which is already that page's index.
	 */
	private int pageCount, currentPage = 0;
	private OnPageGridItemListener listener;
	private LinkedList<MenuItemEntity> items;

	public MenuPager(Context context, ViewPager viewPager,
			LinearLayout dotContainer, LinkedList<MenuItemEntity> items) {
		this.context = context;
		this.viewPager = viewPager;
		this.dotContainer = dotContainer;
		this.items = items;
	}

	/**
	 * Called only from populate, after inflater and pageCount are set and only when pageCount is
	 * above 1, so child 0 always exists here.
	 */
	private void setupDots() {
		for (int i = 0; i < pageCount; i++) {
			dotContainer.addView(inflater.inflate(
					AppInfoUtils.getResId(context, "layout",
							"uuuo_menu_dot"), null));
		}
		// 默认选中第一个
		dotContainer
				.getChildAt(0)
				.findViewById(
						AppInfoUtils.getResId(context, "id", "v_dot"))
				.setBackgroundResource(
						AppInfoUtils.getResId(context, "drawable",
								"uuuo_dot_selected"));

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				/* 改变分页圆点样式 */
				dotContainer
						.getChildAt(currentPage)
						.findViewById(
								AppInfoUtils.getResId(context, "id", "v_dot"))
						.setBackgroundResource(
								AppInfoUtils.getResId(context, "drawable",
										"uuuo_dot_normal"));
				dotContainer
						.getChildAt(position)
						.findViewById(
								AppInfoUtils.getResId(context, "id", "v_dot"))
						.setBackgroundResource(
								AppInfoUtils.getResId(context, "drawable",
										"uuuo_dot_selected"));
				// Stored last, because resetting the old dot above needs the previous page index.
				currentPage = position;
			}

		});
	}

	public void populate(int pageLayout, int pageItemLayout) {
		// A null list is only logged, and no pages, adapter or dots are set up.
		if (items == null) {
			ShowMessageUtils.showInLogCat("LinkedList<MenuItemEntity> is null");
		} else {
			inflater = LayoutInflater.from(context);
			// Rounds up so that a partial last page still gets a grid: 17 entries give ceil(17 /
			// 8.0) = 3 pages, and an empty list gives 0 pages.
			pageCount = (int) Math.ceil(items.size() * 1.0 / pageSize);
			pageViews = new ArrayList<GridView>();
			for (int i = 0; i < pageCount; i++) {
				GridView gridView = (GridView) inflater.inflate(pageLayout,
						viewPager, false);
				// Each grid adapter gets the whole list plus its page index and page size, not a
				// sublist.
				gridView.setAdapter(new MenuGridAdapter(context, items, i,
						pageSize, pageItemLayout));
				pageViews.add(gridView);
				gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int gridPosition, long id) {
						// Turns the grid position back into a list index: grid position 3 on page
						// 2 gives 2 * 8 + 3 = 19.
						int position = currentPage * pageSize + gridPosition;
						MenuItemEntity entity = items.get(position);
						entity.setUnreadCount(0);
						// The badge on the tapped cell is hidden at once, because the adapter is
						// not refreshed.
						view.findViewById(
								AppInfoUtils.getResId(context, "id",
										"float_unread")).setVisibility(
								View.GONE);
						boolean hasUnread = false;
						// The flag is recomputed from DataCenter's menu items, not from
						// this.items, so the floating view shows unread only while some entry
						// there still has a positive count.
						for (MenuItemEntity menuItemEntity : DataCenter
								.getInstance().getMenuItems()) {
							if (menuItemEntity.getUnreadCount() > 0) {
								hasUnread = true;
								break;
							}
						}
						if (Game602SDK.getInstance().getFloatView() != null) {
							if (hasUnread)
								Game602SDK.getInstance().getFloatView()
										.setHasUnread(true);
							else
								Game602SDK.getInstance().getFloatView()
										.setHasUnread(false);
						}
						// The listener is read at tap time, so setListener may be called before or
						// after populate.
						if (listener != null) {
							listener.onPageGridItemClick(entity);
						}

					}
				});

			}
			viewPager.setAdapter(new MenuPagerAdapter(pageViews));
			if (pageCount > 1)
				setupDots();
		}

	}

	public void setListener(OnPageGridItemListener listener) {
		this.listener = listener;
	}

	public interface OnPageGridItemListener {
		public void onPageGridItemClick(MenuItemEntity item);
	}

}
