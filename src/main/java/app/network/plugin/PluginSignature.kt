package app.network.plugin

import android.util.Base64
import app.core.NngSdk
import app.core.config.NngSdkEnvironment
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** Names and signs plugin API requests. */
object PluginSignature {

    fun userAgentName(): String = NngSdk.context().packageName

    /** The Base64 HmacSHA256 of the timestamp under the NNG client secret. */
    fun signature(timestamp: Long): String {
        val secret = NngSdk.config.environmentConfig(NngSdkEnvironment.NNG).clientSecret
        val mac = Mac.getInstance("HmacSHA256")
        // The key bytes are the secret in UTF-8, Kotlin's default for toByteArray.
        mac.init(SecretKeySpec(secret.toByteArray(), "HmacSHA256"))
        // Signs the decimal text of the timestamp, e.g. 1234 as "1234"; NO_WRAP keeps the result
        // on one line.
        return Base64.encodeToString(mac.doFinal(timestamp.toString().toByteArray()), Base64.NO_WRAP)
    }
}
