/*
 * Holds what the platform sent at init: the exit prompt's info and the floating menu's entries.
 */
package com.teldelin.gamesdk.data;

import com.teldelin.gamesdk.entity.ExitInfo;
import com.teldelin.gamesdk.entity.http.MenuItemEntity;

import java.util.LinkedList;

public class DataCenter {
	private static final DataCenter instance = new DataCenter();

	private ExitInfo exitInfo;
	private LinkedList<MenuItemEntity> menuItems = new LinkedList<MenuItemEntity>();

	public static DataCenter getInstance() {
		return instance;
	}

	public ExitInfo getExitInfo() {
		return exitInfo;
	}

	public void setExitInfo(ExitInfo exitInfo) {
		this.exitInfo = exitInfo;
	}

	public LinkedList<MenuItemEntity> getMenuItems() {
		return menuItems;
	}

	public void setMenuItems(LinkedList<MenuItemEntity> menuItems) {
		this.menuItems = menuItems;
	}
}
