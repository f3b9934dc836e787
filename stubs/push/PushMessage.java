// Stands in for the Firebase Cloud Messaging client's message (RemoteMessage; not served here): it
// holds the Bundle that came with the message; getData() gives the data payload, the Bundle's string
// entries without the keys that Firebase itself sets ("from", "message_type", "collapse_key",
// "google.*", "gcm.*"); notification is filled in from a notification payload.
package push;

import android.os.Bundle;

import java.util.Map;

import collection.IndexedMap;

public class PushMessage {
    public final Bundle bundle;
    public PushNotification notification;
    private IndexedMap<String, String> data;

    public PushMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        if (data == null) {
            data = new IndexedMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    data.put(key, (String) value);
                }
            }
        }
        return data;
    }
}
