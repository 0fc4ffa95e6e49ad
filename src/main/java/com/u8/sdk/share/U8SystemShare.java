/*
 * Starts a system share of a local image and funnels its single outcome to a callback. share
 * validates the inputs, stores the callback in a static field and adds a headless U8ShareFragment
 * carrying the path and text; the fragment calls createShareIntent and
 * grantUriPermissionsToTargets, and it or U8ShareBroadcastReceiver calls deliverResult.
 * deliverResult logs an analytics event per outcome and lets only the first result of a share
 * through, until the next share call resets the latch.
 */
package com.u8.sdk.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import cn.thinkingdata.analytics.TDAnalytics;

import com.u8.sdk.log.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 通过系统分享弹窗分享本地图片。使用带 IntentSender 的 Intent.createChooser 以便拿到分享结果回调。
 * 「分享成功」= 用户在系统分享列表中选择了目标应用，并非对应渠道一定真实投递完成。
 *
 * <p>文件通过 {@code U8ShareFileProvider} 共享，authority 为 {@code {applicationId}.u8.share}。
 */
public class U8SystemShare {

    /**
     * Read by U8ShareFragment and U8ShareBroadcastReceiver; holds the last callback passed to a
     * share call with valid parameters.
     */
    static U8ShareResultCallback shareResultCallback;
    /**
     * Once-per-share latch: after the first deliverResult, later results for the same share are
     * dropped.
     */
    private static boolean shareResultDelivered = false;

    public static void share(final Activity activity, final String shareImagePath, final String shareText) {
        share(activity, shareImagePath, shareText, new U8NativeShareReceiver());
    }

    public static void share(final Activity activity, final String shareImagePath, final String shareText,
                             U8ShareResultCallback callback) {
        // Reset before validation so the invalid-params failure below can still be delivered.
        shareResultDelivered = false;
        if (activity == null || TextUtils.isEmpty(shareImagePath) || !new File(shareImagePath).exists()) {
            deliverResult(callback, U8ShareResultCallback.RESULT_FAILED, "invalid share params");
            return;
        }

        shareResultCallback = callback;

        Bundle args = new Bundle();
        args.putString(U8ShareFragment.KEY_FILE_PATH, shareImagePath);
        args.putString(U8ShareFragment.KEY_TEXT, shareText != null ? shareText : "");

        U8ShareFragment fragment = new U8ShareFragment();
        fragment.setArguments(args);
        // 用 commitAllowingStateLoss()：在 onSaveInstanceState 之后提交也不会抛出 IllegalStateException。
        activity.getFragmentManager()
                .beginTransaction()
                .add(0, fragment)
                .commitAllowingStateLoss();
    }

    static void deliverResult(U8ShareResultCallback callback, int retCode, String msg) {
        if (callback == null || shareResultDelivered) {
            return;
        }

        // Set before the callback runs, so a callback that triggers another delivery cannot report
        // twice.
        shareResultDelivered = true;
        try {
            if (retCode == U8ShareResultCallback.RESULT_SUCCESS) {
                JSONObject props = new JSONObject();
                if (!TextUtils.isEmpty(msg)) {
                    // msg 形如 "com.tencent.mm/.plugin.sns.ui.SnsShareToImageUI"，取 '/' 前的部分（包名）作为渠道名
                    int slash = msg.indexOf('/');
                    // For msg "com.example.app/.ShareActivity" slash is 15 and the name is
                    // "com.example.app"; with no slash, or one at index 0, the whole msg is used.
                    props.put("mj_community_name", slash > 0 ? msg.substring(0, slash) : msg);
                }
                TDAnalytics.track("mj_community_success", props);
            } else if (retCode == U8ShareResultCallback.RESULT_CANCEL) {
                TDAnalytics.track("mj_community_cancel", new JSONObject());
            } else if (retCode == U8ShareResultCallback.RESULT_FAILED) {
                JSONObject props = new JSONObject();
                props.put("mj_share_reason", msg != null ? msg : "");
                TDAnalytics.track("mj_community_fail", props);
            }
        } catch (Exception ignored) {
        }
        callback.onShareCompleted(retCode, msg == null ? "" : msg);
    }

    static String getFileProviderAuthority(Context ctx) {
        return ctx.getPackageName() + ".u8.share";
    }

    static Intent createShareIntent(Context ctx, Bundle args, ArrayList<Uri> grantedUris) {
        String shareImagePath = args.getString(U8ShareFragment.KEY_FILE_PATH);
        String shareText = args.getString(U8ShareFragment.KEY_TEXT);

        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        if (!TextUtils.isEmpty(shareText)) {
            intent.putExtra(Intent.EXTRA_TEXT, shareText);
        }
        Uri imageUri = FileProvider.getUriForFile(
                ctx,
                getFileProviderAuthority(ctx),
                new File(shareImagePath));
        // Recorded so the caller can grant read access on the same Uri to the resolved targets.
        grantedUris.add(imageUri);
        intent.putExtra(Intent.EXTRA_STREAM, imageUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    static void grantUriPermissionsToTargets(Context ctx, List<ResolveInfo> targets, ArrayList<Uri> uris) {
        try {
            // An exception stops the remaining grants but is only logged, so the share goes ahead.
            for (int index = targets.size() - 1; index >= 0; --index) {
                String packageName = targets.get(index).activityInfo.packageName;
                for (int uriIndex = uris.size() - 1; uriIndex >= 0; --uriIndex) {
                    ctx.grantUriPermission(packageName, uris.get(uriIndex), Intent.FLAG_GRANT_READ_URI_PERMISSION);
                }
            }
        } catch (Exception exception) {
            Log.e("U8SystemShare", "grantUriPermission failed", exception);
        }
    }

}
