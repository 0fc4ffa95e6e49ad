/*
 * Shows native Android dialogs when a page in a WebView calls JavaScript alert or confirm, and
 * leaves prompt to the default WebChromeClient handling. Button labels are looked up through
 * MKResourceUtil from the SDK application's resources. Both handled methods return true, so the
 * WebView does not show its own dialog.
 */
package com.mk.overseas.sdk.http.web;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.mk.overseas.sdk.MKOverseasSDK;
import com.mk.overseas.sdk.util.MKResourceUtil;

public class MKWebChromeClient extends WebChromeClient {
    /**
     * Context used to build the confirm dialog; the alert uses the WebView's own context instead.
     */
    Context ctx;

    public MKWebChromeClient(Context ctx2) {
        this.ctx = ctx2;
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        AlertDialog.Builder b2 = new AlertDialog.Builder(view.getContext()).setTitle(message).setPositiveButton(MKOverseasSDK.getContext().getApplication().getString(MKResourceUtil.getString("confirm")), (DialogInterface.OnClickListener) null);
        b2.create().show();
        // The alert is answered right after show(), so the page's script goes on without waiting
        // for the OK tap; the positive button has no listener and only dismisses.
        result.confirm();
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        result.confirm();
                        return;
                    case DialogInterface.BUTTON_NEGATIVE:
                        result.cancel();
                        return;
                    default:
                        return;
                }
            }
        };
        // Each way out settles the result: positive confirms, negative cancels, and a back press
        // or outside tap cancels through the cancel listener below.
        AlertDialog b = new AlertDialog.Builder(ctx).create();
        b.setTitle(message);
        b.setButton(DialogInterface.BUTTON_POSITIVE, MKOverseasSDK.getContext().getApplication().getString(MKResourceUtil.getString("confirm")), clickListener);
        b.setButton(DialogInterface.BUTTON_NEGATIVE, MKOverseasSDK.getContext().getApplication().getString(MKResourceUtil.getString("cancle")), clickListener);
        b.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                result.cancel();
            }
        });
        b.show();
        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
        // Falls back to the platform's default prompt handling.
        return super.onJsPrompt(view, url, message, defaultValue, jsPromptResult);
    }
}
