package com.u8.sdk.base;

import com.u8.sdk.ProductQueryResult;
import com.u8.sdk.verify.UToken;

import java.util.List;

/**
 * What U8SDK reports to the layer above it (U8Platform).
 */
public interface IU8SDKListener {
    void onResult(int code, String msg);

    void onLogout();

    /** The account is being switched: the old one is gone. */
    void onSwitchAccount();

    void onLoginResult(String result);

    /** A switch ended in a login to another account. */
    void onSwitchAccount(String result);

    /**
     * This comes right after onLoginResult or onSwitchAccount(String) and carries U8Proxy's check
     * of that same result.
     */
    void onAuthResult(UToken authResult);

    void onProductQueryResult(List<ProductQueryResult> products);

    void onFaqPushCount(int count);
}
