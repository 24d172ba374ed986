/*
 * One page of the floating menu: the entries from pageIndex * pageSize on, at most pageSize of
 * them, taken from the whole list. Each cell shows the entry's name, and its float_unread badge
 * only while the entry has unread messages.
 */
package com.teldelin.gamesdk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.teldelin.gamesdk.AppInfoUtils;
import com.teldelin.gamesdk.entity.http.MenuItemEntity;

import java.util.LinkedList;

public class MenuGridAdapter extends BaseAdapter {
	private Context context;
	private LinkedList<MenuItemEntity> items;
	private int pageIndex;
	private int pageSize;
	private int itemLayout;

	public MenuGridAdapter(Context context, LinkedList<MenuItemEntity> items,
			int pageIndex, int pageSize, int itemLayout) {
		this.context = context;
		this.items = items;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
		this.itemLayout = itemLayout;
	}

	@Override
	public int getCount() {
		return Math.min(pageSize, items.size() - pageIndex * pageSize);
	}

	@Override
	public MenuItemEntity getItem(int position) {
		return items.get(pageIndex * pageSize + position);
	}

	@Override
	public long getItemId(int position) {
		return pageIndex * pageSize + position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(itemLayout, parent, false);
		}
		MenuItemEntity item = getItem(position);
		((TextView) convertView.findViewById(AppInfoUtils.getResId(context, "id",
				"menu_name"))).setText(item.getName());
		convertView.findViewById(AppInfoUtils.getResId(context, "id", "float_unread"))
				.setVisibility(item.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
		return convertView;
	}
}
