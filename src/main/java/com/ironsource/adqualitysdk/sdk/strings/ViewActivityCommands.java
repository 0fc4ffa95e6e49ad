package com.ironsource.adqualitysdk.sdk.strings;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;

import org.json.JSONObject;

final class ViewActivityCommands extends ViewActivityCallback {
    private static int flowCounter;
    private static int flowOffset = 1;
    private static long longMask;
    private static int intMask;
    private static char charMask = '\u6468';
    private AdUnit adUnit;
    private boolean async;

    ViewActivityCommands(AdUnit adUnit, boolean async) {
        this.adUnit = adUnit;
        this.async = async;
    }

    @Override
    public final void runOnViewAttach(JSONObject config, Object view, Object activity) {
        int ll = 2 % 2;
        int a2 = flowCounter + 45;
        flowOffset = a2 % 128;
        int i = a2 % 2;
        runOnViewAttach(config, (View) view, (Activity) activity);
        if (i == 0) {
            ((ViewActivityCommands) null).superHashCode();
            throw null;
        }
    }

    @Override
    public final void runOnViewFocus(JSONObject config, Object view, Object extra, Object activity) {
        int ll = 2 % 2;
        int a2 = flowCounter + 113;
        flowOffset = a2 % 128;
        int i = a2 % 2;
        runOnViewFocus(config, (View) view, extra, (Activity) activity);
        int a3 = flowCounter + 93;
        flowOffset = a3 % 128;
        if (a3 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void runOnViewClick(JSONObject config, Object view, Object activity) {
        int ll = 2 % 2;
        int a2 = flowOffset + 77;
        flowCounter = a2 % 128;
        int i = a2 % 2;
        runOnViewClick(config, (View) view, (Activity) activity);
        if (i != 0) {
            int i3 = 47 / 0;
        }
        int a3 = flowOffset + 17;
        flowCounter = a3 % 128;
        int i2 = a3 % 2;
    }

    @Override
    public final void runOnViewDetach(JSONObject config, Object view, Object activity) {
        int ll = 2 % 2;
        int a2 = flowCounter + 43;
        flowOffset = a2 % 128;
        int i = a2 % 2;
        runOnViewDetach(config, (View) view, (Activity) activity);
        int a3 = flowCounter + 91;
        flowOffset = a3 % 128;
        int i2 = a3 % 2;
    }

    @Override
    public final void runOnViewHover(JSONObject config, Object view, Object activity) {
        int ll = 2 % 2;
        int a2 = flowCounter + 85;
        flowOffset = a2 % 128;
        int i = a2 % 2;
        runOnViewHover(config, (View) view, (Activity) activity);
        int a3 = flowOffset + 101;
        flowCounter = a3 % 128;
        int i2 = a3 % 2;
    }

    @Override
    public final void runOnViewClick(JSONObject config, Object view, Object extra, Object activity) {
        int ll = 2 % 2;
        int a2 = flowCounter + 49;
        flowOffset = a2 % 128;
        int i = a2 % 2;
        runOnViewClick(config, (View) view, extra, (Activity) activity);
        int a3 = flowOffset + 11;
        flowCounter = a3 % 128;
        int i2 = a3 % 2;
    }

    @Override
    public final void runOnViewFocus(JSONObject config, Object view, Object activity) {
        int ll = 2 % 2;
        int a2 = flowCounter + 13;
        flowOffset = a2 % 128;
        int i = a2 % 2;
        runOnViewFocus(config, (View) view, (Activity) activity);
        int a3 = flowOffset + 117;
        flowCounter = a3 % 128;
        if (a3 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void runOnViewDetach(JSONObject config, Object view, Object extra, Object activity) {
        int ll = 2 % 2;
        int a2 = flowOffset + 57;
        flowCounter = a2 % 128;
        int i = a2 % 2;
        runOnViewDetach(config, (View) view, extra, (Activity) activity);
        if (i != 0) {
            int i3 = 64 / 0;
        }
        int a3 = flowOffset + 95;
        flowCounter = a3 % 128;
        if (a3 % 2 != 0) {
            ((ViewActivityCommands) null).superHashCode();
            throw null;
        }
    }

    @Override
    public final void runOnViewAttach(JSONObject config, View view, Activity activity) {
        int ll = 2 % 2;
        int a2 = flowOffset + 117;
        flowCounter = a2 % 128;
        if (a2 % 2 != 0) {
            sendActivityEvent(decryptCharsWithKey("\u0000\u0000\u0000\u0000", (char) (-1 - ExpandableListView.getPackedPositionChild(1L)),
                    "",
                    608025576 >> View.MeasureSpec.getMode(0), "").intern(), config, view, null,
                    activity);
            return;
        }
        sendActivityEvent(decryptCharsWithKey("\u0000\u0000\u0000\u0000", (char) (-1 - ExpandableListView.getPackedPositionChild(0L)),
                "",
                608025576 - View.MeasureSpec.getMode(0), "").intern(), config, view, null,
                activity);
    }

    @Override
    public final void runOnViewHover(JSONObject config, View view, Activity activity) {
        int ll = 2 % 2;
        int a2 = flowOffset + 39;
        flowCounter = a2 % 128;
        if (a2 % 2 != 0) {
            char c = (char) (44563 - Color.argb(0, 0, 0, 0));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            sendActivityEvent(decryptCharsWithKey("\u0000\u0000\u0000\u0000", c,
                    "",
                    -1 % (scrollFriction > 2.0F ? 1 : scrollFriction == 2.0F ? 0 : -1), "")
                    .intern(), config, view, null, activity);
            return;
        }
        char c = (char) (Color.argb(0, 0, 0, 0) + 44563);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        sendActivityEvent(decryptCharsWithKey("\u0000\u0000\u0000\u0000", c,
                "",
                (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1, "").intern(),
                config, view, null, activity);
    }

    @Override
    public final void runOnViewFocus(JSONObject config, View view, Object extra, Activity activity) {
        int ll = 2 % 2;
        int a2 = flowOffset + 111;
        flowCounter = a2 % 128;
        if (a2 % 2 != 0) {
            char c = (char) (1 >>> TextUtils.indexOf("", ';', 1, 1));
            float scrollFriction = ViewConfiguration.getScrollFriction();
            sendActivityEvent(decryptCharsWithKey("\u0000\u0000\u0000\u0000", c, "",
                    (scrollFriction > 1.0F ? 1 : scrollFriction == 1.0F ? 0 : -1) - 1159102345,
                    "").intern(), config, view, extra, activity);
        } else {
            char c = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            sendActivityEvent(decryptCharsWithKey("\u0000\u0000\u0000\u0000", c, "",
                    (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1159102345,
                    "").intern(), config, view, extra, activity);
        }
        int a3 = flowCounter + 27;
        flowOffset = a3 % 128;
        if (a3 % 2 == 0) {
            int i3 = 68 / 0;
        }
    }

    @Override
    public final void runOnViewDetach(JSONObject config, View view, Object extra, Activity activity) {
        int ll = 2 % 2;
        int a2 = flowOffset + 87;
        flowCounter = a2 % 128;
        int i = a2 % 2;
        sendActivityEvent(decryptCharsWithKey("\u0000\u0000\u0000\u0000", (char) (43439 - TextUtils.getOffsetAfter("", 0)),
                "",
                -931883994 - Color.blue(0), "").intern(), config, view, extra, activity);
        int a3 = flowOffset + 77;
        flowCounter = a3 % 128;
        int i2 = a3 % 2;
    }

    @Override
    public final void runOnViewDetach(JSONObject config, View view, Activity activity) {
        int ll = 2 % 2;
        int a2 = flowCounter + 115;
        flowOffset = a2 % 128;
        int i = a2 % 2;
        sendActivityEvent(decryptCharsWithKey("\u0000\u0000\u0000\u0000", (char) Gravity.getAbsoluteGravity(0, 0), "",
                ViewConfiguration.getWindowTouchSlop() >> 8, "").intern(), config, view, null,
                activity);
        int a3 = flowOffset + 75;
        flowCounter = a3 % 128;
        int i2 = a3 % 2;
    }

    @Override
    public final void runOnViewClick(JSONObject config, View view, Activity activity) {
        int ll = 2 % 2;
        int a2 = flowCounter + 75;
        flowOffset = a2 % 128;
        if (a2 % 2 == 0) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            sendActivityEvent(decryptCharsWithKey("\u0000\u0000\u0000\u0000", (char) (-1 / (zoomControlsTimeout < 1L ? -1 : zoomControlsTimeout == 1L ? 0 : 1)),
                    "",
                    KeyEvent.keyCodeFromString(""), "").intern(), config, view, null, activity);
            return;
        }
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        sendActivityEvent(decryptCharsWithKey("\u0000\u0000\u0000\u0000", (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                "",
                KeyEvent.keyCodeFromString(""), "").intern(), config, view, null, activity);
    }

    @Override
    public final void runOnViewClick(JSONObject config, View view, Object extra, Activity activity) {
        int ll = 2 % 2;
        int a2 = flowCounter + 95;
        flowOffset = a2 % 128;
        if (a2 % 2 == 0) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            sendActivityEvent(decryptCharsWithKey("\u0000\u0000\u0000\u0000", (char) (-1 << (elapsedRealtime < 1L ? -1 : elapsedRealtime == 1L ? 0 : 1)),
                    "",
                    -1 % ImageFormat.getBitsPerPixel(1), "").intern(), config, view, extra,
                    activity);
            return;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        sendActivityEvent(decryptCharsWithKey("\u0000\u0000\u0000\u0000", (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1),
                "",
                -1 - ImageFormat.getBitsPerPixel(0), "").intern(), config, view, extra, activity);
    }

    @Override
    public final void runOnViewFocus(JSONObject config, View view, Activity activity) {
        int ll = 2 % 2;
        int a2 = flowCounter + 33;
        flowOffset = a2 % 128;
        if (a2 % 2 == 0) {
            char c = (char) TextUtils.indexOf("", "", 1);
            float maxVolume = AudioTrack.getMaxVolume();
            sendActivityEvent(decryptCharsWithKey("\u0000\u0000\u0000\u0000", c, "",
                    -515266543 >>> (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), "")
                    .intern(), config, view, null, activity);
            return;
        }
        char c = (char) TextUtils.indexOf("", "", 0);
        float maxVolume = AudioTrack.getMaxVolume();
        sendActivityEvent(decryptCharsWithKey("\u0000\u0000\u0000\u0000", c, "",
                -515266543 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), "").intern(),
                config, view, null, activity);
    }

    private void sendActivityEvent(String eventName, JSONObject config, View view, Object extra, Activity activity) {
        int ll = 2 % 2;
        AdUnit.dispatchEvent(this.adUnit,
                new StringBuilder()
                .append(decryptCharsWithKey("\u0000\u0000\u0000\u0000", (char) (42766 - View.resolveSize(0, 0)),
                "",
                TextUtils.indexOf("", '0') + 1021287121, "").intern()).append(eventName).toString(),
                this.async, false, Arrays.asList(config, view, extra, activity));
        int a2 = flowOffset + 113;
        flowCounter = a2 % 128;
        if (a2 % 2 != 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string constant with a rotating key stream.
    private static String decryptCharsWithKey(String seed, char c, String data, int offset, String key) {
        char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
        char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
        char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);
        String result;
        synchronized (KeyStreamState.lock) {
            char[] state = keyChars.clone();
            char[] carry = seedChars.clone();
            state[0] = (char) (c ^ state[0]);
            carry[2] += (char) offset;
            int length = dataChars.length;
            char[] out = new char[length];
            KeyStreamState.index = 0;
            while (KeyStreamState.index < length) {
                int i1 = (KeyStreamState.index + 2) % 4;
                int i2 = (KeyStreamState.index + 3) % 4;
                KeyStreamState.current = (char) ((state[KeyStreamState.index % 4] * 32718 + carry[i1]) % 65535);
                carry[i2] = (char) ((state[i2] * 32718 + carry[i1]) / 65535);
                state[i2] = KeyStreamState.current;
                int position = KeyStreamState.index;
                char dataChar = dataChars[KeyStreamState.index];
                out[position] = (char) (int) (state[i2] ^ dataChar ^ longMask ^ intMask ^ charMask);
                KeyStreamState.index++;
            }
            result = new String(out);
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
