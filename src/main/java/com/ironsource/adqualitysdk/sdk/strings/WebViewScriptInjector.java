/*
 * Builds a script from the template in a shared RemoteConfig and runs it against a WebView.
 * buildScript fills placeholders in a fixed order: the current activity holder's name, the
 * configured host, the extra script (or an empty string when injection is false), and finally this
 * injector's id. encodeScript turns the result into a string through ByteStrings.fromBytes.
 * injectScript schedules that work on the main thread and hands the result to a ScriptRunnable run
 * off it. setConfig must be called before any script is built.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

public final class WebViewScriptInjector {
    static int sequence = 1;
    static int step;
    /**
     * Static, so one configuration is shared by every injector instance.
     */
    private static RemoteConfig config;
    private static char[] encodedChars = {};
    private static long decodeKey = 7279328027354518503L;
    /**
     * Substituted last into the template by buildScript.
     */
    private final String id;
    /**
     * Selects whether the extra-script placeholder receives config.getExtraScript() or is removed.
     */
    private final boolean injection;

    public WebViewScriptInjector(String str, boolean injection) {
        id = str;
        this.injection = injection;
    }

    /**
     * The script is built inside the main-thread action rather than here. Only exceptions thrown
     * while scheduling are caught, logged with their message and swallowed.
     */
    public final void injectScript(final WebView webView) {
        int i = 2 % 2;
        try {
            MainThreadUtils.runOnMainThread(new Action() {
                @Override
                public final void run() {
                    MainThreadUtils.runOffMainThread(new ScriptRunnable(webView, WebViewScriptInjector.this.encodeScript()));
                }
            });
        } catch (Exception e) {
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            Logger.log(decode((char) (ViewConfiguration.getScrollDefaultDelay() >> 16), 17 - TextUtils.getTrimmedLength(""), (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1).intern(), decode((char) (AndroidCharacter.getMirror('0') - 48), 31 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), 16 - ExpandableListView.getPackedPositionChild(0L)).intern() + e.getLocalizedMessage());
            return;
        }
        int i1 = sequence + 61;
        step = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 90 / 0;
        }
    }

    public static void setConfig(RemoteConfig config) {
        int i = 2 % 2;
        int i1 = step + 59;
        int i2 = sequence = i1 % 128;
        int i3 = i1 % 2;
        WebViewScriptInjector.config = config;
        int i4 = i2 + 91;
        step = i4 % 128;
        int i5 = i4 % 2;
    }

    private String buildScript() {
        int i = 2 % 2;
        int i1 = step + 67;
        sequence = i1 % 128;
        int i2 = i1 % 2;
        // Read outside the try, so a null config throws to the caller, while a null template fails
        // at the first replace and returns null from the catch.
        String str = config.getTemplate();
        try {
            // String.replace throws NullPointerException for a null replacement. For example, if
            // getHost returns null, the catch below returns the template with only this first
            // placeholder filled.
            str = str.replace(decode((char) (ViewConfiguration.getWindowTouchSlop() >> 8), 19 - (ViewConfiguration.getPressedStateDuration() >> 16), 48 - TextUtils.getOffsetBefore("", 0)).intern(), currentName());
            str = str.replace(decode((char) (ViewConfiguration.getScrollDefaultDelay() >> 16), 12 - TextUtils.lastIndexOf("", '0'), 67 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern(), config.getHost());
            // Without injection the placeholder is replaced by an empty string, so no marker is
            // left in the script.
            if (!injection) {
                str = str.replace(decode((char) ((ViewConfiguration.getTapTimeout() >> 16) + 44129), 12 - TextUtils.getCapsMode("", 0, 0), AndroidCharacter.getMirror('0') + 32).intern(), "");
                int i3 = sequence + 119;
                step = i3 % 128;
                int i4 = i3 % 2;
            } else {
                int i3 = sequence + 89;
                step = i3 % 128;
                int i4 = i3 % 2;
                String placeholder;
                String extraScript;
                if (i4 != 0) {
                    float length = PointF.length(1.0F, 0.0F);
                    placeholder = decode((char) (44129 << Drawable.resolveOpacity(0, 1)), 125 >> (ViewConfiguration.getEdgeSlop() >>> 30), 16 % (length > 1.0F ? 1 : length == 1.0F ? 0 : -1)).intern();
                    extraScript = config.getExtraScript();
                } else {
                    float length = PointF.length(0.0F, 0.0F);
                    placeholder = decode((char) (Drawable.resolveOpacity(0, 0) + 44129), (ViewConfiguration.getEdgeSlop() >> 16) + 12, (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 80).intern();
                    extraScript = config.getExtraScript();
                }
                // Both branches above fill the placeholder with the same config.getExtraScript()
                // value.
                str = str.replace(placeholder, extraScript);
            }
            return str.replace(decode((char) TextUtils.indexOf("", ""), 16 - View.getDefaultSize(0, 0), 91 - MotionEvent.axisFromString("")).intern(), id);
        } catch (Throwable th) {
            Logger.log(decode((char) Color.green(0), 17 - (ViewConfiguration.getKeyRepeatTimeout() >> 16), android.os.Process.myTid() >> 22).intern(), decode((char) (21227 - View.getDefaultSize(0, 0)), TextUtils.indexOf("", '0', 0, 0) + 25, 108 - View.combineMeasuredStates(0, 0)).intern() + th.getLocalizedMessage());
            return str;
        }
    }

    final String encodeScript() {
        int i = 2 % 2;
        int i1 = step + 1;
        sequence = i1 % 128;
        int i2 = i1 % 2;
        // getBytes uses the platform default charset, which is UTF-8 on Android.
        String fromBytes = ByteStrings.fromBytes(buildScript().getBytes());
        int i3 = sequence + 55;
        step = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 41 / 0;
        }
        return fromBytes;
    }

    /**
     * This call runs inside buildScript's try, so a null holder or name failure is caught there
     * and logged.
     */
    private static String currentName() {
        int i = 2 % 2;
        int i1 = sequence + 1;
        step = i1 % 128;
        int i2 = i1 % 2;
        ActivityHolder holder = ActivityTracker.getInstance().getHolder();
        if (i2 != 0) {
            holder.getName();
            throw null;
        }
        return holder.getName();
    }

    // XOR-decodes a slice of the encoded character table.
    private static String decode(char key, int length, int offset) {
        String str;
        // CharDecoder.index is a shared static field, so decoding is serialized on
        // CharDecoder.lock.
        synchronized (CharDecoder.lock) {
            char[] cArr = new char[length];
            CharDecoder.index = 0;
            while (CharDecoder.index < length) {
                // Each output char is the table char at offset + index, XORed with the low 16 bits
                // of index * decodeKey and with key. offset + length must stay within
                // encodedChars.
                cArr[CharDecoder.index] = (char) (encodedChars[CharDecoder.index + offset] ^ CharDecoder.index * decodeKey ^ key);
                CharDecoder.index++;
            }
            str = new String(cArr);
        }
        return str;
    }
}
