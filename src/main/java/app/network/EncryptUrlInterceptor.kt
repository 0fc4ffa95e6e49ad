package app.network

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import security.mac.MacManager

/**
 * 요청 Url 을 {@link MacManager#getEncryptUrl(String)} 로 암호화한 Url 로 바꾸는 Interceptor. <br/>
 * 암호화에 실패하면 원래 Url 을 그대로 사용한다.
 */
class EncryptUrlInterceptor : Interceptor {

    @Throws(IOException::class, CloneNotSupportedException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = request.newBuilder()

        // Starts from the original URL so any failure in getEncryptUrl falls back to sending it
        // unchanged.
        var urlString = request.url().toString()
        try {
            urlString = MacManager.getEncryptUrl(urlString)
        } catch (e: Exception) {
            // The exception is logged and swallowed; the request still proceeds.
            UrlEncryptor.logger.log(e)
        }
        newRequest.url(urlString)

        return chain.proceed(newRequest.build())
    }

}
