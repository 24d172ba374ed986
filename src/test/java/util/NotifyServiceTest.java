/*
 * Checks NotifyService's schedule. Pushes and removals made through SDKManager arrive as start
 * intents, the service writes its item map to notifyObject.obj, and a new service reloads that
 * map. A due item must be posted once and a future one not at all. Robolectric only records the
 * service starts that the game asks for, so deliver hands each of them to a controller, in order.
 */
package util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zenlanor.xjkp5.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class NotifyServiceTest {
	/**
	 * now is read once per test, in epoch seconds, the same unit that NotifyItem.time uses.
	 */
	private final long now = System.currentTimeMillis() / 1000;
	private final Application app = RuntimeEnvironment.getApplication();

	/** Hands the service every start that the game asked Android for, as Android would. */
	private NotifyService deliver(ServiceController<NotifyService> service) {
		Intent start;
		// The starts are drained in the order they were requested, which matters when a removal
		// follows a push. Each one is delivered with startId 1.
		while ((start = shadowOf(app).getNextStartedService()) != null) {
			service.withIntent(start).startCommand(0, 1);
		}
		return service.get();
	}

	/**
	 * Reads the map as the service last wrote it to its files directory. Its keys are the item
	 * ids.
	 */
	private HashMap saved() throws Exception {
		try (ObjectInputStream in = new ObjectInputStream(
				new FileInputStream(app.getFilesDir() + "/notifyObject.obj"))) {
			return (HashMap) in.readObject();
		}
	}

	@Test
	public void itemsArePushedRemovedSavedAndReloaded() throws Exception {
		Game.start();
		ServiceController<NotifyService> controller = Robolectric.buildService(NotifyService.class).create();
		SDKManager.pushLocalNotify(1, 5, "体力已满", String.valueOf(now + 3600));
		SDKManager.pushLocalNotify(1, 6, "活动开始", String.valueOf(now + 7200));
		// Both pushes are queued before any delivery, and are then handed over in one pass.
		NotifyService service = deliver(controller);
		assertEquals(new HashSet<>(Arrays.asList(5, 6)), service.notifyItems.keySet());
		assertEquals(new HashSet<>(Arrays.asList(5, 6)), saved().keySet());

		SDKManager.removeLocalNotify(6);
		deliver(controller);
		assertEquals(new HashSet<>(Arrays.asList(5)), saved().keySet());

		// A fresh service started without an intent must rebuild item 5 from the file with its
		// content intact.
		NotifyService restarted = Robolectric.buildService(NotifyService.class).create().startCommand(0, 1).get();
		assertEquals("体力已满", ((NotifyItem) restarted.notifyItems.get(5)).content);

		SDKManager.pushLocalNotify(1, 7, "副本重置", String.valueOf(now + 3600));
		// A new instance started with a push must keep the saved item 5 beside the new item 7. It
		// therefore has to load the file before applying the intent, and removal works the same
		// way.
		deliver(Robolectric.buildService(NotifyService.class).create());
		assertEquals(new HashSet<>(Arrays.asList(5, 7)), saved().keySet());
		SDKManager.removeLocalNotify(5);
		deliver(Robolectric.buildService(NotifyService.class).create());
		assertEquals(new HashSet<>(Arrays.asList(7)), saved().keySet());
	}

	@Test
	public void aDueItemIsPostedOnceAndAFutureOneNot() throws Exception {
		Game.start();
		// now - 1 is already due, while now + 3600 lies an hour ahead.
		SDKManager.pushLocalNotify(1, 5, "体力已满", String.valueOf(now - 1));
		SDKManager.pushLocalNotify(1, 6, "活动开始", String.valueOf(now + 3600));
		deliver(Robolectric.buildService(NotifyService.class).create());
		ShadowNotificationManager notifications = shadowOf(
				(NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
		// The service polls on a thread of its own. The loop waits up to 5 seconds, 50 steps of
		// 100 ms, for the first post, and the extra 1.5 seconds covers a later poll so that a
		// repeat post would be counted.
		for (int waited = 0; waited < 50 && notifications.size() == 0; waited++) {
			Thread.sleep(100);
		}
		Thread.sleep(1500);
		assertEquals(1, notifications.size());
		Notification posted = notifications.getAllNotifications().get(0);
		// The expected notification has app_name as its title and the item's content as its text,
		// and tapping it opens SplashActivity.
		assertEquals(app.getString(com.zenlanor.xjkp5.R.string.app_name),
				posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
		assertEquals("体力已满", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
		assertEquals(SplashActivity.class.getName(),
				shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
	}

	@Test
	public void aDestroyedServiceStopsPolling() throws Exception {
		Game.start();
		SDKManager.pushLocalNotify(1, 5, "体力已满", String.valueOf(now - 1));
		// onDestroy runs right after delivery, and the 1.5 seconds outlasts a poll, yet the due
		// item must not be posted.
		deliver(Robolectric.buildService(NotifyService.class).create()).onDestroy();
		Thread.sleep(1500);
		assertEquals(0, shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).size());
	}
}
