/*
 * Receives the broadcast the system chooser sends once the user picks a share target, and reports
 * it as a success through U8SystemShare.deliverResult with the chosen component name.
 * createIntentSender builds the IntentSender that U8ShareFragment passes to Intent.createChooser.
 */
package com.u8.sdk.share;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;

import com.u8.sdk.log.Log;

public class U8ShareBroadcastReceiver extends BroadcastReceiver {

    public static IntentSender createIntentSender(Context context) {
        final Intent intent = new Intent(context, U8ShareBroadcastReceiver.class);
        final PendingIntent pendingIntent = PendingIntent.getBroadcast(
                context, 0, intent, Build.VERSION.SDK_INT >= 31 ? 167772160 : 134217728);
        return pendingIntent.getIntentSender();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        U8ShareResultCallback callback = U8SystemShare.shareResultCallback;
        if (callback == null) {
            Log.e("U8ShareBroadcastReceiver", "shareResultCallback was null");
            return;
        }

        // The flattened form is package/class, which deliverResult cuts down to the package for
        // analytics; a missing extra gives an empty message.
        ComponentName componentName =
                intent.getParcelableExtra(Intent.EXTRA_CHOSEN_COMPONENT);
        U8SystemShare.deliverResult(
                callback,
                U8ShareResultCallback.RESULT_SUCCESS,
                componentName != null ? componentName.flattenToString() : "");
    }
}
