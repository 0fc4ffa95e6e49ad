/*
 * Tests the NNG API's JSON converter through Retrofit's converter interface. convert builds the
 * factory from NngApiConfig, asks it for a converter for the given type and runs that converter on
 * a JSON body. The tests show the content field is returned on its own unless the target type is
 * Pageable, and that numbers in untyped maps come back as Long or Double.
 */
package app.network.converter

import app.network.NngApiConfig
import com.google.gson.reflect.TypeToken
import com.navercorp.nng.android.sdk.api.entity.paging.Pageable
import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.Retrofit

@RunWith(RobolectricTestRunner::class)
class NngResponseBodyConverterTest {

    /**
     * Because it implements Pageable, the converter keeps the whole envelope, paging included.
     */
    class Page(val content: List<Int>, val paging: Any?) : Pageable

    @Suppress("UNCHECKED_CAST")
    private fun <T> convert(json: String, type: TypeToken<T>): T =
        NngApiConfig.createConverterFactory()
            .responseBodyConverter(type.type, arrayOf(), Retrofit.Builder().baseUrl("http://localhost/").build())!!
            .convert(ResponseBody.create(MediaType.parse("application/json"), json)) as T

    @Test
    fun contentIsUnwrappedUnlessTheTypeKeepsPaging() {
        val paged = """{"content":[1,2],"paging":{"next":3}}"""
        assertEquals(listOf(1, 2), convert(paged, object : TypeToken<List<Int>>() {}))
        val page = convert(paged, TypeToken.get(Page::class.java))
        assertEquals(listOf(1, 2), page.content)
        assertNotNull(page.paging)
        // An envelope without paging still unwraps, giving [4].
        assertEquals(listOf(4), convert("""{"content":[4]}""", object : TypeToken<List<Int>>() {}))
        // An envelope without content throws instead of yielding null.
        assertThrows(Exception::class.java) { convert("""{"paging":{}}""", object : TypeToken<List<Int>>() {}) }
    }

    @Test
    fun untypedMapsKeepWholeNumbersAsLongAndFractionsAsDouble() {
        val map = convert("""{"content":{"likes":2,"score":-2.5}}""", object : TypeToken<Map<String, Any?>>() {})
        // The whole number 2 comes back as 2L rather than the 2.0 that Gson gives untyped numbers
        // by default.
        assertEquals(mapOf("likes" to 2L, "score" to -2.5), map)
    }
}
