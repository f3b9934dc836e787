// Stands in for the Firebase Cloud Messaging client's notification payload (RemoteMessage.Notification;
// not served here): its body, read from the message's notification parameters.
package push;

import com.google.android.gms.internal.firebase_auth_api.f2_2;

public class PushNotification {
    public final String body;

    public PushNotification(f2_2 params) {
        body = params.getString("gcm.n.body");
    }
}
