// Stand-in for the Xsolla Store SDK's GetVirtualCurrencyCallback, which can't be had here.
package com.xsolla.android.store.callbacks;

import com.xsolla.android.store.entity.response.items.VirtualCurrencyResponse;

public interface GetVirtualCurrencyCallback {

    void onSuccess(VirtualCurrencyResponse data);

    void onError(Throwable throwable, String errorMessage);
}
