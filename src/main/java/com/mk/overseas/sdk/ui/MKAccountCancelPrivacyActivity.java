/*
 * Shows the account-cancellation policy page in a WebView and requires the user to tick an
 * agreement box before continuing. onCreate picks a portrait or landscape layout. findViews then
 * binds the views and gives the confirm button its grey background, initWebView loads the policy
 * URL saved in shared preferences, and setListeners wires the controls. The checkbox listener
 * flips isAgree and keeps the confirm button's enabled state, its background and the checkbox
 * image in step with it. Confirm finishes the screen, reports "mj_item_confirm" when a listener is
 * registered, and asks the SDK singleton to open the role information step; close and cancel only
 * finish.
 */
package com.mk.overseas.sdk.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.util.MKResourceUtil;
import com.mk.overseas.sdk.util.MKSharedPreferencesUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class MKAccountCancelPrivacyActivity extends MKBaseActivity {

    private Context mContext;

    private Button btn_cancel;
    private Button btn_confirm;

    private ImageView mk_close_img, mk_cancel_checkbox_img;

    private WebView webview;
    private String cancelPriUrl;

    /**
     * This agreement flag is flipped by each checkbox tap and starts false, so the first tap
     * enables confirm. It is initialised, so reading !isAgree never unboxes null.
     */
    private Boolean isAgree = false;


    @SuppressLint("JavascriptInterface")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        WebView mWebView = new WebView(this);
        mWebView.destroy();
        super.onCreate(savedInstanceState);
        if (MKOverseasSDK.getInstance().getScreenOrientation() == 0) {
            setContentView(MKResourceUtil.getLayout(this, "mk_account_cancel_privacy_activity"));
        } else {
            setContentView(MKResourceUtil.getLayout(this, "mk_account_cancel_privacy_activity_landscape"));
        }
        this.mContext = this;
        findViews();
        initWebView();
        setListeners();

    }

    private void findViews() {
        mk_close_img = findViewById(MKResourceUtil.getId(mContext, "mk_close_img"));
        mk_cancel_checkbox_img = findViewById(MKResourceUtil.getId(mContext, "mk_cancel_checkbox_img"));
        btn_cancel = findViewById(MKResourceUtil.getId(mContext, "btn_cancel"));
        btn_confirm = findViewById(MKResourceUtil.getId(mContext, "btn_confirm"));
        // Only the grey background is set here; setEnabled is not called, so the button keeps its
        // inflated enabled state until the checkbox is first tapped.
        if (!MKOverseasSDK.getInstance().getCompany_entity().equals("3")){
            btn_confirm.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape_neorigin"));
        } else {
            btn_confirm.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape"));
        }
    }

    private void setListeners() {
        mk_cancel_checkbox_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ticking, both the button drawable and the checkbox image depend on the
                // company entity. When unticking, only the button drawable does, and the checkbox
                // always returns to the same unchecked image.
                if (!isAgree) {
                    isAgree = true;
                    btn_confirm.setEnabled(true);
                    btn_confirm.setElevation(0);
                    btn_confirm.setBackgroundColor(0);
                    if (!MKOverseasSDK.getInstance().getCompany_entity().equals("3")){
                        btn_confirm.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape_neorigin"));
                        mk_cancel_checkbox_img.setImageResource(MKResourceUtil.getDrawable("mk_cancel_checkbox_click_neorigin"));
                    } else {
                        btn_confirm.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_btn_shape"));
                        mk_cancel_checkbox_img.setImageResource(MKResourceUtil.getDrawable("mk_cancel_checkbox_click"));
                    }
                } else {
                    isAgree = false;
                    btn_confirm.setEnabled(false);
                    if (!MKOverseasSDK.getInstance().getCompany_entity().equals("3")){
                        btn_confirm.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape_neorigin"));
                    } else {
                        btn_confirm.setBackgroundResource(MKResourceUtil.getDrawable("mk_editor_grey_btn_shape"));
                    }
                    mk_cancel_checkbox_img.setImageResource(MKResourceUtil.getDrawable("mk_cancel_checkbox_unclick"));
                }
            }
        });

        mk_close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish() only schedules the close, so the event report and the navigation below
                // still run within this click.
                finish();
                if (MKOverseasSDK.getInstance().getOnSubmitTADataListener() != null) {
                    JSONObject obj = new JSONObject();
                    try {
                        obj.put("sdkid", MKOverseasSDK.getInstance().getSdkID());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    MKOverseasSDK.getInstance().getOnSubmitTADataListener().submitTAUserInfo(0, "mj_item_confirm", obj);
                }
                MKOverseasSDK.getInstance().goAccountCancelRoleInfoActivity();
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    public void initWebView() {
        webview = findViewById(MKResourceUtil.getId(this, "mk_cancel_mv"));
        webview.getSettings().setJavaScriptEnabled(true);
        //不支持缩放
        webview.getSettings().setSupportZoom(false);
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing links
        // to another app.
        webview.setWebViewClient(new WebViewClient());
        webview.setWebChromeClient(new WebChromeClient());
        // The URL comes from the "delete_user_policy" preference. When it is missing or empty
        // nothing is loaded, and the WebView stays blank while the checkbox and buttons still
        // work.
        cancelPriUrl = (String) MKSharedPreferencesUtil.getParam(mContext, "delete_user_policy", "");
        if (!TextUtils.isEmpty(cancelPriUrl))
            webview.loadUrl(cancelPriUrl);
    }

    @Override
    protected void onResume() {
        // Same orientation handling as the layout choice in onCreate; no request is made on API
        // 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            if (MKOverseasSDK.getInstance().getScreenOrientation() == 0) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            } else {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            }
        }
        super.onResume();
    }
}
