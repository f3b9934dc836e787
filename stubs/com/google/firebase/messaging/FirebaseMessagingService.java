// Stands in for com.google.firebase.messaging.FirebaseMessagingService, the service of the Firebase
// Cloud Messaging client (not served here): an Android Service that hands each message it receives
// to onMessageReceived and each new registration token to onNewToken. It cannot be bound.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import push.PushMessage;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(PushMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
