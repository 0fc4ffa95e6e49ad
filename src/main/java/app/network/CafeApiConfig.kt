/*
 * Supplies the Cafe API setup: request headers, a call adapter factory bound to the given
 * endpoints, the Cafe JSON converter and the shared default interceptors. Header values are read
 * from NngSdk.config on every createHeaders call, so they follow the current client version and
 * CAFE credentials.
 */
package app.network

import app.core.NngSdk
import app.core.config.NngSdkEnvironment
import app.network.adapter.ApiCallAdapterFactory
import app.network.converter.CafeConverterFactory
import app.option.ApiEndpoints
import java.util.HashMap
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter
import security.Interceptors

/**
 * Cafe Api 속성.
 *
 */
object CafeApiConfig : ApiConfig {

    override fun createHeaders(): Map<String, String> {
        val headers = HashMap<String, String>()

        val deviceUserAgent = System.getProperty("http.agent")
        // Two spaces separate the device http.agent value from the NAVER client part, which ends
        // with the SDK client version.
        headers["User-Agent"] = String.format("%s  NAVER(client; glink; 100; %s)", deviceUserAgent,
                NngSdk.config.clientVersion)
        headers["X-Naver-Client-Id"] = NngSdk.config.environmentConfig(NngSdkEnvironment.CAFE).clientId
        headers["X-Naver-Client-Secret"] = NngSdk.config.environmentConfig(NngSdkEnvironment.CAFE).clientSecret

        return headers
    }

    override fun createCallAdapterFactory(apiOptions: ApiEndpoints): CallAdapter.Factory {
        return ApiCallAdapterFactory(apiOptions)
    }

    override fun createConverterFactory(): Converter.Factory {
        return CafeConverterFactory()
    }

    override fun createInterceptors(): List<Interceptor> {
        return Interceptors.defaultInterceptors()
    }
}
