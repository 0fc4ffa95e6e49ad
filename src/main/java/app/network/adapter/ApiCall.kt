package app.network.adapter

import android.os.Handler
import android.os.Looper
import app.error.ApiServerException
import app.network.ApiCallback
import app.posting.upload.DecoderState
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One API request. Its result comes back on the main thread: the body to the callback; a failure,
 * an HTTP error or an empty body to the callback's onError and then to the decoder state.
 */
class ApiCall<T>(private val call: Call<T>) {

    fun enqueue(callback: ApiCallback, decoderState: DecoderState) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                // Retrofit gives no body for a non-2xx answer, so HTTP errors and empty 2xx
                // answers both fail here with sub-code 0.
                if (body == null) {
                    onFailure(call, ApiServerException(response.code(), 0))
                } else {
                    mainHandler.post { callback.onResponse(body) }
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // Results always reach the callback on the main thread, whatever thread OkHttp
                // answered on.
                mainHandler.post {
                    callback.onError(t)
                    // The callback hears the error before the task's service does.
                    decoderState.onError(t)
                }
            }
        })
    }

    companion object {
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
