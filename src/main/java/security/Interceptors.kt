package security

import okhttp3.Interceptor
import okhttp3.ResponseBody
import okio.GzipSource
import okio.Okio

/** The interceptors an API uses unless its config names others. */
object Interceptors {

    /**
     * Unzips gzip response bodies: OkHttp leaves them zipped when a request sets Accept-Encoding
     * itself.
     */
    @JvmStatic
    fun defaultInterceptors(): List<Interceptor> = listOf(Interceptor { chain ->
        val response = chain.proceed(chain.request())
        val body = response.body()
        // A response with no body, or one not marked gzip (checked ignoring case), goes through
        // untouched.
        if (body == null || !"gzip".equals(response.header("Content-Encoding"), true)) {
            response
        } else {
            // Both headers describe the zipped bytes, so both go; -1 marks the unzipped length as
            // unknown.
            response.newBuilder()
                .removeHeader("Content-Encoding")
                .removeHeader("Content-Length")
                .body(ResponseBody.create(body.contentType(), -1L, Okio.buffer(GzipSource(body.source()))))
                .build()
        }
    })
}
