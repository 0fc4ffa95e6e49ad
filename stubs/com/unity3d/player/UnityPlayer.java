// Stand-in for Unity's player view (com.unity3d.player.UnityPlayer): there is no game engine here,
// so each message sent to the game is printed and kept in `messages` for the start and tests.
package com.unity3d.player;

import android.app.Activity;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UnityPlayer extends FrameLayout {
    public static Activity currentActivity;
    /** Every UnitySendMessage as {gameObject, method, message}, oldest first. */
    public static final List<String[]> messages = new CopyOnWriteArrayList<>();

    public UnityPlayer(Activity activity) {
        super(activity);
        currentActivity = activity;
    }

    public static void UnitySendMessage(String gameObject, String method, String message) {
        System.out.println("UnitySendMessage " + gameObject + "." + method + "(" + message + ")");
        messages.add(new String[]{gameObject, method, message});
    }

    public void quit() {
        if (currentActivity == getContext()) {
            currentActivity = null;
        }
    }
}
