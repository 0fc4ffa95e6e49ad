package com.mk.overseas.sdk.api;

/**
 * The store's product list as a JSON array string.
 */
public interface OnGoogleProductListener {

    /**
     * productList is JSON text; callers parse the array themselves.
     */
    void productCallback(String productList);
}
