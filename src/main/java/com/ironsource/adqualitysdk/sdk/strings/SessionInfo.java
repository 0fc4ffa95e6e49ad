/*
 * Holds figures measured once, as fixed longs; nothing here measures them again.
 */
package com.ironsource.adqualitysdk.sdk.strings;

/** The device's storage and memory, in bytes. */
final class SessionInfo {
    private final long totalSpace;
    private final long freeSpace;
    private final long totalMemory;

    SessionInfo(long totalSpace, long freeSpace, long totalMemory) {
        this.totalSpace = totalSpace;
        this.freeSpace = freeSpace;
        this.totalMemory = totalMemory;
    }

    final long getTotalSpace() {
        return totalSpace;
    }

    final long getFreeSpace() {
        return freeSpace;
    }

    final long getUsedSpace() {
        // This value is worked out, not stored: with 64,000 total and 20,000 free it gives 44,000.
        // It goes negative if free is passed larger than total.
        return totalSpace - freeSpace;
    }

    final long getTotalMemory() {
        return totalMemory;
    }
}
