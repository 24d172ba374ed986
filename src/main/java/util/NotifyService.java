/*
 * Runs a background service that keeps a map of NotifyItem entries, saves it as a serialized file
 * in the app's files directory, and posts system notifications for entries that report they are
 * due. onStartCommand first reloads the saved map while memory is empty, then adds or removes
 * entries from intent extras and saves after each change. One worker thread, created on the first
 * start, polls the same shared map once a second until the service is destroyed and calls
 * showNotification for each due entry.
 */
package util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;

import com.zenlanor.xjkp5.R;
import com.zenlanor.xjkp5.SplashActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class NotifyService extends Service {

	/**
	 * Keyed by each item's id. Null until the first item arrives or the saved file loads; the
	 * worker thread reads it while holding the service's lock, as onStartCommand changes it.
	 */
	public HashMap notifyItems = null;
	/**
	 * Notification id for the next post. It starts at 111 and grows by one per post, so a later
	 * notification never replaces an earlier one.
	 */
	private int notifytag = 111;
	private NotifyThread nThread = null;

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (nThread != null) {
			nThread.interrupt();
		}
	}

	@Override
	public synchronized int onStartCommand(Intent intent, int flags, int startId) {
		String[] params = null;
		// After the process was recreated, the saved entries load before any removal or add.
		if (notifyItems == null) {
			readNotifyItem();
		}
		if (intent != null) {
			params = intent.getStringArrayExtra("obj");
			// -1 means no removal. A removal is handled before any add carried by the same intent.
			int removeid = intent.getIntExtra("removeid", -1);
			if (removeid != -1 && notifyItems != null) {
				notifyItems.remove(removeid);
				saveNotifyItem();
			}
		}
		if (params != null) {
			if (notifyItems == null) {
				notifyItems = new HashMap();
			}
			// Needs at least four strings, and the first two must parse as integers, or
			// Integer.valueOf throws NumberFormatException; for example {"5", "60", ...} gives 5
			// and 60.
			NotifyItem ni = new NotifyItem(Integer.valueOf(params[0]),
					Integer.valueOf(params[1]), params[2], params[3]);
			notifyItems.put(ni.id, ni);
			saveNotifyItem();
		}
		// Keeps repeated starts from launching a second polling thread.
		if (nThread == null) {
			nThread = new NotifyThread();
			nThread.start();
		}
		// The received flags are replaced by START_FLAG_REDELIVERY, and the return value comes from
		// the base Service.
		return super.onStartCommand(intent, START_FLAG_REDELIVERY, startId);
	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	public void showNotification(NotifyItem ni) {
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
				this);
		mBuilder.setContentTitle(getResources().getString(R.string.app_name))
				.setContentText(ni.content)
				.setTicker(ni.content)
				.setPriority(Notification.PRIORITY_DEFAULT)
				.setAutoCancel(true).setOngoing(false)
				.setSmallIcon(R.drawable.icon)
				.setLargeIcon(BitmapFactory.decodeResource(this.getResources(), R.drawable.icon));
		Intent intent = new Intent(this, SplashActivity.class);
		// Request code 0 and flags 0 are used for every post, so all notifications open
		// SplashActivity through the same PendingIntent.
		PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
				intent, 0);
		mBuilder.setContentIntent(pendingIntent);
		Notification notify = mBuilder.build();
		mNotificationManager.notify(notifytag, notify);
		notifytag++;
	}

	public void saveNotifyItem() {
		if (notifyItems == null) {
			return;
		}
		try {
			File outfile = new File(getFilesDir() + "/notifyObject.obj");
			// FileOutputStream truncates the file, so each save rewrites the whole map.
			outfile.createNewFile();
			try (ObjectOutputStream oout = new ObjectOutputStream(
					new FileOutputStream(outfile))) {
				// Every key and value must be Serializable, or writeObject throws. Failures are
				// only printed.
				oout.writeObject(notifyItems);
				oout.flush();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	public void readNotifyItem() {
		try {
			// If the file is missing, the exception is printed and notifyItems stays null, so the
			// worker keeps skipping its passes.
			try (ObjectInputStream oin = new ObjectInputStream(new FileInputStream(
					getFilesDir() + "/notifyObject.obj"))) {
				notifyItems = (HashMap) oin.readObject();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	class NotifyThread extends Thread {
		@Override
		public void run() {
			while (true) {
				try {
					// Sleeping first sets the one-second interval. An exception in a pass is
					// printed and the loop goes on; only onDestroy's interrupt ends the thread.
					Thread.sleep(1000);
					synchronized (NotifyService.this) {
						if (notifyItems == null) {
							continue;
						}
						Iterator itor = notifyItems.entrySet().iterator();
						while (itor.hasNext()) {
							Map.Entry entry = (Map.Entry) itor.next();
							NotifyItem ni = (NotifyItem) entry.getValue();
							// Posting does not remove the item from the map. Only a removeid
							// intent deletes it.
							if (ni.isTimeToNotify()) {
								showNotification(ni);
							}
						}
					}
				} catch (InterruptedException e) {
					return;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

}
