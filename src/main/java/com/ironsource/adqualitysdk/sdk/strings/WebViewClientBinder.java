/*
 * Wraps the current clients of a weakly held WebView with tracking clients. installWebViewClient
 * reads the view's existing WebViewClient through ViewUtils and combines it with the supplied
 * client into a ClientWrapper. It keeps a weak reference to that wrapper, installs it on the view,
 * and records whether this succeeded. installChromeClient does the same for an existing
 * WebChromeClient, unless that client already is a ClientTracking.TrackingState. Exceptions in
 * either path go to CrashReporter with messages built by decrypt, and are never rethrown.
 */
package com.ironsource.adqualitysdk.sdk.strings;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

public final class WebViewClientBinder {
    private static int sequence = 1;
    private static int step;
    private static int[] cipherKey = {};
    /**
     * Null until setClient runs, and weak so the binder does not keep the wrapper alive; getClient
     * returns null in both cases.
     */
    private WeakReference<ClientTracking.TrackingState> clientRef;
    private boolean clientSet;
    /**
     * Weak, so getWebView returns null once the view is collected, and both install methods then
     * skip all client work.
     */
    private WeakReference<WebView> webViewRef;

    public WebViewClientBinder(WebView webView) {
        webViewRef = new WeakReference<>(webView);
    }

    public final WebView getWebView() {
        int i = 2 % 2;
        int i1 = step + 101;
        sequence = i1 % 128;
        if (i1 % 2 == 0) {
            WebView webView = webViewRef.get();
            Object obj = null;
            obj.hashCode();
            throw null;
        }
        WebView webView = webViewRef.get();
        int i2 = step + 95;
        sequence = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 98 / 0;
        }
        return webView;
    }

    /**
     * Returns the wrapper stored by the last successful installWebViewClient, or null if none was
     * stored or it has been collected.
     */
    public final ClientTracking.TrackingState getClient() {
        int i = 2 % 2;
        int i1 = step;
        int i2 = i1 + 29;
        int i3 = i2 % 128;
        sequence = i3;
        int i4 = i2 % 2;
        WeakReference<ClientTracking.TrackingState> weakReference = clientRef;
        if (weakReference != null) {
            i1 += 59;
            sequence = i1 % 128;
            int i5 = i1 % 2;
            return weakReference.get();
        }
        i3 += 61;
        step = i3 % 128;
        int i5 = i3 % 2;
        return null;
    }

    private void setClient(ClientTracking.TrackingState client) {
        int i = 2 % 2;
        this.clientRef = new WeakReference<>(client);
        int i1 = step + 63;
        sequence = i1 % 128;
        if (i1 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
    }

    private static void createReference(ClientTracking.TrackingState client) {
        int i = 2 % 2;
        new WeakReference<>(client);
        int i1 = step + 91;
        sequence = i1 % 128;
        if (i1 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
    }

    public final void installWebViewClient(WebViewClient webViewClient) {
        int i = 2 % 2;
        int i1 = step + 119;
        sequence = i1 % 128;
        int i2 = i1 % 2;
        WebView webView = getWebView();
        if (webView != null) {
            try {
                // The existing client is read before replacing it, so the wrapper is built from
                // both the previous and the new client.
                WebViewClient webViewClient2 = ViewUtils.getWebViewClient(webView);
                ClientWrapper wrapper = new ClientWrapper(webViewClient2, webViewClient);
                setClient(wrapper);
                webView.setWebViewClient(wrapper);
                // Set only after setWebViewClient returns; any exception in this block leaves the
                // flag false instead.
                this.clientSet = true;
            } catch (Exception e) {
                CrashReporter.report(decrypt(new int[]{}, 16 - TextUtils.indexOf("", "")).intern(), decrypt(new int[]{}, 27 - KeyEvent.normalizeMetaState(0)).intern(), e, false);
                this.clientSet = false;
                return;
            }
            int i3 = step + 47;
            sequence = i3 % 128;
            if (i3 % 2 == 0) {
                throw null;
            }
            return;
        }
        // A collected or missing WebView counts as not set.
        this.clientSet = false;
    }

    public final void installChromeClient(WebChromeClient webChromeClient) {
        int i = 2 % 2;
        WebView webView = getWebView();
        if (webView != null) {
            int i1 = sequence + 117;
            step = i1 % 128;
            int i2 = i1 % 2;
            try {
                if (i2 == 0) {
                    WebChromeClient chromeClient = ViewUtils.getChromeClient(webView);
                    // With no chrome client installed, nothing is replaced and the method simply
                    // returns.
                    if (chromeClient != null) {
                        // An existing client that already is a TrackingState is left in place, so
                        // calling this twice does not stack wrappers.
                        if (chromeClient instanceof ClientTracking.TrackingState) {
                            return;
                        }
                        ChromeClientWrapper wrapper = new ChromeClientWrapper(chromeClient, webChromeClient);
                        createReference(wrapper);
                        webView.setWebChromeClient(wrapper);
                    }
                    return;
                }
                ViewUtils.getChromeClient(webView);
                throw null;
            } catch (Exception e) {
                // Failures are only reported; unlike the WebViewClient path, no flag records the
                // outcome here.
                CrashReporter.report(decrypt(new int[]{}, (ViewConfiguration.getWindowTouchSlop() >> 8) + 16).intern(), decrypt(new int[]{}, 29 - View.resolveSizeAndState(0, 0, 0)).intern(), e, false);
            }
        }
        int i1 = sequence + 7;
        step = i1 % 128;
        if (i1 % 2 != 0) {
            Object obj = null;
            obj.hashCode();
            throw null;
        }
    }

    /**
     * Reports the result of the most recent installWebViewClient call, false before any call.
     */
    public final boolean isClientSet() {
        int i = 2 % 2;
        int i1 = sequence + 3;
        int i2 = step = i1 % 128;
        int i3 = i1 % 2;
        boolean z = this.clientSet;
        int i4 = i2 + 77;
        sequence = i4 % 128;
        int i5 = i4 % 2;
        return z;
    }

    // Decrypts packed int pairs with a 16-round Feistel block cipher.
    private static String decrypt(int[] iArr, int length) {
        String str;
        // index, left and right are static fields of BlockCipher, so the lock keeps concurrent
        // decrypt calls from overwriting each other's state.
        synchronized (BlockCipher.lock) {
            char[] cArr = new char[4];
            // Each int carries two 16-bit chars, so the buffer holds twice as many chars as there
            // are ints; the length argument then trims it.
            char[] cArr2 = new char[iArr.length << 1];
            // expandKey is given a copy, so cipherKey itself is never passed to it.
            int[] keySchedule = cipherKey.clone();
            BlockCipher.index = 0;
            // Each pass consumes two ints as one 64-bit block, so the array length must be even or
            // iArr[index + 1] goes out of bounds.
            while (BlockCipher.index < iArr.length) {
                cArr[0] = (char) (iArr[BlockCipher.index] >> 16);
                cArr[1] = (char) iArr[BlockCipher.index];
                cArr[2] = (char) (iArr[BlockCipher.index + 1] >> 16);
                cArr[3] = (char) iArr[BlockCipher.index + 1];
                BlockCipher.left = (cArr[0] << 16) + cArr[1];
                BlockCipher.right = (cArr[2] << 16) + cArr[3];
                BlockCipher.expandKey(keySchedule);
                for (int round = 0; round < 16; round++) {
                    BlockCipher.right = BlockCipher.mix(BlockCipher.left ^= keySchedule[round]) ^ BlockCipher.right;
                    int swap = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = swap;
                }
                int swap = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swap;
                BlockCipher.right = swap ^ keySchedule[16];
                BlockCipher.left ^= keySchedule[17];
                int i3 = BlockCipher.left;
                int i4 = BlockCipher.right;
                cArr[0] = (char) (BlockCipher.left >>> 16);
                cArr[1] = (char) BlockCipher.left;
                cArr[2] = (char) (BlockCipher.right >>> 16);
                cArr[3] = (char) BlockCipher.right;
                BlockCipher.expandKey(keySchedule);
                // Output position is index << 1 because each input int yields two chars; for index
                // 2 the block fills chars 4 to 7.
                cArr2[BlockCipher.index << 1] = cArr[0];
                cArr2[(BlockCipher.index << 1) + 1] = cArr[1];
                cArr2[(BlockCipher.index << 1) + 2] = cArr[2];
                cArr2[(BlockCipher.index << 1) + 3] = cArr[3];
                BlockCipher.index += 2;
            }
            // length must not exceed twice the array length, or the String constructor throws.
            str = new String(cArr2, 0, length);
        }
        return str;
    }
}
