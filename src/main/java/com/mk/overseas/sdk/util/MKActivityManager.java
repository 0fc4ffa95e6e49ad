package com.mk.overseas.sdk.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK screens that are open, oldest first. MKBaseActivity adds each screen when it is created
 * and removes it when it is destroyed.
 */
public class MKActivityManager {

    private static MKActivityManager instance;
    private final List<Activity> activities = new ArrayList<>();

    public static MKActivityManager getAppManager() {
        if (instance == null) {
            instance = new MKActivityManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes the screen opened last.
     */
    public void finishActivity() {
        if (!activities.isEmpty()) {
            finish(activities.get(activities.size() - 1));
        }
    }

    /**
     * Finishes every open screen of the given class.
     */
    public void finishActivity(Class<?> cls) {
        // Loops over a copy because finish() removes from the list, which would throw
        // ConcurrentModificationException on the live one.
        for (Activity activity : new ArrayList<>(activities)) {
            // Exact class match: subclasses of cls are not finished.
            if (activity.getClass().equals(cls)) {
                finish(activity);
            }
        }
    }

    public void finishAllActivity() {
        for (Activity activity : new ArrayList<>(activities)) {
            finish(activity);
        }
    }

    private void finish(Activity activity) {
        // Removed at once, so a second finish call right after skips it; the later removeActivity
        // then finds nothing and does nothing.
        activities.remove(activity);
        activity.finish();
    }
}
