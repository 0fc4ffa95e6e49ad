package com.u8.sdk.plugin;

import com.u8.sdk.MKU8OverseasSDK;
import com.u8.sdk.PayParams;

/**
 * The pay side of the U8 plugin: orders go to the one plugin of this build, MKU8OverseasSDK
 * (U8User gives it the settings).
 */
public class U8Pay {

    private static U8Pay instance;
    /**
     * This is the same plugin instance U8User uses, so a pay made before U8User.init reaches a
     * plugin that has not yet been given the settings.
     */
    private final MKU8OverseasSDK plugin = MKU8OverseasSDK.getInstance();

    public static U8Pay getInstance() {
        if (instance == null) {
            instance = new U8Pay();
        }
        return instance;
    }

    public void pay(PayParams data) {
        plugin.pay(data);
    }
}
