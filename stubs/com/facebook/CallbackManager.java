// Stand-in for the Facebook SDK's CallbackManager, which can't be had here: hands the activity
// results of the Facebook screens (login, share) to the callbacks registered for them.
package com.facebook;

import android.content.Intent;
import android.util.SparseArray;

public class CallbackManager {

    /** What a Facebook screen does with its activity result. */
    public interface ResultHandler {
        void onActivityResult(int resultCode, Intent data);
    }

    private final SparseArray<ResultHandler> handlers = new SparseArray<>();

    public void registerCallback(int requestCode, ResultHandler handler) {
        handlers.put(requestCode, handler);
    }

    /** Returns false when the result is not one of a Facebook screen. */
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        ResultHandler handler = handlers.get(requestCode);
        if (handler == null) {
            return false;
        }
        handler.onActivityResult(resultCode, data);
        return true;
    }

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }
}
