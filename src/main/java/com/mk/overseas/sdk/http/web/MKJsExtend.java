package com.mk.overseas.sdk.http.web;

/**
 * Type of the (unset) JavaScript bridge fields of the SDK's web screens; it has no calls of its
 * own.
 */
public class MKJsExtend {
}
