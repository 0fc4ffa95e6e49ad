package app.preference

import android.content.Context
import app.core.NngSdk

/** The SDK's saved values, such as the keyboard height per orientation. */
class PreferenceStore {

    val landscapeKey = "keyboard_height_landscape"
    val portraitKey = "keyboard_height_portrait"

    /**
     * Opened when the store is constructed, so the SDK must already be initialized.
     */
    private val preferences = NngSdk.context().getSharedPreferences("nng_sdk", Context.MODE_PRIVATE)

    fun put(key: String, value: Int) {
        // apply writes to disk in the background, but a get straight after already sees the new
        // value.
        preferences.edit().putInt(key, value).apply()
    }

    fun get(key: String, defaultValue: Int): Any = preferences.getInt(key, defaultValue)
}
