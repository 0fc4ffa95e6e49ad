package com.ironsource.adqualitysdk.sdk.strings;

/** Work the SDK posts to its threads. */
public abstract class Action extends Task2 {
}
