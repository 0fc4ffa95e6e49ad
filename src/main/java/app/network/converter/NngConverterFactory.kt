/*
 * Answers for every response type, so converter factories added after it never get asked.
 */
package app.network.converter

import com.navercorp.nng.android.sdk.api.settings.GsonSingleton
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/** NNG responses are unwrapped by [NngResponseBodyConverter] with [GsonSingleton.feedGson]. */
class NngConverterFactory : Converter.Factory() {

    /**
     * Retrofit asks once per service method, and each method gets its own converter bound to its
     * type.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> = NngResponseBodyConverter<Any>(GsonSingleton.feedGson, type)
}
