// Stand-in for the Play expansion downloader's client stub
// (com.google.android.vending.expansion.downloader.IStub): the client's end of the service link.
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.os.Messenger;

public interface IStub {
    Messenger getMessenger();

    void connect(Context c);

    void disconnect(Context c);
}
