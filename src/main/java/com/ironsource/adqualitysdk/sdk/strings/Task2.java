package com.ironsource.adqualitysdk.sdk.strings;

/** Work handed to a thread. */
public abstract class Task2 implements Runnable {
}
