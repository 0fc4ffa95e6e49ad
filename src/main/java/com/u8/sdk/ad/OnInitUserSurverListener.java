package com.u8.sdk.ad;

/**
 * Whether a user survey is open.
 */
public interface OnInitUserSurverListener {
    /**
     * open is a boxed Boolean, and unboxing a null would throw.
     */
    void initUserSurver(Boolean open);
}
