// Stand-in for the Play expansion downloader's client side (DownloaderClientMarshaller): it starts
// the download service when the main expansion file is missing and binds the client to it; the
// service's state messages reach the client on the main thread.
package com.google.android.vending.expansion.downloader;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import java.io.File;

/**
 * Decides whether to download by checking only that the main expansion file for the current
 * version code exists, and starts the service otherwise. The stub's handler reads every message as
 * a state change from arg1, so onDownloadProgress is never called. The library also delivers
 * progress messages and checks its own download records.
 */
public class DownloaderClientMarshaller {
    public static final int NO_DOWNLOAD_REQUIRED = 0;
    public static final int LVL_CHECK_REQUIRED = 1;
    public static final int MSG_ONDOWNLOADSTATE_CHANGED = 10;

    /** The main expansion file is main.<versionCode>.<package>.obb in the app's obb folder. */
    public static int startDownloadServiceIfRequired(Context context, PendingIntent notificationClient,
            Class<?> serviceClass) throws PackageManager.NameNotFoundException {
        String pkg = context.getPackageName();
        long version = context.getPackageManager().getPackageInfo(pkg, 0).getLongVersionCode();
        if (new File(context.getObbDir(), "main." + version + "." + pkg + ".obb").exists()) {
            return NO_DOWNLOAD_REQUIRED;
        }
        context.startService(new Intent(context, serviceClass).putExtra("pendingintent", notificationClient));
        return LVL_CHECK_REQUIRED;
    }

    public static IStub CreateStub(final IDownloaderClient client, final Class<?> serviceClass) {
        final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                client.onDownloadStateChanged(msg.arg1);
            }
        });
        final ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                client.onServiceConnected(new Messenger(service));
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        };
        return new IStub() {
            @Override
            public Messenger getMessenger() {
                return messenger;
            }

            @Override
            public void connect(Context c) {
                c.bindService(new Intent(c, serviceClass), connection, Context.BIND_AUTO_CREATE);
            }

            @Override
            public void disconnect(Context c) {
                c.unbindService(connection);
            }
        };
    }
}
