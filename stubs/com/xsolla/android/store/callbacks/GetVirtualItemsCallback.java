// Stand-in for the Xsolla Store SDK's GetVirtualItemsCallback, which can't be had here.
package com.xsolla.android.store.callbacks;

import com.xsolla.android.store.entity.response.items.VirtualItemsResponse;

public interface GetVirtualItemsCallback {

    void onSuccess(VirtualItemsResponse data);

    void onError(Throwable throwable, String errorMessage);
}
