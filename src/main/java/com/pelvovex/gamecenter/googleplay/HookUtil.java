package com.pelvovex.gamecenter.googleplay;

import android.util.Log;

import com.android.billingclient.api.BillingClient;

import java.lang.reflect.Field;

/**
 * The billing client has no setter for a developer payload, so it is put into the client's field
 * by reflection; a client without that field is left as it is.
 */
public class HookUtil {
    private static final String TAG = "HookUtil";

    public static void doSetPayloadToBillingClient(BillingClient client, String payload) {
        try {
            // getDeclaredField sees only the runtime class's own fields; a field declared on a
            // superclass is not found.
            Field field = client.getClass().getDeclaredField("developerPayload");
            field.setAccessible(true);
            field.set(client, payload);
        } catch (Exception e) {
            // Any failure, a missing field or refused access, is only logged, and the client goes
            // on without the payload.
            Log.w(TAG, "no payload set: " + e);
        }
    }
}
