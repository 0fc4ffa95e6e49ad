package com.mk.overseas.sdk.service;

import android.app.Activity;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

/**
 * The Google advertising ID from Play services. It blocks, so it must run off the main thread,
 * and it throws when Play services can't give one.
 */
public class MKAdvertisingIdClient {

    public static String getGoogleAdId(Activity activity) throws Exception {
        // Each call asks Play services again; nothing is cached here, so a caller that needs the
        // id twice should keep it.
        return AdvertisingIdClient.getAdvertisingIdInfo(activity).getId();
    }
}
