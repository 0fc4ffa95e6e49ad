package com.ironsource.adqualitysdk.sdk.strings;

import android.os.Environment;
import android.os.StatFs;

/** Measures the device's data storage and the memory the app may use. */
final class SessionInfoProvider {
    private static final SessionInfoProvider INSTANCE = new SessionInfoProvider();

    static SessionInfoProvider getInstance() {
        return INSTANCE;
    }

    final SessionInfo getSessionInfo() {
        // Measures the data partition. Available bytes exclude blocks reserved for the system.
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // maxMemory is this process's heap limit, not the device's RAM.
        return new SessionInfo(stat.getTotalBytes(), stat.getAvailableBytes(), Runtime.getRuntime().maxMemory());
    }
}
