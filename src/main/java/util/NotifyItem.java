/*
 * One local notification as Lua scheduled it through SDKManager.pushLocalNotify. NotifyService
 * keeps these in its map, saves the map with ObjectOutputStream and asks each item once a second
 * whether it is due.
 */
package util;

import java.io.Serializable;

public class NotifyItem implements Serializable {

	private static final long serialVersionUID = 1L;

	public int type;
	public int id;
	public String content;
	/**
	 * The moment to post, in seconds since the epoch, as Lua's os.time() gives it.
	 */
	public String time;
	/**
	 * Saved with the item, so a reloaded item that was already posted stays quiet.
	 */
	private boolean notified = false;

	public NotifyItem(int type, int id, String content, String time) {
		this.type = type;
		this.id = id;
		this.content = content;
		this.time = time;
	}

	/**
	 * True on the first poll at or after the item's time, and false on every later poll, because
	 * the service never removes a posted item.
	 */
	public boolean isTimeToNotify() {
		if (notified || System.currentTimeMillis() / 1000 < Long.parseLong(time.trim())) {
			return false;
		}
		notified = true;
		return true;
	}
}
