// Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging.FirebaseMessaging), which
// can't be had here. This install's push token is made once per process (a random id) and handed
// out by getToken.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseMessaging {

    private static FirebaseMessaging instance;
    /**
     * New each process; real tokens persist.
     */
    private final String token = UUID.randomUUID().toString();
    private boolean autoInitEnabled;

    public static FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public void setAutoInitEnabled(boolean enable) {
        autoInitEnabled = enable;
    }

    public Task<String> getToken() {
        return new Task<>(token, null);
    }
}
