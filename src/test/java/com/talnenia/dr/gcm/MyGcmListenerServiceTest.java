/*
 * Drives MyGcmListenerService through its message callback and checks the keys it saves through
 * ObscuredSharedPreferences. Each test gets a freshly created service from startService, hands it
 * one or more Bundles through deliver, then reads the saved values back; stopService destroys the
 * service afterwards. The process lifecycle initializer is set up before the service is created,
 * so the foreground test can move the app in and out of the foreground with a real Activity.
 */
package com.talnenia.dr.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import com.talnenia.dr.main.ObscuredSharedPreferences;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import push.PushMessage;

// Push messages (job 10): the service is started as Android starts it and gets messages as the
// messaging service hands them over; the app's foreground follows the process lifecycle.
@RunWith(RobolectricTestRunner.class)
public class MyGcmListenerServiceTest {
	private final Context app = RuntimeEnvironment.getApplication();
	private ServiceController<MyGcmListenerService> controller;
	private MyGcmListenerService service;

	@Before
	public void startService() {
		// Android creates the manifest's providers (here lifecycle-process's initializer) as the app
		// starts; Robolectric leaves that to the test.
		Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
		controller = Robolectric.buildService(MyGcmListenerService.class).create();
		service = controller.get();
	}

	@After
	public void stopService() {
		controller.destroy();
	}

	/**
	 * Arguments alternate key, value; an odd count throws at keysAndValues[i + 1]. For example,
	 * deliver("money", "250") yields a Bundle of from, money.
	 */
	private void deliver(String... keysAndValues) {
		Bundle bundle = new Bundle();
		bundle.putString("from", "sender");
		for (int i = 0; i < keysAndValues.length; i += 2) {
			bundle.putString(keysAndValues[i], keysAndValues[i + 1]);
		}
		service.onMessageReceived(new PushMessage(bundle));
	}

	@Test
	public void moneyMessageStoresTheAmount() {
		deliver("money", "250");
		assertEquals(1, ObscuredSharedPreferences.getInt(app, "addMoney", 0));
		assertEquals(250, ObscuredSharedPreferences.getInt(app, "addMoneyAmt", 0));
	}

	@Test
	public void noMoneyInBackgroundStoresTheTime() {
		deliver("players", "3");
		assertTrue(ObscuredSharedPreferences.getLong(app, "notification_time", 0) > 0);
		assertFalse(ObscuredSharedPreferences.getBoolean(app, "players_available", false));
		// A money value that does not parse as a number leaves addMoney at its default of 0.
		deliver("money", "abc");
		assertEquals(0, ObscuredSharedPreferences.getInt(app, "addMoney", 0));
	}

	@Test
	public void noMoneyInForegroundStoresPlayersAvailable() {
		// Setting up an Activity moves the process lifecycle to started, which the service reports
		// through inForeground.
		ActivityController<Activity> activity = Robolectric.buildActivity(Activity.class).setup();
		assertTrue(service.inForeground);
		deliver("players", "3");
		assertTrue(ObscuredSharedPreferences.getBoolean(app, "players_available", false));
		assertEquals(0, ObscuredSharedPreferences.getLong(app, "notification_time", 0));
		activity.pause().stop();
		// ProcessLifecycleOwner waits 700 ms after the last Activity stops before it reports the
		// stop, so the clock must pass that before inForeground turns false.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
		assertFalse(service.inForeground);
	}

	@Test
	public void notificationPayloadStoresPlayersAvailable() {
		// gcm.n.e set to "1" is the messaging library's notification-payload flag; without an
		// Activity the test is in the background, yet players_available is set and no time is
		// stored.
		deliver("gcm.n.e", "1", "gcm.n.body", "Players are waiting");
		assertTrue(ObscuredSharedPreferences.getBoolean(app, "players_available", false));
		assertEquals(0, ObscuredSharedPreferences.getLong(app, "notification_time", 0));
	}
}
