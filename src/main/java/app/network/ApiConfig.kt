package app.network

import app.option.ApiEndpoints
import okhttp3.Interceptor
import retrofit2.CallAdapter
import retrofit2.Converter

/** How one API's requests are made: headers, call adapter, response converter, interceptors. */
interface ApiConfig {

    /**
     * Called for every request, so values may change from one request to the next.
     */
    fun createHeaders(): Map<String, String>

    fun createCallAdapterFactory(apiOptions: ApiEndpoints): CallAdapter.Factory

    fun createConverterFactory(): Converter.Factory

    fun createInterceptors(): List<Interceptor>
}
