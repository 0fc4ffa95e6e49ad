/*
 * Gives Retrofit a body converter for every response type, so converter factories added after it
 * are never asked.
 */
package app.network.converter

import com.navercorp.nng.android.sdk.api.settings.GsonSingleton
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/** Cafe responses are mapped whole with [GsonSingleton.bannerGson]. */
class CafeConverterFactory : Converter.Factory() {

    /**
     * use closes the body once Gson has read it, even when parsing throws.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> =
        Converter<ResponseBody, Any> { body -> body.use { GsonSingleton.bannerGson.fromJson(it.charStream(), type) } }
}
