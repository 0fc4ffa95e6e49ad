// Stand-in for the Play expansion downloader's service proxy (DownloaderServiceMarshaller): calls
// become messages to the service's messenger.
package com.google.android.vending.expansion.downloader;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

/**
 * Offers only the flags, continue and client-update calls, with the arguments in arg1 and obj. A
 * failed send is printed and then dropped.
 */
public class DownloaderServiceMarshaller {
    public static final int MSG_REQUEST_CONTINUE_DOWNLOAD = 4;
    public static final int MSG_SET_DOWNLOAD_FLAGS = 5;
    public static final int MSG_REQUEST_CLIENT_UPDATE = 6;

    public static IDownloaderService CreateProxy(final Messenger service) {
        return new IDownloaderService() {
            private void send(int what, int arg, Object obj) {
                try {
                    service.send(Message.obtain(null, what, arg, 0, obj));
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void setDownloadFlags(int flags) {
                send(MSG_SET_DOWNLOAD_FLAGS, flags, null);
            }

            @Override
            public void requestContinueDownload() {
                send(MSG_REQUEST_CONTINUE_DOWNLOAD, 0, null);
            }

            @Override
            public void onClientUpdated(Messenger clientMessenger) {
                send(MSG_REQUEST_CLIENT_UPDATE, 0, clientMessenger);
            }
        };
    }
}
