package com.pelvovex.gamecenter;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

/**
 * Downloads the game's expansion files once the Play licence check lets it.
 */
public class OBBDownloaderService extends DownloaderService {
    // The app's licence key from Play Console; this build holds none.
    private static final String BASE64_PUBLIC_KEY = "";

    @Override
    public String getPublicKey() {
        // The downloader library uses this key to check the licence response.
        return BASE64_PUBLIC_KEY;
    }
}
