package com.ironsource.adqualitysdk.sdk;

/** The kinds of device id an app can hand the SDK. */
public enum ISAdQualityDeviceIdType {
}
