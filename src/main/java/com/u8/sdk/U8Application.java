/*
 * Loads the SDK settings into U8SDK, builds the game's listener by reflection from the manifest
 * meta-data, and hands the listener its attach call, all inside attachBaseContext. Each later
 * callback runs super first and then the listener's matching method.
 */
package com.u8.sdk;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

/**
 * The Application the manifest names. It loads the SDK settings (SDKParams) and forwards its
 * lifecycle to the game's Application, an IApplicationListener whose class the manifest's
 * meta-data "U8_APPLICATION_LISTENER" names.
 */
public class U8Application extends Application {

    private IApplicationListener listener;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Settings load before the listener exists, so the listener's own attach can already read
        // U8SDK's params.
        U8SDK.getInstance().loadSDKParams(base);
        try {
            String name = base.getPackageManager().getApplicationInfo(base.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("U8_APPLICATION_LISTENER");
            // The named class needs an accessible no-argument constructor.
            listener = (IApplicationListener) Class.forName(name).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            // Missing meta-data, an unknown class or a wrong type all stop start-up, since every
            // later callback relies on listener.
            throw new RuntimeException("U8_APPLICATION_LISTENER names no IApplicationListener", e);
        }
        listener.onProxyAttachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        listener.onProxyCreate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        listener.onProxyConfigurationChanged(newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        listener.onProxyTerminate();
    }
}
