/*
 * Turns webview touch, key and gesture callbacks into ad-unit events. Each Object-typed override
 * casts its webview and view arguments and forwards to the typed overload of the same name; each
 * typed overload decodes an event suffix with decryptChars and hands it to sendViewEvent, which
 * prefixes a second decoded string and dispatches the joined name. The async flag fixed at
 * construction goes to every dispatch from an instance. Two static counters shared by all
 * instances are stepped on each call, and in some methods their parity chooses between two
 * argument sets for the decoder.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.Arrays;

import org.json.JSONObject;

final class ViewTouchCommands extends WebViewTargetCallback {
    /**
     * Class-wide step state: each method reads one of these, adds its own constant and writes the
     * sum mod 128 to the other, so the values depend on the order of calls across all instances.
     */
    private static int flowCounter;
    private static int flowOffset = 1;
    /**
     * XORed into every decoded char by decryptChars, so changing any of the three masks changes
     * every event name this class dispatches; only the low 16 bits of longMask take effect.
     */
    private static int intMask;
    private static long longMask = -3745894928603029179L;
    private static char charMask;
    /**
     * Every dispatch goes to this ad unit, with async passed unchanged as the third argument of
     * AdUnit.dispatchEvent.
     */
    private AdUnit adUnit;
    private boolean async;

    ViewTouchCommands(AdUnit adUnit, boolean async) {
        this.adUnit = adUnit;
        this.async = async;
    }

    @Override
    public final void runOnKeyDown(JSONObject config, Object webView, Object view) {
        int ll = 2 % 2;
        // Starting from the initial flowOffset of 1, this stores 14 into flowCounter; the next
        // method that reads flowCounter continues from that value.
        int a2 = flowOffset + 13;
        flowCounter = a2 % 128;
        int i = a2 % 2;
        // The casts throw ClassCastException for arguments of another type, while null passes both
        // casts and reaches the typed overload.
        runOnKeyDown(config, (WebView) webView, (View) view);
        if (i != 0) {
            ((ViewTouchCommands) null).superHashCode();
            throw null;
        }
        int a3 = flowCounter + 123;
        flowOffset = a3 % 128;
        if (a3 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void runOnLongClick(JSONObject config, Object webView, Object extra, Object view) {
        int ll = 2 % 2;
        int a2 = flowOffset + 53;
        flowCounter = a2 % 128;
        int i = a2 % 2;
        // extra is forwarded uncast, so any object or null is accepted; only the webview and view
        // are narrowed.
        runOnLongClick(config, (WebView) webView, extra, (View) view);
        if (i != 0) {
            ((ViewTouchCommands) null).superHashCode();
            throw null;
        }
    }

    @Override
    public final void runOnKeyLongPress(JSONObject config, Object webView, Object view) {
        int ll = 2 % 2;
        int a2 = flowOffset + 47;
        flowCounter = a2 % 128;
        int i = a2 % 2;
        runOnKeyLongPress(config, (WebView) webView, (View) view);
        int a3 = flowOffset + 43;
        flowCounter = a3 % 128;
        if (a3 % 2 != 0) {
            int i2 = 9 / 0;
        }
    }

    @Override
    public final void runOnSwipe(JSONObject config, Object webView, Object view) {
        int ll = 2 % 2;
        int a2 = flowOffset + 113;
        flowCounter = a2 % 128;
        int i = a2 % 2;
        runOnSwipe(config, (WebView) webView, (View) view);
        int a3 = flowOffset + 83;
        flowCounter = a3 % 128;
        int i2 = a3 % 2;
    }

    @Override
    public final void runOnKeyUp(JSONObject config, Object webView, Object view) {
        int ll = 2 % 2;
        int a2 = flowCounter + 105;
        flowOffset = a2 % 128;
        int i = a2 % 2;
        runOnKeyUp(config, (WebView) webView, (View) view);
        int a3 = flowCounter + 39;
        flowOffset = a3 % 128;
        int i2 = a3 % 2;
    }

    @Override
    public final void runOnTapUp(JSONObject config, Object webView, Object extra, Object view) {
        int ll = 2 % 2;
        int a2 = flowCounter + 9;
        flowOffset = a2 % 128;
        int i = a2 % 2;
        runOnTapUp(config, (WebView) webView, extra, (View) view);
        int a3 = flowCounter + 121;
        flowOffset = a3 % 128;
        if (a3 % 2 == 0) {
            int i2 = 98 / 0;
        }
    }

    @Override
    public final void runOnFling(JSONObject config, Object webView, Object view) {
        int ll = 2 % 2;
        int a2 = flowCounter + 13;
        flowOffset = a2 % 128;
        int i = a2 % 2;
        runOnFling(config, (WebView) webView, (View) view);
        int a3 = flowCounter + 19;
        flowOffset = a3 % 128;
        if (a3 % 2 == 0) {
            ((ViewTouchCommands) null).superHashCode();
            throw null;
        }
    }

    @Override
    public final void runOnDoubleTap(JSONObject config, Object webView, Object extra, Object view) {
        int ll = 2 % 2;
        int a2 = flowCounter + 69;
        flowOffset = a2 % 128;
        int i = a2 % 2;
        runOnDoubleTap(config, (WebView) webView, extra, (View) view);
        int a3 = flowCounter + 75;
        flowOffset = a3 % 128;
        int i2 = a3 % 2;
    }

    @Override
    public final void runOnKeyDown(JSONObject config, WebView webView, View view) {
        int ll = 2 % 2;
        int a2 = flowCounter + 63;
        flowOffset = a2 % 128;
        int i = a2 % 2;
        // The key-repeat delay shifted right 16 bits is 0 for any delay under 65,536 ms, so the
        // char passed to the decoder is 0 for such delays.
        char c = (char) (ViewConfiguration.getKeyRepeatDelay() >> 16);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // Thread CPU time is non-negative, so its comparison with -1 yields 1 and the offset is
        // -605829133 - 1 = -605829134.
        sendViewEvent(decryptChars("", c, "",
                -605829133 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1),
                "").intern(), config, webView, null, view);
        int a3 = flowCounter + 83;
        flowOffset = a3 % 128;
        if (a3 % 2 == 0) {
            int i2 = 73 / 0;
        }
    }

    @Override
    public final void runOnKeyUp(JSONObject config, WebView webView, View view) {
        int ll = 2 % 2;
        int a2 = flowOffset + 37;
        flowCounter = a2 % 128;
        int i = a2 % 2;
        float minVolume = AudioTrack.getMinVolume();
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // AudioTrack.getMinVolume returns 0.0, so the sign term is 0 and the char is 25670; the
        // time comparison yields 1, so the offset is 1 - 1 = 0.
        sendViewEvent(decryptChars("", (char) ((minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 25670),
                "",
                (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) - 1,
                "").intern(), config, webView, null, view);
        int a3 = flowOffset + 59;
        flowCounter = a3 % 128;
        int i2 = a3 % 2;
    }

    @Override
    public final void runOnLongClick(JSONObject config, WebView webView, Object extra, View view) {
        int ll = 2 % 2;
        int a2 = flowOffset + 103;
        flowCounter = a2 % 128;
        int i = a2 % 2;
        // Touch slop shifted right 8 bits is 0 for any slop below 256 pixels, so the char is 0.
        sendViewEvent(decryptChars("", (char) (ViewConfiguration.getTouchSlop() >> 8),
                "", TextUtils.indexOf("", "") - 1368213478,
                "").intern(), config, webView, extra, view);
        int a3 = flowCounter + 5;
        flowOffset = a3 % 128;
        if (a3 % 2 == 0) {
            int i2 = 50 / 0;
        }
    }

    @Override
    public final void runOnDoubleTap(JSONObject config, WebView webView, Object extra, View view) {
        int ll = 2 % 2;
        int a2 = flowOffset + 81;
        flowCounter = a2 % 128;
        int i = a2 % 2;
        // The long-press timeout shifted right 16 bits is 0 for timeouts under 65,536 ms, leaving
        // the offset at -1636418285.
        sendViewEvent(decryptChars("", (char) (TextUtils.indexOf("", '0', 0) + 47222),
                "",
                (ViewConfiguration.getLongPressTimeout() >> 16) - 1636418285, "").intern(),
                config, webView, extra, view);
        int a3 = flowOffset + 25;
        flowCounter = a3 % 128;
        if (a3 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void runOnSwipe(JSONObject config, WebView webView, View view) {
        int ll = 2 % 2;
        int a2 = flowOffset + 31;
        flowCounter = a2 % 128;
        int i = a2 % 2;
        sendViewEvent(decryptChars("", (char) (ViewConfiguration.getDoubleTapTimeout() >> 16),
                "", TextUtils.indexOf("", "", 0, 0),
                "").intern(), config, webView, null, view);
        int a3 = flowOffset + 77;
        flowCounter = a3 % 128;
        int i2 = a3 % 2;
    }

    @Override
    public final void runOnKeyLongPress(JSONObject config, WebView webView, View view) {
        int ll = 2 % 2;
        int a2 = flowOffset + 91;
        flowCounter = a2 % 128;
        // With a zoom-controls timeout above 1 ms both branches produce char 0, since each
        // comparison yields 1 and 1 - 1 is 0; they differ only in the position given to
        // getOffsetAfter.
        if (a2 % 2 != 0) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            sendViewEvent(decryptChars("",
                    (char) ((zoomControlsTimeout < 1L ? -1 : zoomControlsTimeout == 1L ? 0 : 1) - 1),
                    "",
                    TextUtils.getOffsetAfter("", 1), "").intern(), config, webView, null, view);
            return;
        }
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        sendViewEvent(decryptChars("",
                (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1),
                "",
                TextUtils.getOffsetAfter("", 0), "").intern(), config, webView, null, view);
    }

    @Override
    public final void runOnTapUp(JSONObject config, WebView webView, Object extra, View view) {
        int ll = 2 % 2;
        int a2 = flowOffset + 123;
        flowCounter = a2 % 128;
        // Counter parity picks the offset: with a 300 ms double-tap timeout the odd branch passes
        // 300 % 47 = 18 and the even branch 300 >> 16 = 0, so the two paths decode with different
        // offsets.
        if (a2 % 2 != 0) {
            sendViewEvent(decryptChars("", (char) View.getDefaultSize(0, 1),
                    "",
                    ViewConfiguration.getDoubleTapTimeout() % 47, "").intern(), config, webView, extra,
                    view);
        } else {
            sendViewEvent(decryptChars("", (char) View.getDefaultSize(0, 0),
                    "",
                    ViewConfiguration.getDoubleTapTimeout() >> 16, "").intern(), config, webView,
                    extra, view);
        }
        int a3 = flowCounter + 95;
        flowOffset = a3 % 128;
        int i = a3 % 2;
    }

    @Override
    public final void runOnFling(JSONObject config, WebView webView, View view) {
        int ll = 2 % 2;
        int a2 = flowCounter + 97;
        flowOffset = a2 % 128;
        // getPackedPositionType returns 0 for both 1L and 0L, so the even branch passes offset 0
        // and the odd branch 79300001; the char argument is computed the same way in both.
        if (a2 % 2 == 0) {
            sendViewEvent(decryptChars("", (char) TextUtils.getOffsetAfter("", 0),
                    "",
                    ExpandableListView.getPackedPositionType(1L) * 79300001, "").intern(),
                    config, webView, null, view);
        } else {
            sendViewEvent(decryptChars("", (char) TextUtils.getOffsetAfter("", 0),
                    "",
                    79300001 - ExpandableListView.getPackedPositionType(0L), "").intern(),
                    config, webView, null, view);
        }
        int a3 = flowCounter + 5;
        flowOffset = a3 % 128;
        int i = a3 % 2;
    }

    /**
     * Dispatches prefix plus eventName with config, webView, extra and view as a fixed-size
     * four-element list in that order; extra is null for callbacks without one.
     */
    private void sendViewEvent(String eventName, JSONObject config, WebView webView, Object extra, View view) {
        int ll = 2 % 2;
        // The prefix is decoded again on every call; intern() then returns the single canonical
        // String for those contents.
        AdUnit.dispatchEvent(this.adUnit,
                new StringBuilder()
                .append(decryptChars("", (char) (54668 - TextUtils.lastIndexOf("", '0')),
                "",
                2124721283 - KeyEvent.normalizeMetaState(0), "").intern()).append(eventName).toString(),
                this.async, false, Arrays.asList(config, webView, extra, view));
        int a2 = flowCounter + 57;
        flowOffset = a2 % 128;
        if (a2 % 2 == 0) {
            throw null;
        }
    }

    // Decodes an obfuscated string constant with a rotating key stream.
    private static String decryptChars(String seed, char c, String data, int offset, String key) {
        // A null key or seed stays null here, so the clone calls below throw NullPointerException
        // for it.
        char[] keyChars = (char[]) (key != null ? key.toCharArray() : key);
        char[] dataChars = (char[]) (data != null ? data.toCharArray() : data);
        char[] seedChars = (char[]) (seed != null ? seed.toCharArray() : seed);
        String result;
        // KeyStreamState.index and current are static and shared, so the whole loop runs under
        // KeyStreamState.lock; the decoders in ActivityLifecycleTracker and ViewActivityCommands
        // take the same lock.
        synchronized (KeyStreamState.lock) {
            // The loop overwrites state and carry in place, so it works on copies of the key and
            // seed chars.
            char[] state = keyChars.clone();
            char[] carry = seedChars.clone();
            // The char parameter is XORed into the first key slot and offset is added to the third
            // seed slot, so the same data decodes differently per call site.
            state[0] = (char) (c ^ state[0]);
            carry[2] += (char) offset;
            int length = dataChars.length;
            char[] out = new char[length];
            KeyStreamState.index = 0;
            while (KeyStreamState.index < length) {
                // Four-slot rotation: at index 0, i1 is 2 and i2 is 3; at index 1, i1 is 3 and i2
                // is 0; the cycle repeats every four chars.
                int i1 = (KeyStreamState.index + 2) % 4;
                int i2 = (KeyStreamState.index + 3) % 4;
                // Multiply-add step over 16-bit values: the remainder mod 65535 becomes the new
                // state value, and a quotient computed from the slot about to be replaced goes
                // into carry for later steps.
                KeyStreamState.current = (char) ((state[KeyStreamState.index % 4] * 32718 + carry[i1]) % 65535);
                carry[i2] = (char) ((state[i2] * 32718 + carry[i1]) / 65535);
                state[i2] = KeyStreamState.current;
                int position = KeyStreamState.index;
                char dataChar = dataChars[KeyStreamState.index];
                // Each output char is the new state value XOR the data char XOR the three masks,
                // cut to 16 bits; data is read strictly front to back.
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
