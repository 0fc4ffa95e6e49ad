// Stand-in for the Play expansion downloader's service calls
// (com.google.android.vending.expansion.downloader.IDownloaderService).
package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

public interface IDownloaderService {
    int FLAGS_DOWNLOAD_OVER_CELLULAR = 1;

    void setDownloadFlags(int flags);

    void requestContinueDownload();

    void onClientUpdated(Messenger clientMessenger);
}
