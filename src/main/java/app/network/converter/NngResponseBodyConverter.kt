/*
 * Converts a Retrofit response body into the requested type with Gson, unwrapping the NNG
 * envelope. convert parses the stream once; non-object JSON such as an array goes straight to
 * Gson, while an object goes through parseResponse, which requires a content key. Mapping failures
 * are logged with the target type and rethrown, and the body is closed after mapping.
 */
package app.network.converter

import app.util.log.Logger
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.navercorp.nng.android.sdk.api.entity.paging.Pageable
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter

/**
 * Nng 응답 json 을 지정한 타입으로 변환한다.
 * Nng: 응답 객체의 content, paging 키를 사용함.
 */
class NngResponseBodyConverter<T>(val gson: Gson, val type: Type) : Converter<ResponseBody, T> {

    val logger = Logger.create("NNGApiResponseBodyConverter")
    val contentKey: String = "content"
    val pagingKey: String = "paging"

    override fun convert(value: ResponseBody): T {
        var response: T

        val jsonElement = JsonParser().parse(value.charStream())
        try {
            if (!jsonElement.isJsonObject) {
                response = gson.fromJson(jsonElement, type)
            } else {
                response = parseResponse(gson, jsonElement, type)
            }
        } catch (e: Exception) {
            logger.log("JSONConverter::Type:" + type.toString() + "response:" + value, e)
            throw e
        } finally {
            value.close()
        }
        return response
    }

    /*
     * content 가 없으면 예외를 던진다.
     * paging 이 있고 타입이 Pageable 이면 응답 전체를, 그 외에는 content 만 매핑한다.
     */
    fun <T> parseResponse(gson: Gson, response: JsonElement, type : Type): T {
        var data = response
        try {
            val responseObject = response.asJsonObject

            if (!responseObject.has(contentKey)) {
                // A missing content key throws a plain Exception, which the catch below logs and
                // rethrows to the caller.
                throw Exception()
            }

            if (responseObject.has(pagingKey)) {
                // Example: with both content and paging present, a Pageable target is mapped from
                // the whole object, content plus paging, while a List target gets only content.
                if (!Pageable::class.java.isAssignableFrom(TypeToken.get(type).rawType)) {    // 타입이 페이징가능 객체가 아니면
                        data = responseObject.get(contentKey)
                }
            } else {
                data = responseObject.get(contentKey)
            }
            return gson.fromJson(data, type)
        } catch (e: Exception) {
            logger.log("JSONConverter::Type:" + type.toString() + "response:" + response, e)
            throw e
        }
    }
}
