package app.core.config

import app.core.NngSdk
import com.navercorp.nng.android.sdk.R
import java.util.EnumMap

/**
 * The SDK's settings. The community pages are at the string resource nng_web_base_url; the photo
 * service is at nng_photo_upload_url unless set here.
 */
class NngSdkConfig {

    var cafeId = ""

    var clientVersion = ""

    /**
     * Read from resources on every access, so the SDK must be initialized first.
     */
    val webBaseUrl: String
        get() = NngSdk.context().getString(R.string.nng_web_base_url)

    /**
     * Empty means unset, so reading falls back to the resource and setting it back to empty
     * restores the default.
     */
    var photoUploadUrl = ""
        get() = field.ifEmpty { NngSdk.context().getString(R.string.nng_photo_upload_url) }

    private val environments = EnumMap<NngSdkEnvironment, EnvironmentConfig>(NngSdkEnvironment::class.java)

    /**
     * The first request for an environment creates its entry with empty credentials, so this never
     * returns null.
     */
    fun environmentConfig(environment: NngSdkEnvironment): EnvironmentConfig =
        environments.getOrPut(environment) { EnvironmentConfig("", "") }

    /** One environment's client credentials. */
    class EnvironmentConfig(var clientId: String, var clientSecret: String)
}
