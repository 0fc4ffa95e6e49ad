// Stand-in for the Facebook SDK's ShareDialog, which can't be had here. The share screen is only
// an intent started for a result on the main thread; the result handed back to the activity's
// onActivityResult (and on to the CallbackManager) decides: RESULT_OK shared, RESULT_CANCELED
// cancelled, anything else an error.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhotoContent;

public class ShareDialog {

    public static final String ACTION_SHARE = "com.facebook.share.SHARE";
    public static final int SHARE_REQUEST_CODE = 0xFB02;

    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Sharer.Result> callback) {
        callbackManager.registerCallback(SHARE_REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                callback.onSuccess(new Sharer.Result());
            } else if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else {
                callback.onError(new FacebookException("Share failed"));
            }
        });
    }

    public void show(SharePhotoContent content) {
        final Intent intent = new Intent(ACTION_SHARE).putExtra("photo_count", content.getPhotos().size());
        new Handler(Looper.getMainLooper()).post(() -> activity.startActivityForResult(intent, SHARE_REQUEST_CODE));
    }
}
