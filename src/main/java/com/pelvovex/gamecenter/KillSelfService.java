/*
 * Relaunches an app after a delay, then stops. Each start command posts one delayed task that
 * looks up the named package's launch intent, starts it, and calls stopSelf. Binding is not
 * supported.
 */
package com.pelvovex.gamecenter;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

public class KillSelfService extends Service {
    private Handler _handler;
    public KillSelfService() {
        // The no-argument Handler binds to the looper of the constructing thread, which is the
        // main thread for a system-created service, so the delayed task runs there.
        _handler = new Handler();
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        // The delay falls back to 2000 ms when the extra is missing.
        long delay = intent.getLongExtra("delay", 2000);
        final String package_name = intent.getStringExtra("package_name");
        _handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage(package_name);
                startActivity(launchIntent);
                KillSelfService.this.stopSelf();

            }
        }, delay);
        return super.onStartCommand(intent, flags, startId);
    }
}
