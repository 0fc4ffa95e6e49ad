/*
 * Turns webview page and input callbacks into ad-unit events. The Object-typed overrides cast
 * their webview and activity arguments and forward to typed methods with different names, for
 * example runOnPageLoad to runOnVolumeChange and runOnScroll to runOnDrag, so a rename on either
 * side must keep the pairing. Each typed method decodes its event suffix with decryptString and
 * passes it to sendPageEvent, which prefixes a second decoded string and dispatches config,
 * webview, an optional extra and the activity. Two class-wide counters are stepped on every call.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.app.Activity;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.webkit.WebView;

import java.util.Arrays;

import org.json.JSONObject;

final class WebViewActivityCommands extends WebViewActivityCallback {
    /**
     * Class-wide step state shared by all instances; each method adds its own constant to one and
     * stores the sum mod 128 in the other.
     */
    private static int flowCounter = 1;
    private static int flowOffset;
    /**
     * useByteInput is tested first, so while it is true decryptString reads the byte input
     * whatever useCharInput holds.
     */
    private static boolean useByteInput = true;
    /**
     * charShift is subtracted from every table lookup, and alphabet is the table indexed by input
     * value with offset applied.
     */
    private static int charShift = 117;
    private static boolean useCharInput = true;
    private static char[] alphabet = {};
    private AdUnit adUnit;
    /**
     * Passed unchanged as the third argument of every AdUnit.dispatchEvent call from this
     * instance.
     */
    private boolean async;

    WebViewActivityCommands(AdUnit adUnit, boolean async) {
        this.adUnit = adUnit;
        this.async = async;
    }

    @Override
    public final void runOnPageLoad(JSONObject config, Object webView, Object activity) {
        int ll = 2 % 2;
        // From the initial flowOffset of 0 this stores 89 into flowCounter.
        int a2 = flowOffset + 89;
        flowCounter = a2 % 128;
        int i = a2 % 2;
        // The page-load callback dispatches the event built by runOnVolumeChange; no
        // page-load-specific name is produced here.
        runOnVolumeChange(config, (WebView) webView, (Activity) activity);
        int a3 = flowOffset + 69;
        flowCounter = a3 % 128;
        int i2 = a3 % 2;
    }

    @Override
    public final void runOnPageLoadWithView(JSONObject config, Object webView, Object view, Object activity) {
        int ll = 2 % 2;
        int a2 = flowOffset + 19;
        flowCounter = a2 % 128;
        int i = a2 % 2;
        // Forwards to runOnKeyEvent; the view argument stays uncast and fills the extra slot of
        // the dispatched list.
        runOnKeyEvent(config, (WebView) webView, view, (Activity) activity);
        int a3 = flowCounter + 41;
        flowOffset = a3 % 128;
        if (a3 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void runOnPageStart(JSONObject config, Object webView, Object activity) {
        int ll = 2 % 2;
        int a2 = flowOffset + 113;
        flowCounter = a2 % 128;
        int i = a2 % 2;
        // Page start maps to runOnBlur and page finish to runOnFocus, so those two events are told
        // apart only by the suffix each typed method decodes.
        runOnBlur(config, (WebView) webView, (Activity) activity);
        if (i == 0) {
            ((WebViewActivityCommands) null).superHashCode();
            throw null;
        }
    }

    @Override
    public final void runOnPageFinish(JSONObject config, Object webView, Object activity) {
        int ll = 2 % 2;
        int a2 = flowCounter + 83;
        flowOffset = a2 % 128;
        int i = a2 % 2;
        runOnFocus(config, (WebView) webView, (Activity) activity);
        if (i != 0) {
            ((WebViewActivityCommands) null).superHashCode();
            throw null;
        }
    }

    @Override
    public final void runOnPageError(JSONObject config, Object webView, Object activity) {
        int ll = 2 % 2;
        int a2 = flowOffset + 119;
        flowCounter = a2 % 128;
        int i = a2 % 2;
        // Page errors without a view are reported through runOnTouch.
        runOnTouch(config, (WebView) webView, (Activity) activity);
        if (i == 0) {
            int i3 = 9 / 0;
        }
        int a3 = flowOffset + 79;
        flowCounter = a3 % 128;
        if (a3 % 2 == 0) {
            ((WebViewActivityCommands) null).superHashCode();
            throw null;
        }
    }

    @Override
    public final void runOnPageErrorWithView(JSONObject config, Object webView, Object view, Object activity) {
        int ll = 2 % 2;
        int a2 = flowCounter + 41;
        flowOffset = a2 % 128;
        int i = a2 % 2;
        // Page errors with a view go through runOnClick, with the view as the extra argument.
        runOnClick(config, (WebView) webView, view, (Activity) activity);
        int a3 = flowOffset + 91;
        flowCounter = a3 % 128;
        if (a3 % 2 == 0) {
            ((WebViewActivityCommands) null).superHashCode();
            throw null;
        }
    }

    @Override
    public final void runOnScroll(JSONObject config, Object webView, Object activity) {
        int ll = 2 % 2;
        int a2 = flowOffset + 91;
        flowCounter = a2 % 128;
        int i = a2 % 2;
        // Scrolls are reported through runOnDrag; the with-view variant goes through
        // runOnLongPress.
        runOnDrag(config, (WebView) webView, (Activity) activity);
        int a3 = flowOffset + 49;
        flowCounter = a3 % 128;
        if (a3 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void runOnScrollWithView(JSONObject config, Object webView, Object view, Object activity) {
        int ll = 2 % 2;
        int a2 = flowCounter + 121;
        flowOffset = a2 % 128;
        int i = a2 % 2;
        runOnLongPress(config, (WebView) webView, view, (Activity) activity);
        if (i != 0) {
            throw null;
        }
    }

    @Override
    public final void runOnVolumeChange(JSONObject config, WebView webView, Activity activity) {
        int ll = 2 % 2;
        int a2 = flowCounter + 111;
        flowOffset = a2 % 128;
        int i = a2 % 2;
        float maxVolume = AudioTrack.getMaxVolume();
        // AudioTrack.getMaxVolume returns 1.0, so the sign term is 1 and the offset is 127.
        sendPageEvent(decryptString(null, null, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 126,
                "").intern(), config, webView, null,
                activity);
        int a3 = flowCounter + 43;
        flowOffset = a3 % 128;
        int i2 = a3 % 2;
    }

    @Override
    public final void runOnTouch(JSONObject config, WebView webView, Activity activity) {
        int ll = 2 % 2;
        int a2 = flowOffset + 63;
        flowCounter = a2 % 128;
        int i = a2 % 2;
        sendPageEvent(decryptString(null, null, TextUtils.indexOf("", "") + 127,
                "")
                .intern(), config, webView, null, activity);
        int a3 = flowCounter + 119;
        flowOffset = a3 % 128;
        int i2 = a3 % 2;
    }

    @Override
    public final void runOnKeyEvent(JSONObject config, WebView webView, Object view, Activity activity) {
        int ll = 2 % 2;
        int a2 = flowOffset + 39;
        flowCounter = a2 % 128;
        int i = a2 % 2;
        sendPageEvent(decryptString(null, null, 126 - TextUtils.lastIndexOf("", '0', 0),
                "").intern(), config, webView, view, activity);
        int a3 = flowOffset + 73;
        flowCounter = a3 % 128;
        int i2 = a3 % 2;
    }

    @Override
    public final void runOnLongPress(JSONObject config, WebView webView, Object extra, Activity activity) {
        int ll = 2 % 2;
        int a2 = flowOffset + 29;
        flowCounter = a2 % 128;
        int i = a2 % 2;
        // The pressed-state duration shifted right 16 bits is 0 for durations under 65,536 ms, so
        // the offset is 127.
        sendPageEvent(decryptString(null, null, 127 - (ViewConfiguration.getPressedStateDuration() >> 16),
                "").intern(),
                config, webView, extra, activity);
        int a3 = flowOffset + 85;
        flowCounter = a3 % 128;
        int i2 = a3 % 2;
    }

    @Override
    public final void runOnFocus(JSONObject config, WebView webView, Activity activity) {
        int ll = 2 % 2;
        int a2 = flowCounter + 5;
        flowOffset = a2 % 128;
        int i = a2 % 2;
        sendPageEvent(decryptString(null, null, 126 - TextUtils.indexOf("", '0', 0, 0), "")
                .intern(), config, webView, null, activity);
        int a3 = flowCounter + 87;
        flowOffset = a3 % 128;
        if (a3 % 2 != 0) {
            throw null;
        }
    }

    @Override
    public final void runOnBlur(JSONObject config, WebView webView, Activity activity) {
        int ll = 2 % 2;
        int a2 = flowCounter + 49;
        flowOffset = a2 % 128;
        int i = a2 % 2;
        sendPageEvent(decryptString(null, null, 127 - TextUtils.indexOf("", ""),
                "").intern(), config, webView,
                null, activity);
        int a3 = flowCounter + 25;
        flowOffset = a3 % 128;
        int i2 = a3 % 2;
    }

    @Override
    public final void runOnClick(JSONObject config, WebView webView, Object view, Activity activity) {
        int ll = 2 % 2;
        int a2 = flowOffset + 25;
        flowCounter = a2 % 128;
        int i = a2 % 2;
        // The maximum drawing cache size shifted right 24 bits is 0 for any size below 16,777,216
        // bytes, giving offset 127.
        sendPageEvent(decryptString(null, null, 127 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                "")
                .intern(), config, webView, view, activity);
        int a3 = flowOffset + 79;
        flowCounter = a3 % 128;
        int i2 = a3 % 2;
    }

    @Override
    public final void runOnDrag(JSONObject config, WebView webView, Activity activity) {
        int ll = 2 % 2;
        int a2 = flowOffset + 113;
        flowCounter = a2 % 128;
        int i = a2 % 2;
        sendPageEvent(decryptString(null, null, 127 - (ViewConfiguration.getJumpTapTimeout() >> 16),
                "").intern(), config, webView, null,
                activity);
        int a3 = flowCounter + 9;
        flowOffset = a3 % 128;
        int i2 = a3 % 2;
    }

    /**
     * Dispatches the decoded prefix followed by eventName, with config, webView, extra and
     * activity as a fixed-size four-element list; extra is null for callbacks that have none.
     */
    private void sendPageEvent(String eventName, JSONObject config, WebView webView, Object extra, Activity activity) {
        int ll = 2 % 2;
        // The scroll-bar size shifted right 8 bits is 0 for sizes under 256 pixels, so the prefix
        // decodes with offset 127.
        AdUnit.dispatchEvent(this.adUnit,
                new StringBuilder()
                .append(decryptString(null, null, 127 - (ViewConfiguration.getScrollBarSize() >> 8),
                "")
                .intern()).append(eventName).toString(), this.async, false, Arrays.asList(config, webView, extra, activity));
        int a2 = flowCounter + 3;
        flowOffset = a2 % 128;
        int i = a2 % 2;
    }

    // Decodes an obfuscated string constant through the shared lookup table.
    private static String decryptString(String chars, int[] codes, int offset, String bytes) {
        try {
            byte[] byteInput = (byte[]) (bytes != null ? bytes.getBytes("") : bytes);
            // A null input stays null; a branch that reads a null source throws
            // NullPointerException, which the catch below passes on.
            char[] charInput = (char[]) (chars != null ? chars.toCharArray() : chars);
            String result;
            // TableDecoder.index and length are static and shared, so the decode runs entirely
            // under TableDecoder.lock.
            synchronized (TableDecoder.lock) {
                // The table and shift are read once into locals, so one decode uses a single
                // snapshot of both.
                char[] table = alphabet;
                int shift = charShift;
                if (useByteInput) {
                    char[] out = new char[TableDecoder.length = byteInput.length];
                    TableDecoder.index = 0;
                    while (TableDecoder.index < TableDecoder.length) {
                        // Input is read back to front: for length 3, out[0] comes from
                        // byteInput[2] and out[2] from byteInput[0]; bytes are signed, so values
                        // above 127 enter as negatives before offset is added.
                        out[TableDecoder.index] = (char) (table[byteInput[TableDecoder.length - 1 - TableDecoder.index] + offset] - shift);
                        TableDecoder.index++;
                    }
                    return new String(out);
                }
                if (useCharInput) {
                    char[] out = new char[TableDecoder.length = charInput.length];
                    TableDecoder.index = 0;
                    while (TableDecoder.index < TableDecoder.length) {
                        // The char and code paths subtract offset from the input value, where the
                        // byte path adds it, and likewise read back to front.
                        out[TableDecoder.index] = (char) (table[charInput[TableDecoder.length - 1 - TableDecoder.index] - offset] - shift);
                        TableDecoder.index++;
                    }
                    return new String(out);
                }
                char[] out = new char[TableDecoder.length = codes.length];
                TableDecoder.index = 0;
                while (TableDecoder.index < TableDecoder.length) {
                    out[TableDecoder.index] = (char) (table[codes[TableDecoder.length - 1 - TableDecoder.index] - offset] - shift);
                    TableDecoder.index++;
                }
                result = new String(out);
            }
            return result;
        } catch (Throwable throwable) {
            // rethrow never returns; the throw keyword is only there so the compiler accepts the
            // catch block as ending the method.
            throw rethrow(throwable);
        }
    }

    /**
     * T is inferred as an unchecked type, so the cast lets any Throwable, including a checked one,
     * leave without a throws clause and with its original type.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
