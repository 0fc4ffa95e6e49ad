/*
 * Forwards each of the U8 SDK's proxy application callbacks to the matching inherited
 * GameCustomApplication lifecycle method. This lets the SDK's proxy drive attach, create,
 * configuration-change and terminate on this application.
 */
package com.pelvovex.u8;

import android.content.Context;
import android.content.res.Configuration;

import com.pelvovex.gamelib.hxbb.GameCustomApplication;
import com.u8.sdk.IApplicationListener;

public class HxbbU8ApplicationBridge extends GameCustomApplication implements IApplicationListener {
    @Override
    public void onProxyAttachBaseContext(Context base) {
        attachBaseContext(base);
    }

    @Override
    public void onProxyCreate() {
        onCreate();
    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {
        onConfigurationChanged(newConfig);
    }

    @Override
    public void onProxyTerminate() {
        onTerminate();
    }
}
