/*
 * Lets Retrofit service methods return ApiCall, wrapping each Retrofit Call so that results reach
 * callbacks through it.
 */
package app.network.adapter

import app.option.ApiEndpoints
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/** Makes the service methods of an API that return [ApiCall] work. */
class ApiCallAdapterFactory(val apiOptions: ApiEndpoints) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Null hands any other return type to Retrofit's next factory.
        if (getRawType(returnType) != ApiCall::class.java) {
            return null
        }
        // For ApiCall<Foo> this is Foo, the type the converter parses.
        val responseType = getParameterUpperBound(0, returnType as ParameterizedType)
        return object : CallAdapter<Any, ApiCall<Any>> {
            override fun responseType(): Type = responseType

            override fun adapt(call: Call<Any>) = ApiCall(call)
        }
    }
}
