// Stand-in for Firebase's MessageForwardingService, which can't be had here: the service the
// manifest names for forwarded push intents; it holds no messages (no push reaches this machine).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class MessageForwardingService extends Service {
    public static final String ACTION_REMOTE_INTENT = "com.google.android.c2dm.intent.RECEIVE";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
