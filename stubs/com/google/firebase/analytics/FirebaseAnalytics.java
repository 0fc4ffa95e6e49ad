// Stand-in for Firebase Analytics (com.google.firebase.analytics.FirebaseAnalytics), which can't
// be had here: events and the user id go to the log; the app instance id is made once per
// process (a random id).
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.tasks.Task;

import java.util.UUID;

public class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;
    /**
     * New every process; Firebase keeps it across runs.
     */
    private final String appInstanceId = UUID.randomUUID().toString();

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        Log.i(TAG, "event " + name + " " + params);
    }

    public void setUserId(String id) {
        Log.i(TAG, "user id " + id);
    }

    public Task<String> getAppInstanceId() {
        return new Task<>(appInstanceId, null);
    }
}
