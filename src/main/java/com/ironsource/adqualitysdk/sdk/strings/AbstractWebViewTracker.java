package com.ironsource.adqualitysdk.sdk.strings;

import android.graphics.Color;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.ExpandableListView;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractWebViewTracker<T> extends TrackerBase
        implements View.OnLayoutChangeListener {
    static int stepIndexPrev;

    final void initialize(String script, List<String> allowedPrefixes, boolean visibleOnly, boolean reportAll, boolean throughFile) {
        int i = 2 % 2;
        this.visibleOnly = visibleOnly;
        this.viewReporter = new WebViewScriptInjector(script, throughFile);
        this.reportAll = reportAll;
        this.allowedPrefixes = allowedPrefixes;
        int i2 = stepIndexPrev + 55;
        stepIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    static int stepIndex = 1;
    private Map<WebView, WebViewTracker> trackersByView = new WeakHashMap<>();
    private WebViewScriptInjector viewReporter;
    boolean reportAll;
    List<String> allowedPrefixes;
    private boolean visibleOnly;
    private WebViewTracker currentTracker;
    private String pageUrl;
    private List<BridgeListener> listeners = new ArrayList<>();
    private static char[] tableChars = new char[]{};
    private static char separator = '\u0006';

    public final void release() {
        int i = 2 % 2;
        Iterator<WebView> it = this.trackersByView.keySet().iterator();
        int i2 = stepIndex + 47;
        stepIndexPrev = i2 % 128;
        int i3 = i2 % 2;
        while (it.hasNext()) {
            int i4 = stepIndexPrev + 93;
            stepIndex = i4 % 128;
            int i5 = i4 % 2;
            WebView webView = it.next();
            webView.removeOnLayoutChangeListener(this);
            WebViewTracker webViewTracker = this.trackersByView.get(webView);
            for (BridgeListener bridgeListener : this.listeners) {
                webViewTracker.removeListener(bridgeListener);
            }
        }
        this.listeners.clear();
        this.currentTracker = null;
        this.trackersByView.clear();
    }


    public final WebView getWebView() {
        int i = 2 % 2;
        int i1 = stepIndex + 11;
        int i2 = i1 % 128;
        stepIndexPrev = i2;
        if (i1 % 2 != 0) {
            WebViewTracker tracker = this.currentTracker;
            int i3 = 21 / 0;
            if (tracker == null) {
                return null;
            }
        } else if (this.currentTracker == null) {
            return null;
        }
        i2 += 81;
        stepIndex = i2 % 128;
        int i3 = i2 % 2;
        WebView webView = this.currentTracker.getWebView();
        int i4 = stepIndex + 125;
        stepIndexPrev = i4 % 128;
        if (i4 % 2 != 0) {
            int i5 = 40 / 0;
        }
        return webView;
    }


    final TrackingModel.TrackingState getTrackingState() {
        int i = 2 % 2;
        int i1 = stepIndexPrev;
        int i2 = i1 + 107;
        stepIndex = i2 % 128;
        int i3 = i2 % 2;
        WebViewTracker tracker = this.currentTracker;
        if (tracker != null) {
            i1 += 5;
            stepIndex = i1 % 128;
            int i4 = i1 % 2;
            return tracker.getState();
        }
        return null;
    }


    public final void addWebView(WebView webView) {
        int i = 2 % 2;
        if (webView != null) {
            int i1 = stepIndexPrev + 19;
            stepIndex = i1 % 128;
            if (i1 % 2 == 0) {
                boolean containsKey = this.trackersByView.containsKey(webView);
                int i2 = 96 / 0;
                if (containsKey) {
                    return;
                }
            } else if (this.trackersByView.containsKey(webView)) {
                return;
            }
            WebViewTracker create = WebViewTracker.create(webView, decryptString((byte) (TextUtils.indexOf("", "", 0) + 57), View.resolveSizeAndState(0, 0, 0) + 9, "").intern());
            if (this.currentTracker == null) {
                int i2 = stepIndexPrev + 13;
                stepIndex = i2 % 128;
                int i3 = i2 % 2;
                this.currentTracker = create;
            }
            this.trackersByView.put(webView, create);
            BridgeListener createListener = createListener();
            this.listeners.add(createListener);
            create.addListener(createListener);
            checkAndReport(webView);
            webView.addOnLayoutChangeListener(this);
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        int i9 = 2 % 2;
        int i10 = stepIndexPrev + 111;
        int i11 = i10 % 128;
        stepIndex = i11;
        int i12 = i10 % 2;
        try {
            if (!(v instanceof WebView)) {
                return;
            }
            i11 += 29;
            stepIndexPrev = i11 % 128;
            int i13 = i11 % 2;
            WebView webView = (WebView) v;
            if (this.trackersByView.containsKey(webView)) {
                checkAndReport(webView);
            }
        } catch (Throwable th) {
            CrashReporter.report(decryptString((byte) (ExpandableListView.getPackedPositionType(0L) + 123), 16 - (KeyEvent.getMaxKeyCode() >> 16), "").intern(),
                    decryptString((byte) ((ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 105), TextUtils.lastIndexOf("", '0', 0, 0) + 24, "").intern(), th, false);
        }
    }


    public final void addWebViews(List<WebView> list) {
        int i = 2 % 2;
        if (list != null) {
            Iterator<WebView> it;
            int i2 = stepIndex + 99;
            stepIndexPrev = i2 % 128;
            if (i2 % 2 != 0) {
                it = list.iterator();
                int i3 = 34 / 0;
            } else {
                it = list.iterator();
            }
            while (it.hasNext()) {
                int i3 = stepIndexPrev + 67;
                stepIndex = i3 % 128;
                int i4 = i3 % 2;
                addWebView(it.next());
                int i5 = stepIndexPrev + 111;
                stepIndex = i5 % 128;
                int i6 = i5 % 2;
            }
        }
    }


    private BridgeListener createListener() {
        int i = 2 % 2;
        BridgeListener listener = new WebViewBridgeListener(this);
        int i2 = stepIndex + 103;
        stepIndexPrev = i2 % 128;
        int i3 = i2 % 2;
        return listener;
    }

    /**
     * Receives the page and script events of one tracked WebView and forwards them to the tracker.
     */
    private static final class WebViewBridgeListener implements BridgeListener {
        private static char KEY_A = '\u7935';
        private static char KEY_B = '\ua9d2';
        private static int stepIndexPrev;
        private static char KEY_D = '\ucc6f';
        private static int stepIndex = 1;
        private static char maskChar;
        private static int maskInt;
        private static long maskLong = -4718401728198635163L;
        private static char KEY_C = '\ub039';
        private AbstractWebViewTracker tracker;

        WebViewBridgeListener(AbstractWebViewTracker tracker) {
            this.tracker = tracker;
        }

        @Override
        public final void onPageFinished(WebView webView) {
            int i = 2 % 2;
            int i2 = stepIndexPrev + 3;
            stepIndex = i2 % 128;
            int i3 = i2 % 2;
            tracker.checkAndReport(webView);
            if (i3 == 0) {
                ((WebViewBridgeListener) null).superHashCode();
                throw null;
            }
        }

        @Override
        public final void sendInitMessage(WebView webView, String message) {
            int i = 2 % 2;
            try {
                JSONObject json = new JSONObject();
                json.put(JsonKeys.MESSAGE, message);
                json.put(JsonKeys.TYPE, JsonKeys.INIT_TYPE);
                JSONObject wrapper = new JSONObject();
                wrapper.put(JsonKeys.DATA, json);
                tracker.sendMessage(wrapper, webView, this, tracker.createState(webView));
            } catch (Exception e) {
                long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                CrashReporter.report(decryptChars((char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 58383), "", "", "", TextUtils.indexOf("", "", 0, 0)).intern(),
                        decryptPairs("", TextUtils.lastIndexOf("", '0') + 30).intern(), e, false);
                return;
            }
            int i2 = stepIndex + 111;
            stepIndexPrev = i2 % 128;
            if (i2 % 2 != 0) {
                int i3 = 28 / 0;
            }
        }

        @Override
        public final void onJsMessage(WebView webView, String source, String message) {
            int i = 2 % 2;
            String command = message.substring(0, message.indexOf('?'));
            String payload = message.substring(message.indexOf('?') + 1);
            char key = (char) ((ViewConfiguration.getScrollDefaultDelay() >> 16) + 9132);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            if (command.equals(decryptChars(key, "", "", "", (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1).intern())) {
                tracker.checkAndReport(webView);
                return;
            }
            char key1 = (char) (50276 - View.combineMeasuredStates(0, 0));
            float complexToFloat = TypedValue.complexToFloat(0);
            if (command.equals(decryptChars(key1, "", "", "", complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1).intern())) {
                int i1 = stepIndexPrev + 115;
                stepIndex = i1 % 128;
                int i2 = i1 % 2;
                JSONObject json = AbstractWebViewTracker.decodeToJson(payload);
                tracker.fillData(json, webView, tracker.createState(webView));
                return;
            }
            if (!command.equals(decryptChars((char) (View.MeasureSpec.getSize(0) + 23358), "", "", "", android.os.Process.myTid() >> 22).intern())) {
                float scrollFriction = ViewConfiguration.getScrollFriction();
                if (command.equals(decryptPairs("", (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 5).intern())) {
                    int i1 = stepIndex + 101;
                    stepIndexPrev = i1 % 128;
                    int i2 = i1 % 2;
                    JSONObject json = AbstractWebViewTracker.decodeToJson(payload);
                    json.remove(JsonKeys.EXCLUDED_FIELD);
                    tracker.fillData(json, webView, tracker.createState(webView));
                    return;
                }
                if (command.equals(decryptPairs("", 6 - View.combineMeasuredStates(0, 0)).intern())) {
                    JSONObject json = AbstractWebViewTracker.decodeToJson(payload);
                    CrashReporter.reportFromJs(json.optString(decryptChars((char) (37477 - ExpandableListView.getPackedPositionChild(0L)), "", "", "", Color.green(0) + 413261139).intern()),
                            json.optString(decryptPairs("", (byte) KeyEvent.getModifierMetaStateMask() + 6).intern()),
                            json.optString(decryptPairs("", Color.rgb(0, 0, 0) + 16777222).intern()),
                            json.optString(decryptChars((char) (23407 - (KeyEvent.getMaxKeyCode() >> 16)), "", "", "", -1745423466 - View.MeasureSpec.makeMeasureSpec(0, 0)).intern()));
                    int i1 = stepIndexPrev + 101;
                    stepIndex = i1 % 128;
                    if (i1 % 2 == 0) {
                        int i2 = 3 % 4;
                    }
                }
                int i1 = stepIndex + 43;
                stepIndexPrev = i1 % 128;
                int i2 = i1 % 2;
                return;
            }
            JSONObject json = AbstractWebViewTracker.decodeToJson(payload);
            tracker.sendData(json, webView, tracker.getTrackingState(), tracker.createState(webView));
        }

        @Override
        public final void onPageStarted(WebView webView, String url, boolean flag) {
            int i = 2 % 2;
            int i1 = stepIndex + 1;
            stepIndexPrev = i1 % 128;
            int i2 = i1 % 2;
            if (tracker.reportAll) {
                int i3 = stepIndex + 55;
                stepIndexPrev = i3 % 128;
                if (i3 % 2 != 0) {
                    List prefixes = tracker.allowedPrefixes;
                    int i4 = 13 / 0;
                    if (prefixes == null) {
                        sendPageEvent(webView, url, flag);
                        return;
                    }
                } else if (tracker.allowedPrefixes == null) {
                    sendPageEvent(webView, url, flag);
                    return;
                }
                if (!tracker.allowedPrefixes.isEmpty()) {
                    Iterator iterator = tracker.allowedPrefixes.iterator();
                    do {
                        if (!iterator.hasNext()) {
                            return;
                        }
                        int i4 = stepIndex + 9;
                        stepIndexPrev = i4 % 128;
                        int i5 = i4 % 2;
                    } while (!url.startsWith((String) iterator.next()));
                    int i4 = stepIndexPrev + 93;
                    stepIndex = i4 % 128;
                    int i5 = i4 % 2;
                    sendPageEvent(webView, url, flag);
                    if (i5 == 0) {
                        ((WebViewBridgeListener) null).superHashCode();
                        throw null;
                    }
                    return;
                }
                sendPageEvent(webView, url, flag);
            }
        }

        private void sendPageEvent(WebView webView, String url, boolean flag) {
            int i = 2 % 2;
            JSONObject json = new JSONObject();
            try {
                json.put(JsonKeys.PAGE_URL, url);
                json.put(JsonKeys.EVENT, decryptChars((char) (6905 - android.os.Process.getGidForName("")), "", "", "", -1016522140 - TextUtils.indexOf("", "", 0)).intern());
                json.put(JsonKeys.ORIGINAL_URL, webView.getOriginalUrl());
                if (flag) {
                    int i2 = stepIndex + 107;
                    stepIndexPrev = i2 % 128;
                    int i3 = i2 % 2;
                    json.put(JsonKeys.PAGE_FLAG, true);
                }
            } catch (JSONException e) {
                Logger.log(decryptChars((char) (58382 - Color.red(0)), "", "", "", View.resolveSize(0, 0)).intern(),
                        new StringBuilder().append(decryptPairs("", View.MeasureSpec.makeMeasureSpec(0, 0) + 27).intern()).append(e.getLocalizedMessage()).toString());
            }
            tracker.sendEvent(json, webView, tracker.getTrackingState(), tracker.createState(webView));
            int i4 = stepIndexPrev + 119;
            stepIndex = i4 % 128;
            if (i4 % 2 == 0) {
                ((WebViewBridgeListener) null).superHashCode();
                throw null;
            }
        }

        private static String decryptChars(char key, String keyText, String stateText, String cipherText, int offset) {
            char[] cipher = (char[]) (cipherText != null ? cipherText.toCharArray() : cipherText);
            char[] stateChars = (char[]) (stateText != null ? stateText.toCharArray() : stateText);
            char[] keyChars = (char[]) (keyText != null ? keyText.toCharArray() : keyText);
            String result;
            synchronized (StreamCipherState.LOCK) {
                char[] keys = keyChars.clone();
                char[] state = stateChars.clone();
                keys[0] = (char) (key ^ keys[0]);
                state[2] += (char) offset;
                int length = cipher.length;
                char[] decrypted = new char[length];
                StreamCipherState.index = 0;
                while (StreamCipherState.index < length) {
                    int i1 = (StreamCipherState.index + 2) % 4;
                    int i2 = (StreamCipherState.index + 3) % 4;
                    StreamCipherState.value = (char) ((keys[StreamCipherState.index % 4] * 32718 + state[i1]) % 65535);
                    state[i2] = (char) ((keys[i2] * 32718 + state[i1]) / 65535);
                    keys[i2] = StreamCipherState.value;
                    int position = StreamCipherState.index;
                    char c1 = cipher[StreamCipherState.index];
                    decrypted[position] = (char) (int) (keys[i2] ^ c1 ^ maskLong ^ maskInt ^ maskChar);
                    StreamCipherState.index++;
                }
                result = new String(decrypted);
            }
            return result;
        }

        private static String decryptPairs(String str, int length) {
            char[] encrypted = (char[]) (str != null ? str.toCharArray() : str);
            synchronized (BlockCipherState.LOCK) {
                char[] decrypted = new char[encrypted.length];
                BlockCipherState.index = 0;
                char[] pair = new char[2];
                while (BlockCipherState.index < encrypted.length) {
                    pair[0] = encrypted[BlockCipherState.index];
                    pair[1] = encrypted[BlockCipherState.index + 1];
                    int sum = 58224;
                    for (int round = 0; round < 16; round++) {
                        pair[1] = (char) (pair[1] - (((pair[0] + sum) ^ ((pair[0] << 4) + KEY_A)) ^ ((pair[0] >>> 5) + KEY_B)));
                        pair[0] = (char) (pair[0] - (((pair[1] + sum) ^ ((pair[1] << 4) + KEY_C)) ^ ((pair[1] >>> 5) + KEY_D)));
                        sum -= 40503;
                    }
                    decrypted[BlockCipherState.index] = pair[0];
                    decrypted[BlockCipherState.index + 1] = pair[1];
                    BlockCipherState.index += 2;
                }
                str = new String(decrypted, 0, length);
            }
            return str;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private void checkAndReport(WebView webView) {
        int i = 2 % 2;
        WebViewTracker webViewTracker = this.trackersByView.get(webView);
        if (this.visibleOnly && webViewTracker.isActive()) {
            int i1 = stepIndex + 69;
            stepIndexPrev = i1 % 128;
            // track() runs only while the view is not visible
            visibility:
            {
                if (i1 % 2 != 0) {
                    boolean visible = ViewUtils.isVisible(webView);
                    int i2 = 8 / 0;
                    if (visible) {
                        break visibility;
                    }
                } else if (ViewUtils.isVisible(webView)) {
                    break visibility;
                }
                int i2 = stepIndex + 33;
                stepIndexPrev = i2 % 128;
                int i3 = i2 % 2;
                webViewTracker.track();
                int i4 = stepIndexPrev + 117;
                stepIndex = i4 % 128;
                int i5 = i4 % 2;
            }
            reportView(webView);
        }
    }

    private void reportView(WebView webView) {
        int i = 2 % 2;
        int i1 = stepIndex + 121;
        stepIndexPrev = i1 % 128;
        int i2 = i1 % 2;
        this.viewReporter.injectScript(webView);
        int i3 = stepIndexPrev + 119;
        stepIndex = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
    }

    private static JSONObject decodeToJson(String str) {
        int i = 2 % 2;
        int i1 = stepIndex + 109;
        stepIndexPrev = i1 % 128;
        int i2 = i1 % 2;
        try {
            if (i2 != 0) {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long elapsedRealtime1 = SystemClock.elapsedRealtime();
                String decode = URLDecoder.decode(str, decryptString((byte) (103 - (elapsedRealtime < 1L ? -1 : elapsedRealtime == 1L ? 0 : 1)), 13 << (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1), "").intern());
                if (!TextUtils.isEmpty(decode)) {
                    return new JSONObject(decode);
                }
            } else {
                long elapsedRealtime = SystemClock.elapsedRealtime();
                long elapsedRealtime1 = SystemClock.elapsedRealtime();
                String decode2 = URLDecoder.decode(str, decryptString((byte) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 124), 6 - (elapsedRealtime1 < 0L ? -1 : elapsedRealtime1 == 0L ? 0 : 1), "").intern());
                if (!TextUtils.isEmpty(decode2)) {
                    return new JSONObject(decode2);
                }
            }
        } catch (Exception e) {
            Logger.logError(decryptString((byte) (Color.red(0) + 123), 16 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), "").intern(),
                    decryptString((byte) (View.resolveSize(0, 0) + 66), 18 - (ViewConfiguration.getEdgeSlop() >> 16), "").intern(), e);
        }
        JSONObject json = new JSONObject();
        int i3 = stepIndex + 21;
        stepIndexPrev = i3 % 128;
        int i4 = i3 % 2;
        return json;
    }

    public final void setPageUrl(String str) {
        int i = 2 % 2;
        int i1 = stepIndex + 107;
        int i2 = stepIndexPrev = i1 % 128;
        int i3 = i1 % 2;
        this.pageUrl = str;
        int i4 = i2 + 39;
        stepIndex = i4 % 128;
        if (i4 % 2 == 0) {
            ((AbstractWebViewTracker) null).superHashCode();
            throw null;
        }
    }

    @Override
    public final String getPageUrl(Object o) {
        int i = 2 % 2;
        int i1 = stepIndexPrev + 17;
        int i2 = i1 % 128;
        stepIndex = i2;
        if (i1 % 2 == 0) {
            throw null;
        }
        String str = this.pageUrl;
        i2 += 77;
        stepIndexPrev = i2 % 128;
        int i3 = i2 % 2;
        return str;
    }

    private static void putWindowState(JSONObject json, WebView webView) {
        int i = 2 % 2;
        if (webView != null) {
            int i1 = stepIndex + 13;
            stepIndexPrev = i1 % 128;
            if (i1 % 2 == 0) {
                try {
                    IBinder windowToken = webView.getWindowToken();
                    boolean attached;
                    if (windowToken != null) {
                        int i2 = stepIndexPrev + 55;
                        stepIndex = i2 % 128;
                        attached = i2 % 2 != 0;
                    } else {
                        attached = false;
                    }
                    json.put(JsonKeys.ATTACHED_TO_WINDOW, attached);
                    int i2 = stepIndex + 39;
                    stepIndexPrev = i2 % 128;
                    if (i2 % 2 != 0) {
                        int i3 = 23 / 0;
                    }
                } catch (JSONException e) {
                    // the object is left without the window state
                }
            } else {
                webView.getWindowToken();
                ((AbstractWebViewTracker) null).superHashCode();
                throw null;
            }
        }
    }

    public final void fillData(JSONObject json, WebView webView, T t) {
        int i = 2 % 2;
        int i1 = stepIndexPrev + 23;
        stepIndex = i1 % 128;
        if (i1 % 2 == 0) {
            putWindowState(json, webView);
            super.populateJson(json, webView, t);
            throw null;
        }
        putWindowState(json, webView);
        super.populateJson(json, webView, t);
        int i4 = stepIndexPrev + 55;
        stepIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    private void finishData(JSONObject json, WebView webView, T t) {
        int i = 2 % 2;
        int i2 = stepIndexPrev + 31;
        stepIndex = i2 % 128;
        int i3 = i2 % 2;
        json.remove(JsonKeys.EXCLUDED_FIELD);
        super.appendJson(json, webView, t);
        int i4 = stepIndex + 1;
        stepIndexPrev = i4 % 128;
        if (i4 % 2 != 0) {
            ((AbstractWebViewTracker) null).superHashCode();
            throw null;
        }
    }

    abstract T createState(WebView webView);

    @Override
    public final void populateJson(JSONObject json, Object o, Object o1) {
        int i = 2 % 2;
        int i1 = stepIndexPrev + 61;
        stepIndex = i1 % 128;
        int i2 = i1 % 2;
        fillData(json, (WebView) o, (T) o1);
        int i3 = stepIndexPrev + 65;
        stepIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void appendJson(JSONObject json, Object o, Object o1) {
        int i = 2 % 2;
        int i2 = stepIndex + 19;
        stepIndexPrev = i2 % 128;
        int i3 = i2 % 2;
        finishData(json, (WebView) o, (T) o1);
        if (i3 != 0) {
            throw null;
        }
    }

    private static String decryptString(byte shift, int length, String str) {
        char[] encrypted = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (CipherState2.LOCK) {
            char[] table = tableChars;
            char c = separator;
            char[] decrypted = new char[length];
            if (length % 2 != 0) {
                length--;
                decrypted[length] = (char) (encrypted[length] - shift);
            }
            if (length > 1) {
                CipherState2.index = 0;
                while (CipherState2.index < length) {
                    CipherState2.charA = encrypted[CipherState2.index];
                    CipherState2.charB = encrypted[CipherState2.index + 1];
                    if (CipherState2.charA != CipherState2.charB) {
                        CipherState2.rowA = CipherState2.charA / c;
                        CipherState2.colA = CipherState2.charA % c;
                        CipherState2.rowB = CipherState2.charB / c;
                        CipherState2.colB = CipherState2.charB % c;
                        if (CipherState2.colA == CipherState2.colB) {
                            CipherState2.rowA = ((CipherState2.rowA + c) - 1) % c;
                            CipherState2.rowB = ((CipherState2.rowB + c) - 1) % c;
                            int i2 = (CipherState2.rowA * c) + CipherState2.colA;
                            int i3 = (CipherState2.rowB * c) + CipherState2.colB;
                            decrypted[CipherState2.index] = table[i2];
                            decrypted[CipherState2.index + 1] = table[i3];
                        } else if (CipherState2.rowA == CipherState2.rowB) {
                            CipherState2.colA = ((CipherState2.colA + c) - 1) % c;
                            CipherState2.colB = ((CipherState2.colB + c) - 1) % c;
                            int i2 = (CipherState2.rowA * c) + CipherState2.colA;
                            int i3 = (CipherState2.rowB * c) + CipherState2.colB;
                            decrypted[CipherState2.index] = table[i2];
                            decrypted[CipherState2.index + 1] = table[i3];
                        } else {
                            int i2 = (CipherState2.rowA * c) + CipherState2.colB;
                            int i3 = (CipherState2.rowB * c) + CipherState2.colA;
                            decrypted[CipherState2.index] = table[i2];
                            decrypted[CipherState2.index + 1] = table[i3];
                        }
                    } else {
                        decrypted[CipherState2.index] = (char) (CipherState2.charA - shift);
                        decrypted[CipherState2.index + 1] = (char) (CipherState2.charB - shift);
                    }
                    CipherState2.index += 2;
                }
            }
            str = new String(decrypted);
        }
        return str;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
