package com.mk.overseas.sdk.api;

import com.mk.overseas.sdk.entity.MKGoogleOrderInfo;

/**
 * Result of a purchase: 1 paid, 2 cancelled, 3 failed.
 */
public interface OnGooglePayDoneListener {

    /**
     * data is the order as requested, not as the store confirmed it.
     */
    void payDoneCallBack(int resultCode, MKGoogleOrderInfo data);
}
