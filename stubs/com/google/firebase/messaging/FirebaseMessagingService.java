// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService, which can't be had here: a
// service whose callbacks the push side (a test) calls directly.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    public void onNewToken(String token) {
    }

    public void onMessageSent(String msgId) {
    }
}
