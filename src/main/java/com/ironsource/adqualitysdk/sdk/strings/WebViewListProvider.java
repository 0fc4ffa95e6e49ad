/*
 * Asks a Predicate for the webviews under a root object: the predicate is invoked with the ad
 * unit's context, the ad unit and the root wrapped in a one-element list, and its value is cast to
 * a list. Any Exception during that call or cast is logged with two decoded strings and the stored
 * event name, and null is returned, so callers must handle a null list.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.util.Collections;
import java.util.List;

final class WebViewListProvider implements WebViewFinder {
    private static int flowOffset = 1;
    private static int flowCounter;
    private static char[] alphabet = {};
    /**
     * keyMask is multiplied by the char index and XORed into each decoded char; only its low 16
     * bits survive the char cast.
     */
    private static long keyMask = 3760194735235404811L;
    private AdUnit adUnit;
    private Predicate predicate;
    private String eventName;

    WebViewListProvider(AdUnit adUnit, Predicate predicate, String str) {
        this.adUnit = adUnit;
        this.predicate = predicate;
        this.eventName = str;
    }

    @Override
    public final List<WebView> findWebViews(Object root) {
        int ll = 2 % 2;
        // From the initial flowOffset of 1 this stores 56 into flowCounter.
        int a2 = flowOffset + 55;
        flowCounter = a2 % 128;
        int branch = a2 % 2;
        List list;
        try {
            if (branch == 0) {
                list = (List) this.predicate.invoke(AdUnit.getContext(this.adUnit), this.adUnit, Collections.singletonList(root)).getValue();
            } else {
                List discarded = (List) this.predicate.invoke(AdUnit.getContext(this.adUnit), this.adUnit, Collections.singletonList(root))
                        .getValue();
                throw null;
            }
        } catch (Exception exception) {
            Logger.log(decodeChars((char) (60181 - Color.blue(0)), (ViewConfiguration.getTapTimeout() >> 16) + 16,
                    -1 - (byte) KeyEvent.getModifierMetaStateMask()).intern(),
                    new StringBuilder()
                    .append(decodeChars((char) (-1 - ImageFormat.getBitsPerPixel(0)), 27 - TextUtils.lastIndexOf("", '0'),
                    ExpandableListView.getPackedPositionType(0L) + 16).intern()).append(this.eventName).toString());
            return null;
        }
        int a3 = flowCounter + 99;
        flowOffset = a3 % 128;
        int i = a3 % 2;
        return list;
    }

    // Decodes an obfuscated string constant from the alphabet table.
    private static String decodeChars(char key, int length, int position) {
        String result;
        synchronized (CharDecoder.lock) {
            char[] out = new char[length];
            CharDecoder.index = 0;
            while (CharDecoder.index < length) {
                // For index 2 the output is alphabet[position + 2] XOR 2 * keyMask XOR key, so
                // position selects where in the table the string starts and length how many chars
                // it spans.
                out[CharDecoder.index] = (char) (int) (alphabet[CharDecoder.index + position] ^ CharDecoder.index * keyMask ^ key);
                CharDecoder.index++;
            }
            result = new String(out);
        }
        return result;
    }
}
