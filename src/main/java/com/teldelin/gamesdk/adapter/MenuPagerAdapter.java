/*
 * Shows the floating menu's page grids in its ViewPager, one grid a page.
 */
package com.teldelin.gamesdk.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import java.util.ArrayList;

/**
 * Serves a fixed list of prebuilt grids: it creates no page view itself, and its count follows the
 * list it was handed.
 */
public class MenuPagerAdapter extends PagerAdapter {
	private ArrayList<GridView> pageViews;

	public MenuPagerAdapter(ArrayList<GridView> pageViews) {
		this.pageViews = pageViews;
	}

	@Override
	public int getCount() {
		return pageViews.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the grid itself as the page key, so a page matches only its own
		// view.
		return view == object;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The same grid is both added to the container and returned, which is what lets
		// destroyItem remove it by that key.
		container.addView(pageViews.get(position));
		return pageViews.get(position);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		container.removeView((View) object);
	}
}
