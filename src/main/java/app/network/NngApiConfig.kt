/*
 * Supplies the NNG API setup: headers with NNG credentials, a call adapter factory for the given
 * endpoints, the NNG converter, and one interceptor that swaps each request URL for its
 * MacManager-encrypted form. Unlike the Cafe and Plugin configs, it does not use the shared
 * default interceptors.
 */
package app.network

import app.core.NngSdk
import app.core.config.NngSdkEnvironment
import app.network.adapter.ApiCallAdapterFactory
import app.network.converter.NngConverterFactory
import app.option.ApiEndpoints
import java.util.LinkedHashMap
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter

/**
 * NNG Api 속성.
 *
 */
object NngApiConfig : ApiConfig {

    override fun createHeaders(): Map<String, String> {
        // LinkedHashMap keeps headers in insertion order: User-Agent, then client id, then client
        // secret.
        val headers = LinkedHashMap<String, String>()

        val deviceUserAgent = System.getProperty("http.agent")
        headers["User-Agent"] = String.format("%s  NAVER(client; glink; 100; %s)", deviceUserAgent,
                NngSdk.config.clientVersion)
        headers["X-Naver-Client-Id"] = NngSdk.config.environmentConfig(NngSdkEnvironment.NNG).clientId
        headers["X-Naver-Client-Secret"] = NngSdk.config.environmentConfig(NngSdkEnvironment.NNG).clientSecret

        return headers
    }

    override fun createCallAdapterFactory(apiOptions: ApiEndpoints): CallAdapter.Factory {
        return ApiCallAdapterFactory(apiOptions)
    }

    override fun createConverterFactory(): Converter.Factory {
        return NngConverterFactory()
    }

    override fun createInterceptors(): List<Interceptor> {
        return arrayListOf(EncryptUrlInterceptor())
    }
}
