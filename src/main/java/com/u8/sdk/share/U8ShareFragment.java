/*
 * Runs one system-share session: on first creation it builds the share intent from its arguments,
 * wraps it in a chooser whose IntentSender points at U8ShareBroadcastReceiver, grants read access
 * on the image Uri and starts the chooser for a result. The outcome reaches the static callback in
 * U8SystemShare through deliverResult, from the receiver, from onActivityResult or from the
 * launch-failure path, and the fragment removes itself afterwards.
 */
package com.u8.sdk.share;

import android.app.Activity;
import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import com.u8.sdk.log.Log;

import java.util.ArrayList;

/**
 * 持有 startActivityForResult 回调的分享 Fragment，仅在分享期间存活于接入方
 * Activity 的 FragmentManager 中。
 */
public class U8ShareFragment extends Fragment {

    /**
     * Argument keys written by U8SystemShare.share and read back by
     * U8SystemShare.createShareIntent.
     */
    static final String KEY_FILE_PATH = "u8_share_file_path";
    static final String KEY_TEXT = "u8_share_text";
    /**
     * Request code for the chooser; onActivityResult ignores any other code.
     */
    private static final int SHARE_RESULT_CODE = 0x8801;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A restored fragment already launched its chooser; the result arrives in onActivityResult.
        if (savedInstanceState != null) {
            return;
        }

        // With no callback registered, the share is treated as cancelled, which logs the missing
        // callback and removes this fragment.
        if (U8SystemShare.shareResultCallback == null) {
            onActivityResult(SHARE_RESULT_CODE, Activity.RESULT_CANCELED, null);
            return;
        }

        // createShareIntent appends the image content Uri here for the grant step below.
        ArrayList<Uri> streamUris = new ArrayList<Uri>();
        Intent shareIntent = U8SystemShare.createShareIntent(getActivity(), getArguments(), streamUris);

        try {
            Intent chooserIntent = Intent.createChooser(
                    shareIntent, null, U8ShareBroadcastReceiver.createIntentSender(getActivity()));
            if (!streamUris.isEmpty()) {
                U8SystemShare.grantUriPermissionsToTargets(
                        getActivity(),
                        getActivity().getPackageManager().queryIntentActivities(chooserIntent, PackageManager.MATCH_DEFAULT_ONLY),
                        streamUris);
            }
            startActivityForResult(chooserIntent, SHARE_RESULT_CODE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(getActivity(), "No apps can perform this action.", Toast.LENGTH_LONG).show();
            U8SystemShare.deliverResult(U8SystemShare.shareResultCallback,
                    U8ShareResultCallback.RESULT_FAILED,
                    "no app can perform this action");
            // startActivityForResult 已抛异常，立刻移除本 Fragment，避免悬挂在宿主中
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != SHARE_RESULT_CODE) {
            return;
        }

        U8ShareResultCallback callback = U8SystemShare.shareResultCallback;
        if (callback != null) {
            // If the receiver already reported a success, deliverResult drops this second report,
            // so a chooser that closes with RESULT_CANCELED after a pick still counts as success.
            if (resultCode == Activity.RESULT_OK) {
                U8SystemShare.deliverResult(callback, U8ShareResultCallback.RESULT_SUCCESS, "");
            } else {
                U8SystemShare.deliverResult(callback, U8ShareResultCallback.RESULT_CANCEL, "");
            }
        } else {
            Log.e("U8ShareFragment", "shareResultCallback was null");
        }

        // 完成一次性任务后立即移除自己，避免 Fragment 残留在宿主 Activity 中
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
