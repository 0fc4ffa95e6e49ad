package app.util

import android.provider.Settings
import app.core.NngSdk

/** This device as API headers name it; its id is the Android ID. */
class DeviceInfo(val deviceId: String) {

    companion object {
        /**
         * A null Android ID becomes an empty id.
         */
        @JvmStatic
        fun current() = DeviceInfo(
            Settings.Secure.getString(NngSdk.context().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        )
    }
}
