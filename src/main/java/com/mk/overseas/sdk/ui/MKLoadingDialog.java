package com.mk.overseas.sdk.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A spinner over the current screen while a request or a sign-in runs. It can't be cancelled by
 * the user; whoever shows it dismisses it.
 */
public class MKLoadingDialog extends Dialog {

    public MKLoadingDialog(Context context) {
        super(context);
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        setContentView(new ProgressBar(context));
        // The transparent background leaves only the spinner visible, without the dialog's frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
