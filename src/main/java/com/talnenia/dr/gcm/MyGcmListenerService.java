/*
 * Handles incoming push messages by reading an optional integer "money" entry from the data
 * payload and saving the outcome to obscured shared preferences for the app to read later. What
 * gets stored depends on the inForeground flag, which is updated by process lifecycle callbacks
 * registered in onCreate and removed in onDestroy. A notification payload, whether attached or
 * built from the message bundle, additionally marks players as available.
 */
package com.talnenia.dr.gcm;

import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.firebase_auth_api.f2_2;
import com.google.firebase.messaging.FirebaseMessagingService;

import push.PushMessage;
import push.PushNotification;

import java.util.Map;

import collection.IndexedMap;

import com.talnenia.dr.main.ObscuredSharedPreferences;

public class MyGcmListenerService extends FirebaseMessagingService implements LifecycleObserver {

    private static final String TAG = "MyGcmListenerService";

    /**
     * Starts false and changes only through the ON_START and ON_STOP callbacks below.
     */
    public boolean inForeground;

    /**
     * Called when message is received.
     *
     * @param message received message.
     */
    @Override
    public final void onMessageReceived(PushMessage message) {

        System.out.println("onMessageReceived received message");

        Bundle bundle = message.bundle;

        Log.d(TAG, "From: " + bundle.getString("from") + " size = " + message.getData().toString());

        // Check if message contains a data payload.
        if (((IndexedMap) message.getData()).size > 0) {
            Log.d(TAG, "Message data payload: " + message.getData());
            Map data = message.getData();
            // Stays 0 when "money" is absent or not an integer: the null default makes parseInt
            // throw, and the catch swallows it. For example, "25" gives 25, while "abc" gives 0. A
            // value of "0" is treated the same as a missing one.
            int money = 0;
            try {
                money = Integer.parseInt((String) ((IndexedMap) data).getOrDefault("money", null));
            } catch (Exception ignored) {
            }
            try {
                // In the background only store the state; the app picks it up later
                if (!inForeground) {
                    // In the background, a zero amount only records the current time under
                    // notification_time.
                    if (money == 0) {
                        ObscuredSharedPreferences.putLong(
                                getApplicationContext(),
                                "notification_time",
                                System.currentTimeMillis()
                        );
                        System.out.println("onMessageReceived sent notification ");
                    } else {
                        // A nonzero amount stores a flag of 1 plus the amount; "25" stores
                        // addMoney=1 and addMoneyAmt=25. The foreground branch stores exactly the
                        // same.
                        ObscuredSharedPreferences.putInt(getApplicationContext(), "addMoney", 1);
                        ObscuredSharedPreferences.putInt(getApplicationContext(), "addMoneyAmt", money);
                    }
                } else {
                    System.out.println("onMessageReceived sending broadcast");
                    // In the foreground, a zero amount sets players_available instead of recording
                    // a time.
                    if (money == 0) {
                        ObscuredSharedPreferences.putBoolean(
                                getApplicationContext(),
                                "players_available",
                                true
                        );
                    } else {
                        ObscuredSharedPreferences.putInt(getApplicationContext(), "addMoney", 1);
                        ObscuredSharedPreferences.putInt(getApplicationContext(), "addMoneyAmt", money);
                    }
                }
            } catch (Exception e) {
                // Storage errors are logged and swallowed, so the notification handling below
                // still runs.
                e.printStackTrace();
                System.out.println("onMessageReceived error");
            }
        }
        // handle notification payload
        if (message.notification == null && f2_2.s(bundle)) {
            // If no notification object is attached and the f2_2.s check on the bundle passes, one
            // is built from the bundle so the next check can act on it.
            message.notification = new PushNotification(
                    new f2_2(bundle)
            );
        }
        if (message.notification != null) {
            System.out.println("PLAYERS WAITING");
            if (message.notification == null && f2_2.s(bundle)) {
                message.notification = new PushNotification(
                        new f2_2(bundle)
                );
            }
            Log.d(
                    TAG, "Message Notification Body: " + message.notification.body
            );
            // Any notification sets this flag, regardless of foreground state or money amount.
            ObscuredSharedPreferences.putBoolean(
                    getApplicationContext(),
                    "players_available",
                    true
            );
        }
    }

    /**
     * Called when the registration token is refreshed.
     */
    @Override
    public final void onNewToken(String token) {
        Log.d(TAG, "Refreshed token");
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Registers for process-wide start and stop events; adding the observer also brings it up
        // to the current lifecycle state.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregisters so the destroyed service is no longer held by the process lifecycle.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(this);
    }

    // region Foreground check
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onForegroundStart() {
        inForeground = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onForegroundStop() {
        inForeground = false;
    }

    // endregion
}
