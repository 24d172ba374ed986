/*
 * One entry of the floating menu: the name its cell shows, the page a tap opens and how many of
 * its messages are unread.
 */
package com.teldelin.gamesdk.entity.http;

public class MenuItemEntity {
	private String name;
	private String url;
	private int unreadCount;

	public MenuItemEntity(String name, String url, int unreadCount) {
		this.name = name;
		this.url = url;
		this.unreadCount = unreadCount;
	}

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}

	public int getUnreadCount() {
		return unreadCount;
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}
}
