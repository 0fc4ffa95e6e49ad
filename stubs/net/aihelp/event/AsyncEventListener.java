// Stand-in for the AIHelp support SDK's AsyncEventListener, which can't be had here.
package net.aihelp.event;

public interface AsyncEventListener {

    void onAsyncEventReceived(String jsonData, Acknowledgment acknowledgment);
}
