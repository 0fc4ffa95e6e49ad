/*
 * Tracks the app's current activity and whether it is in the foreground, and passes activity
 * lifecycle callbacks on to registered ActivityLifecycleListener objects. getInstance lazily
 * creates one shared ApplicationLifecycleTracker. Its initialize registers it with the
 * Application, and from then on the platform drives the onActivity* callbacks. Listeners sit in a
 * set guarded by the instance lock, and each callback loops over a copy from getListeners, so a
 * listener can add or remove listeners mid-callback. Foreground state comes from a weak map of
 * started activities: the first start fires onAppForegrounded and the last stop fires
 * onAppBackgrounded unless a configuration change is under way.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.graphics.ImageFormat;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Subclasses supply the current activity, the foreground test and setup; the base class owns the
 * listener set and the shared instance.
 */
public abstract class LifecycleTracker {
    /**
     * Created on first getInstance call and reused for the life of the process.
     */
    private static LifecycleTracker instance;
    /**
     * Copied from the last stopped activity's isChangingConfigurations. The started and stopped
     * handlers read it, so a recreate does not look like the app leaving and coming back.
     */
    boolean changingConfigurations = false;
    /**
     * HashSet, so adding an equal listener twice keeps one entry; every access goes through the
     * synchronized methods below.
     */
    private Set<ActivityLifecycleListener> listeners = new HashSet();

    /**
     * Registered as the Application's lifecycle callback receiver, so the platform calls its
     * onActivity* methods on each activity transition.
     */
    static final class ApplicationLifecycleTracker extends LifecycleTracker implements Application.ActivityLifecycleCallbacks {
        private static int flowState = 1;
        private static char key1 = '\u2192';
        private static char key3 = '\u8035';
        private static int flowToggle;
        private static char key2 = '\uefdf';
        private static char key0 = '\ue773';
        /**
         * Weak so that holding the current activity never stops it from being garbage collected;
         * get() then returns null.
         */
        private WeakReference<Activity> activityRef;
        private WeakReference<Application> applicationRef;
        /**
         * Used as a set of activities that have started and not stopped; the Boolean value is
         * always true. Weak keys drop activities that are collected without a matching stop.
         */
        private Map<Activity, Boolean> startedActivities;

        private ApplicationLifecycleTracker() {
            this.startedActivities = new WeakHashMap();
        }

        @Override
        public final void initialize(Application application, Activity startedActivity) {
            // The instance lock guards the first-time check, so two racing calls register the
            // callbacks only once.
            synchronized (this) {
                // A second initialize is ignored once an application has been stored, even with a
                // different application or activity.
                if (this.applicationRef == null) {
                    this.applicationRef = new WeakReference(application);
                    // An activity already started before registration would never send
                    // onActivityStarted, so it is recorded as current and started here.
                    if (startedActivity != null) {
                        trackActivity(startedActivity);
                        synchronized (this) {
                            this.startedActivities.put(startedActivity, Boolean.valueOf(true));
                        }
                    }
                    // Registered last, after the seed activity is in the map, so a callback
                    // arriving at once sees consistent state.
                    application.registerActivityLifecycleCallbacks(this);
                }
            }
        }

        private void trackActivity(Activity activity) {
            int i = 2 % 2;
            // Replaces the current activity. Resume always calls this; create and start call it
            // only while no activity has been recorded.
            this.activityRef = new WeakReference(activity);
            MainThreadUtils.postToWorkerThread(new Action() {
                public final void run() {
                }
            });
            int i1 = flowState + 93;
            flowToggle = i1 % 128;
            if (i1 % 2 != 0) {
                int i2 = 33 / 0;
            }
        }

        @Override
        public final Activity getCurrentActivity() {
            int i = 2 % 2;
            // Read into a local once, so the null check and get() use the same reference even if
            // trackActivity swaps it meanwhile.
            Reference activityRef = this.activityRef;
            if (activityRef != null) {
                int i1 = flowState + 65;
                flowToggle = i1 % 128;
                if (i1 % 2 != 0) {
                    activityRef.get();
                    super.hashCode();
                    throw null;
                }
                // May be null when the tracked activity has been collected, even though the
                // reference object exists.
                Activity activity = (Activity) activityRef.get();
                int i2 = flowToggle + 101;
                flowState = i2 % 128;
                if (i2 % 2 == 0) {
                    throw null;
                }
                return activity;
            }
            return null;
        }

        @Override
        public final synchronized boolean isInForeground() {
            int i = 2 % 2;
            int i1 = flowToggle + 95;
            flowState = i1 % 128;
            if (i1 % 2 != 0) {
                // A non-empty map means some activity has started and not yet stopped.
                if (this.startedActivities.size() > 0) {
                    int i2 = flowState + 53;
                    flowToggle = i2 % 128;
                    if (i2 % 2 == 0) {
                        return true;
                    }
                    throw null;
                }
                return false;
            }
            this.startedActivities.size();
            throw null;
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            int i = 2 % 2;
            int i1 = flowState + 43;
            flowToggle = i1 % 128;
            try {
                // Iterates a snapshot, so listeners changing the set during the loop do not
                // disturb it.
                Iterator<ActivityLifecycleListener> it = getListeners().iterator();
                if (i1 % 2 != 0) {
                    int i2 = 73 / 0;
                }
                while (it.hasNext()) {
                    it.next().onActivityPaused(activity);
                    int i2 = flowToggle + 123;
                    flowState = i2 % 128;
                    int i3 = i2 % 2;
                }
            } catch (Exception e) {
                // Any exception from a listener is caught here and sent to CrashReporter with
                // decoded strings, so later callbacks keep running and the platform never sees it.
                CrashReporter.report(decrypt("", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 30).intern(), decrypt("", 24 - (byte) KeyEvent.getModifierMetaStateMask()).intern(), e, false);
            }
        }

        @Override
        public final void onActivityResumed(Activity activity) {
            int i = 2 % 2;
            int i1 = flowState + 109;
            flowToggle = i1 % 128;
            int i2 = i1 % 2;
            try {
                if (i2 != 0) {
                    trackActivity(activity);
                    getListeners().iterator();
                    throw null;
                }
                // The resumed activity always becomes current, so activityRef follows the most
                // recently resumed activity.
                trackActivity(activity);
                for (ActivityLifecycleListener listener : getListeners()) {
                    listener.onActivityResumed(activity);
                }
            } catch (Exception e) {
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                String tag = decrypt("", (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 30).intern();
                long packedPositionForGroup1 = ExpandableListView.getPackedPositionForGroup(0);
                CrashReporter.report(tag, decrypt("", 26 - (packedPositionForGroup1 < 0L ? -1 : packedPositionForGroup1 == 0L ? 0 : 1)).intern(), e, false);
                return;
            }
            int i3 = flowState + 5;
            flowToggle = i3 % 128;
            if (i3 % 2 != 0) {
                throw null;
            }
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            try {
                synchronized (LifecycleTracker.class) {
                    // Locks on the class rather than the instance; together with notifyAll this
                    // wakes any thread waiting on the class monitor for the first activity.
                    if (this.activityRef == null) {
                        trackActivity(activity);
                        // Only runs when the first activity is recorded; later creations leave
                        // activityRef untouched.
                        LifecycleTracker.class.notifyAll();
                    }
                }
                // Listeners are called outside the class lock, so a slow listener does not block
                // other threads using it.
                for (ActivityLifecycleListener listener : getListeners()) {
                    listener.onActivityCreated(activity, savedInstanceState);
                }
            } catch (Exception e) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                CrashReporter.report(decrypt("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 29).intern(), decrypt("", TextUtils.indexOf("", "", 0) + 26).intern(), e, false);
            }
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            try {
                // Checked without a lock; resume still updates the current activity afterwards.
                if (this.activityRef == null) {
                    trackActivity(activity);
                }
                synchronized (this) {
                    // Added before the foreground check, so the first start gives a size of
                    // exactly 1.
                    this.startedActivities.put(activity, Boolean.valueOf(true));
                }
                for (ActivityLifecycleListener listener : getListeners()) {
                    listener.onActivityStarted(activity);
                }
                String localClassName = activity.getLocalClassName();
                float scrollFriction = ViewConfiguration.getScrollFriction();
                // An activity whose local class name matches the decoded name is still put in the
                // map but fires no foreground event.
                if (!localClassName.equals(decrypt("", 44 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1)).intern())) {
                    synchronized (this) {
                        // The first started activity brings the app to the foreground
                        if (this.startedActivities.size() == 1 && !changingConfigurations) {
                            // Called while holding the instance lock, so listeners run inside it.
                            notifyAppForegrounded(activity);
                        }
                    }
                }
            } catch (Exception e) {
                CrashReporter.report(decrypt("", 30 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern(), decrypt("", View.MeasureSpec.getMode(0) + 26).intern(), e, false);
            }
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            try {
                for (ActivityLifecycleListener listener : getListeners()) {
                    listener.onActivityStopped(activity);
                }
                // Read after the listeners run and before the map update, so the background check
                // below uses this stop's configuration flag.
                this.changingConfigurations = activity.isChangingConfigurations();
                int size;
                synchronized (this) {
                    // An untracked activity, or the excluded class name, leaves the map unchanged.
                    // The excluded activity therefore stays counted until its weak key is cleared.
                    if (this.startedActivities.containsKey(activity) && !activity.getLocalClassName().equals(decrypt("", View.MeasureSpec.getSize(0) + 43).intern())) {
                        this.startedActivities.remove(activity);
                        size = this.startedActivities.size();
                    } else {
                        // Sentinel meaning no activity was removed, so no background event can
                        // fire.
                        size = -1;
                    }
                }
                // No started activity left: the app went to the background
                if (size >= 0 && size == 0 && !this.changingConfigurations) {
                    // Called outside the instance lock, unlike the foreground notification.
                    notifyAppBackgrounded(activity);
                }
            } catch (Exception e) {
                CrashReporter.report(decrypt("", 29 - ImageFormat.getBitsPerPixel(0)).intern(), decrypt("", TextUtils.getCapsMode("", 0, 0) + 26).intern(), e, false);
            }
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            int i = 2 % 2;
            int i1 = flowToggle + 43;
            flowState = i1 % 128;
            int i2 = i1 % 2;
            try {
                // Passes the same outState bundle to every listener, so each can add entries
                // before the platform saves it.
                Iterator<ActivityLifecycleListener> it = getListeners().iterator();
                while (it.hasNext()) {
                    it.next().onActivitySaveInstanceState(activity, outState);
                    int i3 = flowToggle + 33;
                    flowState = i3 % 128;
                    int i4 = i3 % 2;
                }
            } catch (Exception e) {
                CrashReporter.report(decrypt("", android.os.Process.getGidForName("") + 31).intern(), decrypt("", 35 - TextUtils.lastIndexOf("", '0')).intern(), e, false);
            }
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            int i = 2 % 2;
            int i1 = flowState + 57;
            flowToggle = i1 % 128;
            int i2 = i1 % 2;
            try {
                if (i2 != 0) {
                    getListeners().iterator();
                    throw null;
                }
                // No tracker state is cleared on destroy; the weak references and weak map let the
                // activity go.
                Iterator<ActivityLifecycleListener> it = getListeners().iterator();
                while (it.hasNext()) {
                    int i3 = flowToggle + 43;
                    flowState = i3 % 128;
                    int i4 = i3 % 2;
                    it.next().onActivityDestroyed(activity);
                }
            } catch (Exception e) {
                CrashReporter.report(decrypt("", 29 - TextUtils.indexOf("", '0')).intern(), decrypt("", 28 - (ViewConfiguration.getTapTimeout() >> 16)).intern(), e, false);
            }
        }

        private void notifyAppBackgrounded(Activity activity) {
            int i = 2 % 2;
            // Walks a snapshot of the listeners, giving each the activity whose stop emptied the
            // map.
            Iterator<ActivityLifecycleListener> it = getListeners().iterator();
            while (it.hasNext()) {
                int i1 = flowToggle + 13;
                flowState = i1 % 128;
                if (i1 % 2 == 0) {
                    it.next().onAppBackgrounded(activity);
                    int i2 = 90 / 0;
                } else {
                    it.next().onAppBackgrounded(activity);
                }
                int i2 = flowToggle + 61;
                flowState = i2 % 128;
                int i3 = i2 % 2;
            }
        }

        private void notifyAppForegrounded(Activity activity) {
            int i = 2 % 2;
            int i1 = flowState + 67;
            flowToggle = i1 % 128;
            int i2 = i1 % 2;
            // Snapshot taken once, so a listener registered during this loop is not called for
            // this transition.
            Iterator<ActivityLifecycleListener> it = getListeners().iterator();
            int i3 = flowState + 85;
            flowToggle = i3 % 128;
            int i4 = i3 % 2;
            while (it.hasNext()) {
                it.next().onAppForegrounded(activity);
            }
        }

        // Decodes an obfuscated string, two chars per block over 16 rounds
        private static String decrypt(String strKey, int length) {
            // Input chars are processed in pairs; each pair is transformed over 16 rounds with the
            // four static key chars.
            char[] chs = strKey != null ? strKey.toCharArray() : null;
            synchronized (BlockCipherState.lock) {
                // The output buffer matches the input length; only the first length chars become
                // the result.
                char[] chs2 = new char[chs.length];
                BlockCipherState.index = 0;
                char[] aux = new char[2];
                // BlockCipherState.index is a shared static counter, which is why the loop runs
                // under BlockCipherState.lock.
                while (BlockCipherState.index < chs.length) {
                    aux[0] = chs[BlockCipherState.index];
                    aux[1] = chs[BlockCipherState.index + 1];
                    // Round constant. It starts at 58224 and drops by 40503 each round, so after
                    // round 0 it is 17721 and after round 1 it is -22782.
                    int partialKey = 58224;
                    for (int round = 0; round < 16; round++) {
                        char second = aux[1];
                        char first = aux[0];
                        // Updates the second char from the first, the round constant and key2 and
                        // key3; the char cast keeps the low 16 bits.
                        char next = (char) (second - (first + partialKey ^ (first << 4) + key2 ^ (first >>> 5) + key3));
                        aux[1] = next;
                        int mixed = next + partialKey ^ (next << 4) + key0;
                        aux[0] = (char) (first - ((next >>> 5) + key1 ^ mixed));
                        // The int constant may go negative; only its low bits matter once the
                        // results are cast back to char.
                        partialKey -= 40503;
                    }
                    chs2[BlockCipherState.index] = aux[0];
                    chs2[BlockCipherState.index + 1] = aux[1];
                    BlockCipherState.index += 2;
                }
                // Truncates the decoded buffer to the requested length.
                return new String(chs2, 0, length);
            }
        }
    }

    /**
     * Judges foreground state from the running process list instead of lifecycle callbacks, so it
     * keeps no activity and no listener state of its own.
     */
    static final class ProcessLifecycleTracker extends LifecycleTracker {
        private static int flowState = 1;
        private static int flowToggle;
        private static long decodeKey = -493723473396239294L;
        /**
         * Set by initialize; isInForeground uses it and needs it set first.
         */
        private Context appContext;

        private ProcessLifecycleTracker() {
        }

        @Override
        public final synchronized void initialize(Application application, Activity context) {
            int i = 2 % 2;
            // The application's context takes precedence; the activity is consulted only when
            // application is null.
            if (application != null) {
                this.appContext = application.getApplicationContext();
                int i1 = flowToggle + 69;
                flowState = i1 % 128;
                int i2 = i1 % 2;
                return;
            }
            // With both arguments null, appContext keeps its earlier value.
            if (context != null) {
                this.appContext = context.getApplicationContext();
                int i1 = flowToggle + 97;
                flowState = i1 % 128;
                int i2 = i1 % 2;
            }
            int i1 = flowState + 85;
            flowToggle = i1 % 128;
            int i2 = i1 % 2;
        }

        @Override
        public final Activity getCurrentActivity() {
            int i = 2 % 2;
            int i1 = flowToggle + 17;
            int i2 = i1 % 128;
            flowState = i2;
            if (i1 % 2 == 0) {
                super.hashCode();
                throw null;
            }
            i2 += 85;
            flowToggle = i2 % 128;
            if (i2 % 2 != 0) {
                super.hashCode();
                throw null;
            }
            return null;
        }

        @Override
        public final boolean isInForeground() {
            int i = 2 % 2;
            // Asks the system service named by the decoded string for the running processes.
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) this.appContext.getSystemService(decrypt("", ViewConfiguration.getWindowTouchSlop() >> 8).intern())).getRunningAppProcesses();
            // A null process list counts as background.
            if (runningAppProcesses == null) {
                int i1 = flowToggle + 27;
                flowState = i1 % 128;
                int i2 = i1 % 2;
                return false;
            }
            // The app's process is matched by package name, so other processes of the same app are
            // not matched.
            String packageName = this.appContext.getPackageName();
            Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
            while (it.hasNext()) {
                int i1 = flowState + 5;
                flowToggle = i1 % 128;
                ActivityManager.RunningAppProcessInfo processInfo;
                if (i1 % 2 != 0) {
                    processInfo = it.next();
                    if (processInfo.importance != 91) {
                        continue;
                    }
                } else {
                    processInfo = it.next();
                    // 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND; processes of any other
                    // importance are skipped.
                    if (processInfo.importance != 100) {
                        continue;
                    }
                }
                // Returns true at the first foreground process whose name equals the package name.
                if (processInfo.processName.equals(packageName)) {
                    return true;
                }
            }
            int i1 = flowToggle + 1;
            flowState = i1 % 128;
            if (i1 % 2 == 0) {
                throw null;
            }
            return false;
        }

        // Decodes an obfuscated string; the first four chars only seed the decoding
        private static String decrypt(String strKey, int length) {
            // CharDecodeState.expandKey builds the working buffer from decodeKey, the input and
            // the length.
            char[] chs = strKey != null ? strKey.toCharArray() : null;
            synchronized (CharDecodeState.lock) {
                // The first four chars of the buffer seed the decoding and are left out of the
                // result.
                char[] decoded = CharDecodeState.expandKey(decodeKey, chs, length);
                CharDecodeState.index = 4;
                // Index and step are shared statics, so the whole pass must run under
                // CharDecodeState.lock.
                while (CharDecodeState.index < decoded.length) {
                    CharDecodeState.step = CharDecodeState.index - 4;
                    // Each char from index 4 on is XORed with one of the four seed chars (index %
                    // 4) and with step * decodeKey. For index 5 that is seed char 1 and 1 *
                    // decodeKey. The cast keeps the low 16 bits.
                    decoded[CharDecodeState.index] = (char) (int) (decoded[CharDecodeState.index] ^ decoded[CharDecodeState.index % 4] ^ CharDecodeState.step * decodeKey);
                    CharDecodeState.index++;
                }
                // Drops the four seed chars, so the result is four chars shorter than the buffer.
                return new String(decoded, 4, decoded.length - 4);
            }
        }
    }

    /**
     * Returns a new list each call, so callers can iterate without holding the lock and without
     * seeing later changes.
     */
    protected final synchronized List<ActivityLifecycleListener> getListeners() {
        return new ArrayList(this.listeners);
    }

    public abstract Activity getCurrentActivity();

    public abstract void initialize(Application application, Activity activity);

    public abstract boolean isInForeground();

    /**
     * Always returns an ApplicationLifecycleTracker. The method is static synchronized, so it
     * already holds the class lock and the inner block re-enters it.
     */
    public static synchronized LifecycleTracker getInstance() {
        LifecycleTracker lifecycleTracker;
        synchronized (LifecycleTracker.class) {
            if (instance == null) {
                instance = new ApplicationLifecycleTracker();
            }
            lifecycleTracker = instance;
        }
        return lifecycleTracker;
    }

    /**
     * Synchronized with getListeners, so the listener is either in a snapshot or not, never
     * half-added.
     */
    public final synchronized void addListener(ActivityLifecycleListener listener) {
        this.listeners.add(listener);
    }

    /**
     * Removing a listener that is absent does nothing; a snapshot already taken may still call it
     * once.
     */
    public final synchronized void removeListener(ActivityLifecycleListener listener) {
        this.listeners.remove(listener);
    }
}
