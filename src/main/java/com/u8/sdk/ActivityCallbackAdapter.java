package com.u8.sdk;

import android.content.Intent;
import android.content.res.Configuration;

/**
 * The game activity's lifecycle as U8SDK hands it to a plugin; each call does nothing until
 * overridden.
 */
public class ActivityCallbackAdapter {
    /**
     * A plugin overrides only the calls it needs.
     */
    public void onCreate() {}

    public void onStart() {}

    public void onResume() {}

    public void onPause() {}

    public void onStop() {}

    public void onRestart() {}

    public void onDestroy() {}

    public void onNewIntent(Intent intent) {}

    /**
     * Every plugin sees every result, so each must check for the request code it sent.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {}

    public void onConfigurationChanged(Configuration newConfig) {}

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {}
}
