package security.mac

import android.util.Base64
import app.core.NngSdk
import app.core.config.NngSdkEnvironment
import java.net.URLEncoder
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** Signs request URLs under the NNG client secret. */
object MacManager {

    /**
     * Appends ts (the time in ms) and sig, the Base64 HmacSHA1 of the URL followed by ts. Throws
     * when there is no secret to sign with.
     */
    @JvmStatic
    fun getEncryptUrl(url: String): String {
        // One timestamp feeds both the signed text and ts, so the server can rebuild url + ts and
        // check sig.
        val timestamp = System.currentTimeMillis().toString()
        val secret = NngSdk.config.environmentConfig(NngSdkEnvironment.NNG).clientSecret
        val mac = Mac.getInstance("HmacSHA1")
        mac.init(SecretKeySpec(secret.toByteArray(), "HmacSHA1"))
        // The URL is signed as passed, before ts and sig are added; NO_WRAP keeps the Base64 on
        // one line.
        val signature = Base64.encodeToString(mac.doFinal((url + timestamp).toByteArray()), Base64.NO_WRAP)
        val separator = if (url.contains('?')) "&" else "?"
        // Base64 can hold '+', '/' and '=', so sig is URL-encoded.
        return url + separator + "ts=" + timestamp + "&sig=" + URLEncoder.encode(signature, "UTF-8")
    }
}
