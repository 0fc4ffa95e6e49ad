package com.u8.sdk;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The game's Application as the U8 application proxy drives it: the proxy hands on its own
 * lifecycle calls.
 */
public interface IApplicationListener {
    /**
     * Comes before onProxyCreate, just as attachBaseContext comes before onCreate in an
     * Application.
     */
    void onProxyAttachBaseContext(Context base);

    void onProxyCreate();

    void onProxyConfigurationChanged(Configuration newConfig);

    void onProxyTerminate();
}
