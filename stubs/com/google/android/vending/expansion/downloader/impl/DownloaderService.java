// Stand-in for the Play expansion downloader's service
// (com.google.android.vending.expansion.downloader.impl.DownloaderService). Downloads wait on the
// app's Play licence: the service checks it when created (the licensing stand-in always refuses),
// so it downloads nothing and tells each client the state STATE_FAILED_UNLICENSED.
package com.google.android.vending.expansion.downloader.impl;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.DownloaderServiceMarshaller;
import com.google.android.vending.licensing.LicenseChecker;

public abstract class DownloaderService extends Service {
    public static final int STATE_FAILED_UNLICENSED = 15;

    private int state;
    private Messenger client;
    // Download flags and continue requests would matter once licensed; only the client is kept.
    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == DownloaderServiceMarshaller.MSG_REQUEST_CLIENT_UPDATE) {
                client = (Messenger) msg.obj;
                report();
            }
        }
    });

    /** The app's licence key (base64 RSA public key from Play Console). */
    public abstract String getPublicKey();

    @Override
    public void onCreate() {
        super.onCreate();
        new LicenseChecker(this, getPublicKey()).checkAccess(reason -> {
            state = STATE_FAILED_UNLICENSED;
            report();
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    private void report() {
        if (client == null || state == 0) {
            return;
        }
        try {
            client.send(Message.obtain(null, DownloaderClientMarshaller.MSG_ONDOWNLOADSTATE_CHANGED, state, 0));
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
