/*
 * Each create call reads the endpoint's base URL and config anew, so an address changed later
 * reaches only services made after the change.
 */
package app.network.client

import app.option.ApiEndpoints
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/** Makes Retrofit services for an API from its endpoint's config; clients share one pool. */
class ApiClient private constructor() {

    private val httpClient = OkHttpClient()

    fun <T> create(service: Class<T>, endpoints: ApiEndpoints): T {
        val config = endpoints.config
        // newBuilder shares the base client's pool and dispatcher, while interceptors added here
        // stay on this client.
        val client = httpClient.newBuilder()
            .addInterceptor { chain ->
                // Headers are made anew for every request.
                val request = chain.request().newBuilder()
                // header replaces any header of the same name already on the request.
                config.createHeaders().forEach { (name, value) -> request.header(name, value) }
                chain.proceed(request.build())
            }
        // These are added after the header interceptor, so they run later in the chain and see its
        // headers.
        config.createInterceptors().forEach { client.addInterceptor(it) }
        return Retrofit.Builder()
            .baseUrl(endpoints.baseUrl())
            .client(client.build())
            .addCallAdapterFactory(config.createCallAdapterFactory(endpoints))
            .addConverterFactory(config.createConverterFactory())
            .build()
            .create(service)
    }

    companion object {
        private val client = ApiClient()

        @JvmStatic
        fun instance() = client
    }
}
