/*
 * Supplies the plugin API setup: signed headers with device, locale and time zone data, a call
 * adapter for the given endpoints, the plugin converter and the shared default interceptors. Every
 * createHeaders call reads the clock again, giving a fresh signature.
 */
package app.network

import android.os.Build
import app.core.NngSdk
import app.network.adapter.ApiCallAdapterFactory
import app.network.plugin.PluginSignature
import app.network.plugin.converter.PluginConverterFactory
import app.option.ApiEndpoints
import app.util.DeviceInfo
import java.util.HashMap
import java.util.Date
import java.util.TimeZone
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import security.Interceptors

/**
 * Plugin Api 속성.
 *
 */
object PluginApiConfig : ApiConfig {

    override fun createHeaders(): Map<String, String> {
        val timestamp = System.currentTimeMillis()
        val signature = PluginSignature

        val headers = HashMap<String, String>()

        headers["User-Agent"] = String.format("ANDROID/plug-%s(Android %s;%s)",
                signature.userAgentName(),
                Build.VERSION.RELEASE,
                Build.MANUFACTURER + " " + Build.MODEL)
        headers["Accept-Encoding"] = "gzip"
        headers["signature"] = signature.signature(timestamp)
        headers["version"] = "20140411"
        headers["deviceId"] = DeviceInfo.current().deviceId
        // Language and country are added only when resources are non-null; country is the
        // uppercased locale country, e.g. locale en_US gives language "en_US" and country "US".
        NngSdk.context().resources?.let {
            headers["language"] = it.configuration.locale.toString()
            headers["country"] = it.configuration.locale.country.toUpperCase()
        }
        // The offset is in milliseconds at the current instant, so daylight saving is included,
        // e.g. a UTC+9 zone gives "32400000".
        headers["DEVICE-TIME-ZONE-MS-OFFSET"] = TimeZone.getDefault().getOffset(Date().time).toString()
        headers["DEVICE-TIME-ZONE-ID"] = TimeZone.getDefault().id
        return headers
    }

    override fun createCallAdapterFactory(apiOptions: ApiEndpoints): CallAdapter.Factory {
        return ApiCallAdapterFactory(apiOptions)
    }

    override fun createConverterFactory(): Converter.Factory {
        return PluginConverterFactory()
    }

    override fun createInterceptors(): List<Interceptor> {
        return Interceptors.defaultInterceptors()
    }
}
