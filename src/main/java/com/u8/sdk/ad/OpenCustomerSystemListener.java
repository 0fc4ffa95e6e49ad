package com.u8.sdk.ad;

/**
 * A callback of a call no plugin of this build has (type only).
 */
public interface OpenCustomerSystemListener {
}
