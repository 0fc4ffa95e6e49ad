/*
 * Turns every plugin response body into the requested type, so later converter factories go
 * unused.
 */
package app.network.plugin.converter

import com.google.gson.Gson
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/** Plugin responses are mapped whole with a plain Gson. */
class PluginConverterFactory : Converter.Factory() {

    /**
     * One Gson per factory is shared by all its converters; Gson instances are thread-safe.
     */
    private val gson = Gson()

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> =
        Converter<ResponseBody, Any> { body -> body.use { gson.fromJson(it.charStream(), type) } }
}
