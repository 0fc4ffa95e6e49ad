package com.ironsource.adqualitysdk.sdk.strings;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's hooks on the app's views and web views keep what the app set on them. */
@RunWith(RobolectricTestRunner.class)
public class ViewHooksTest {
    private final List<String> heard = new ArrayList<>();

    @Test
    public void aListenerTheHookCannotReadStaysInPlace() {
        // The listener fields' names are hidden here, so the hooks can't read them.
        View view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(v -> heard.add("app click"));
        view.setOnTouchListener((v, e) -> heard.add("app touch"));
        ListenerHooks.hookClickListener(view, v -> heard.add("sdk click"));
        ListenerHooks.hookTouchListener(view, (v, e) -> heard.add("sdk touch"));
        view.performClick();
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0);
        view.dispatchTouchEvent(down);
        assertEquals("[app click, app touch]", heard.toString());
    }
}
