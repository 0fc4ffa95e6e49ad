package com.ironsource.adqualitysdk.sdk.strings;

/** Work an ad unit holds until its script runs. */
public abstract class PendingTask extends Task2 {
}
