/*
 * Forwards a share outcome to U8SDK.onResult, mapping success, cancel and failure to separate
 * codes and sending a null message as an empty string; any other code is ignored.
 */
package com.u8.sdk.share;

import com.u8.sdk.U8SDK;

class U8NativeShareReceiver implements U8ShareResultCallback {

    @Override
    public void onShareCompleted(int retCode, String msg) {
        if (retCode == RESULT_SUCCESS) {
            U8SDK.getInstance().onResult(23, msg == null ? "" : msg);
        } else if (retCode == RESULT_CANCEL) {
            U8SDK.getInstance().onResult(37, "");
        } else if (retCode == RESULT_FAILED) {
            U8SDK.getInstance().onResult(24, msg == null ? "" : msg);
        }
    }

    @Override
    public boolean hasManagedCallback() {
        return true;
    }
}
