// Stand-in for the Play expansion downloader's client callbacks
// (com.google.android.vending.expansion.downloader.IDownloaderClient).
package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

public interface IDownloaderClient {
    void onServiceConnected(Messenger m);

    void onDownloadStateChanged(int newState);

    void onDownloadProgress(DownloadProgressInfo progress);
}
