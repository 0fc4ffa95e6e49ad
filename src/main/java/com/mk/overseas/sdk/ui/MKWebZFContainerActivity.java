/*
 * Shows a web page in a WebView in one of two modes read from the launching Intent. The checkout
 * mode is full screen with a title and back button. The channel-select mode is a transparent
 * floating page whose script reports a chosen pay channel through an injected bridge. onCreate
 * picks the theme and layout from the mode, then findViews and initWebView wire the views and load
 * web_url. Before finishing, the activity sets a result: RESULT_CANCELED for back or close,
 * MKConstants.RESULT_PAY_FAIL for a missing URL or channel, and RESULT_OK carrying result_action
 * for a chosen channel.
 */
package com.mk.overseas.sdk.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.util.MKCommonUtil;
import com.mk.overseas.sdk.util.MKConstants;
import com.mk.overseas.sdk.util.MKResourceUtil;

import org.json.JSONObject;

/**
 * SDK 网页支付容器：
 *
 * 1) `EXTRA_WEB_MODE` 未传或传 `WEB_MODE_CHECKOUT` 时，全屏加载 `web_url`，带顶部标题与返回按钮。
 * 2) `EXTRA_WEB_MODE=WEB_MODE_CHANNEL_SELECT` 时，以弹窗形式加载 `web_url`；JS 经 `AndroidJsBridge`
 *    （`onThirdPartyPaySelect` 等）回传渠道 JSON 后由容器结束。
 */
public class MKWebZFContainerActivity extends MKBaseActivity {

    /* banner 地址：为空时，选择 event 渠道后由容器直接回调 SDK */
    public static final String EXTRA_BANNER_URL = "banner_url";
    /**
     * 结果 Intent 中的渠道负载 key，值取自 JS 回传 JSON 的 {@link #JS_PAYLOAD_ACTION}（或 {@code pay_channel_id}）。
     */
    public static final String EXTRA_RESULT_ACTION = "result_action";
    /** 渠道 JSON 根对象内 key：值优先；若为空可退回 {@code pay_channel_id} */
    private static final String JS_PAYLOAD_ACTION = "action";
    public static final String EXTRA_WEB_URL = "web_url";
    /**
     * 页面模式：
     * - {@link #WEB_MODE_CHECKOUT}：全屏加载 web_url
     * - {@link #WEB_MODE_CHANNEL_SELECT}：弹窗加载 web_url，并启用 AndroidJsBridge 回传渠道
     */
    public static final String EXTRA_WEB_MODE = "web_mode";

    /**
     * Any value other than 1, including an absent extra, is treated as checkout wherever the mode
     * is tested.
     */
    public static final int WEB_MODE_CHECKOUT = 0;
    public static final int WEB_MODE_CHANNEL_SELECT = 1;

    private WebView webview;
    private LinearLayout mk_back_ll;
    private ImageView mk_back_img;
    private String bannerUrl;
    private String webUrl;
    private Context mContext;
    private int webMode = WEB_MODE_CHECKOUT;

    /**
     * Activity 主题资源名（点号替换为下划线后按 style 查找）：
     * {@code Light.TranslucentTheme} 全屏透明，{@code Light.FloatingDialog} 浮动弹窗。
     */
    private static final String MK_PAYTRACK_ACTIVITY_STYLE_FULLSCREEN = "MK.Theme.Light.TranslucentTheme";
    private static final String MK_PAYTRACK_ACTIVITY_STYLE_FLOATING = "MK.Theme.Light.FloatingDialog";

    /**
     * 在 super.onCreate 之前按页面模式设置主题。
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The mode is read before anything else because it chooses the theme, and setTheme takes
        // effect only if it runs before super.onCreate sets up the window.
        webMode = getIntent().getIntExtra(EXTRA_WEB_MODE, WEB_MODE_CHECKOUT);
        try {
            String themeDotted = webMode == WEB_MODE_CHANNEL_SELECT
                    ? MK_PAYTRACK_ACTIVITY_STYLE_FLOATING
                    : MK_PAYTRACK_ACTIVITY_STYLE_FULLSCREEN;
            // Style names are looked up with dots turned to underscores:
            // "MK.Theme.Light.FloatingDialog" becomes "MK_Theme_Light_FloatingDialog".
            // getIdentifier returns 0 when no such style exists, and setTheme is then skipped.
            int themeId = getResources().getIdentifier(themeDotted.replace('.', '_'), "style", getPackageName());
            if (themeId != 0) {
                setTheme(themeId);
            }
        } catch (Throwable ignored) {
            // 查找失败时沿用清单中声明的主题
        }
        super.onCreate(savedInstanceState);
        int layoutId = webMode == WEB_MODE_CHANNEL_SELECT
                ? MKResourceUtil.getLayout(this, "mk_game_community_web_activity_popup")
                : MKResourceUtil.getLayout(this, "mk_game_community_web_activity");
        setContentView(layoutId);
        // mContext must be set here, because findViews and initWebView pass it to
        // MKResourceUtil.getId.
        mContext = this;
        Window w = getWindow();
        // 禁止截屏/录屏，并使用浅色状态栏
        w.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        // setSystemUiVisibility replaces the whole flag set, so only the light-status-bar flag
        // remains after this call.
        w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (webMode == WEB_MODE_CHANNEL_SELECT) {
            try {
                // 弹窗模式：
                // 1) 窗口尺寸 MATCH_PARENT
                // 2) 重力居中
                // 3) 窗口背景透明
                w.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                w.setGravity(Gravity.CENTER);
                w.setBackgroundDrawableResource(android.R.color.transparent);
            } catch (Throwable ignored) { }
            // 弹窗模式: 点外部不关闭, 用系统返回键关闭.
            setFinishOnTouchOutside(false);
        }
        // webUrl must be read before initWebView, which loads it. bannerUrl is read only later, by
        // the JS handler for the "event" channel.
        this.webUrl = getIntent().getStringExtra(EXTRA_WEB_URL);
        this.bannerUrl = getIntent().getStringExtra(EXTRA_BANNER_URL);
        findViews();
        initWebView();
    }

    private void findViews() {
        if (webMode == WEB_MODE_CHANNEL_SELECT) {
            // 弹窗模式: 不显示标题与返回按钮.
            return;
        }
        TextView tv_title = (TextView) findViewById(MKResourceUtil.getId(mContext, "mk_game_community_title"));
        // A title string id of 0 means the resource was not found, and the title is then left
        // empty.
        int titleId = MKResourceUtil.getString(getApplication(), "mk_web_checkout_title");
        if (tv_title != null) {
            tv_title.setText(titleId != 0 ? getResources().getString(titleId) : "");
        }
        this.mk_back_ll = (LinearLayout) findViewById(MKResourceUtil.getId(mContext, "mk_back_ll"));
        this.mk_back_img = (ImageView) findViewById(MKResourceUtil.getId(mContext, "mk_back_img"));
        // 点击返回按钮，返回上一个界面
        View.OnClickListener mk_back_listener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The 500 ms window comes from a static timestamp shared with every other caller
                // of isFastDoubleClick, so a click elsewhere can suppress this one.
                if (MKCommonUtil.isFastDoubleClick()) {
                    return;
                } else {
                    MKWebZFContainerActivity.this.setResult(RESULT_CANCELED);
                    MKWebZFContainerActivity.this.finish();
                }
            }
        };
        // Both views are null-checked so that a layout lacking either one still works; each
        // present view closes the page the same way.
        if (mk_back_ll != null) {
            mk_back_ll.setOnClickListener(mk_back_listener);
        }
        if (mk_back_img != null) {
            mk_back_img.setOnClickListener(mk_back_listener);
        }
    }

    /**
     * 初始化 WebView 配置；弹窗模式下注入 JS 桥接。
     */
    public void initWebView() {
        WebSettings settings;
        // Both layouts are looked up with the id "mk_privacy_mv". The result is dereferenced
        // directly, so each layout used must contain this view.
        webview = (WebView) findViewById(MKResourceUtil.getId(mContext, "mk_privacy_mv"));
        settings = this.webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser app.
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient());
        // 弹窗模式：注入桥接，WebView 背景透明
        if (webMode == WEB_MODE_CHANNEL_SELECT) {
            webview.addJavascriptInterface(new JsBridge(), "AndroidJsBridge");
            webview.setBackgroundColor(Color.TRANSPARENT);
        }

        // The URL is checked only after the WebView is configured. An empty or null URL finishes
        // with result code 1, which is distinct from RESULT_OK (-1) and RESULT_CANCELED (0).
        if (TextUtils.isEmpty(webUrl)) {
            // URL 空：以失败结果码返回
            setResult(MKConstants.RESULT_PAY_FAIL);
            this.finish();
            return;
        }
        webview.loadUrl(webUrl);
    }

    @Override
    protected void onResume() {
        // Android 8.0 throws when a translucent or floating activity requests a fixed orientation,
        // so only that API level skips the request. An orientation of 0 locks to sensor portrait,
        // and any other value locks to sensor landscape.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            if (MKOverseasSDK.getInstance().getScreenOrientation() == 0){
                setRequestedOrientation((ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT));
            } else {
                setRequestedOrientation((ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE));
            }
        }
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        // 返回键：按取消处理，结果码为 RESULT_CANCELED
        setResult(RESULT_CANCELED);
        // The result must be set before super.onBackPressed, which finishes the activity. This
        // also overwrites any RESULT_OK set earlier by the bridge.
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The bridge is added only in channel-select mode, so it is removed only under the same
        // condition.
        if (webview != null && webMode == WEB_MODE_CHANNEL_SELECT) {
            webview.removeJavascriptInterface("AndroidJsBridge");
        }
        // 清除 onCreate 中设置的 FLAG_SECURE
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        super.onDestroy();
    }

    /**
     * WebView JS→Java：以 {@code AndroidJsBridge} 注入，
     * 渠道负载（仅弹窗模式处理）写入结果 Intent 的 {@link #EXTRA_RESULT_ACTION}。
     */
    private class JsBridge {

        @JavascriptInterface
        public void onPayChannelSelected(String payloadJson) {
            handlePayChannelSelectedFromJs(payloadJson);
        }

        @JavascriptInterface
        public void closeWebView() {
            closePageFromJs();
        }

        @JavascriptInterface
        public void onThirdPartyPaySelect(String payloadJson) {
            handlePayChannelSelectedFromJs(payloadJson);
        }

        private void closePageFromJs() {
            // Activity calls must run on the main thread. Because the bridge exists only in
            // channel-select mode, this close path is reachable only there.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setResult(RESULT_CANCELED);
                    MKWebZFContainerActivity.this.finish();
                }
            });
        }

        private void handlePayChannelSelectedFromJs(final String payloadJson) {
            if (webMode != WEB_MODE_CHANNEL_SELECT) {
                return;
            }
            // An empty payload is ignored, and the page stays open.
            if (TextUtils.isEmpty(payloadJson)) {
                return;
            }
            try {
                // Malformed JSON throws JSONException, which is swallowed by the catch below, and
                // the page stays open with no result change.
                JSONObject jo = new JSONObject(payloadJson);
                // optString gives "" for a missing key. For example,
                // {"action":"","pay_channel_id":"gp"} yields "gp", and {"action":"event"} yields
                // "event".
                String action = jo.optString(JS_PAYLOAD_ACTION);
                if (TextUtils.isEmpty(action)) {
                    // 无 action 时退回 pay_channel_id
                    action = jo.optString("pay_channel_id");
                }
                final String finalAction = action;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent data = new Intent();
                        // A payload with neither action nor pay_channel_id counts as a failure:
                        // the result becomes RESULT_PAY_FAIL and the page closes.
                        if (TextUtils.isEmpty(finalAction)) {
                            setResult(MKConstants.RESULT_PAY_FAIL);
                            MKWebZFContainerActivity.this.finish();
                            return;
                        }
                        data.putExtra(EXTRA_RESULT_ACTION, finalAction);
                        // The result is set before the event branch so that it is already in
                        // place. A later back press or closeWebView overwrites it with
                        // RESULT_CANCELED.
                        setResult(RESULT_OK, data);
                        // event 渠道且 banner_url 为空：直接回调 SDK，页面不关闭
                        if ("event".equals(finalAction)
                                && TextUtils.isEmpty(MKWebZFContainerActivity.this.bannerUrl)) {
                            // The request code 6690 and the data are passed as-is to the SDK's
                            // onActivityResult. Returning here keeps the page open.
                            MKOverseasSDK.getInstance().onActivityResult(6690, RESULT_OK, data);
                            return;
                        }
                        // Any other channel, or "event" when a banner URL is present, closes the
                        // page so that the caller receives RESULT_OK with result_action.
                        MKWebZFContainerActivity.this.finish();
                    }
                });
            } catch (Exception ignored) {
            }
        }
    }
}
