// Stands in for the Firebase Cloud Messaging client's notification parameters (NotificationParams;
// not served here): the "gcm.n.*" entries of a message's Bundle. s(bundle) tells whether the message
// carries a notification payload ("gcm.n.e" is "1").
package com.google.android.gms.internal.firebase_auth_api;

import android.os.Bundle;

public class f2_2 {
    private final Bundle bundle;

    public f2_2(Bundle bundle) {
        this.bundle = bundle;
    }

    public static boolean s(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e"));
    }

    public String getString(String key) {
        return bundle.getString(key);
    }
}
