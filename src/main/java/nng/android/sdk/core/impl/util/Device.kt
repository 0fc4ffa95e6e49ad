package nng.android.sdk.core.impl.util

import app.core.NngSdk

object Device {

    /** Whether the system shows an on-screen navigation bar. */
    fun hasNavigationBar(): Boolean {
        val resources = NngSdk.context().resources
        val id = resources.getIdentifier("config_showNavigationBar", "bool", "android")
        // getIdentifier gives 0 when the resource doesn't exist, so that case counts as no bar.
        return id > 0 && resources.getBoolean(id)
    }
}
