package com.u8.sdk;

/**
 * One product of a channel's product query (IU8SDKListener.onProductQueryResult).
 */
public class ProductQueryResult {
}
