package com.mk.overseas.sdk.http;

import android.content.Context;

import com.mk.overseas.sdk.ui.MKLoadingDialog;

/**
 * A response handler that shows a loading dialog on the given screen while its request runs, and
 * dismisses it on success or failure (or at the latest when the request finishes).
 */
public class MKLoadingHandler extends MKAsyncHttpResponseHandler {

    private final Context context;
    private MKLoadingDialog loadingDialog;

    public MKLoadingHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onStart() {
        // A new dialog on every start; the context has to be able to show a dialog.
        loadingDialog = new MKLoadingDialog(context);
        loadingDialog.show();
    }

    @Override
    public void onSuccess(String content) {
        dismiss();
    }

    @Override
    public void onFailure(Throwable error) {
        dismiss();
    }

    @Override
    public void onFinish() {
        // Runs after onSuccess or onFailure has already dismissed; the isShowing check makes this
        // second call do nothing.
        dismiss();
    }

    private void dismiss() {
        // Null if onStart has not run yet.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
