package com.u8.sdk.platform;

import com.u8.sdk.ProductQueryResult;
import com.u8.sdk.verify.UToken;

import java.util.List;

/**
 * What U8Platform reports to the game after init, each on the main thread.
 */
public interface U8InitListener {
    void onInitResult(int code, String msg);

    void onLoginResult(int code, UToken token);

    /**
     * Unlike onLoginResult, this has no code, so the token's isSuc tells whether the new login
     * passed.
     */
    void onSwitchAccount(UToken token);

    void onLogout();

    void onBindAccountResult(int code, String msg);

    void onPayResult(int code, String msg);

    void onProductQueryResult(List<ProductQueryResult> products);

    void OnFaqPushCount(int count);

    void onShareResult(int code, String msg);
}
