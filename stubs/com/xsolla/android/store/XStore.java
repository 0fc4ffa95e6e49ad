// Stand-in for the Xsolla Store SDK (com.xsolla.android.store.XStore), which can't be had here.
// The store's catalogue is the two lists below, empty unless a test fills them; reading it before
// init fails. Callbacks are called at once.
package com.xsolla.android.store;

import com.xsolla.android.store.callbacks.GetVirtualCurrencyCallback;
import com.xsolla.android.store.callbacks.GetVirtualItemsCallback;
import com.xsolla.android.store.entity.response.items.VirtualCurrencyResponse;
import com.xsolla.android.store.entity.response.items.VirtualItemsResponse;

import java.util.ArrayList;
import java.util.List;

public class XStore {

    public static final List<VirtualItemsResponse.Item> virtualItems = new ArrayList<>();
    public static final List<VirtualCurrencyResponse.Item> virtualCurrency = new ArrayList<>();

    private static Integer projectId;
    private static String token;

    public static void init(int id, String accessToken) {
        projectId = id;
        token = accessToken;
    }

    public static void getVirtualItems(GetVirtualItemsCallback callback) {
        if (projectId == null) {
            callback.onError(new IllegalStateException("XStore is not initialised"), "XStore is not initialised");
            return;
        }
        callback.onSuccess(new VirtualItemsResponse(new ArrayList<>(virtualItems)));
    }

    public static void getVirtualCurrency(GetVirtualCurrencyCallback callback) {
        if (projectId == null) {
            callback.onError(new IllegalStateException("XStore is not initialised"), "XStore is not initialised");
            return;
        }
        callback.onSuccess(new VirtualCurrencyResponse(new ArrayList<>(virtualCurrency)));
    }
}
