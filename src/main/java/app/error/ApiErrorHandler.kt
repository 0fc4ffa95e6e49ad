/*
 * Turns a thrown exception into an HTTP code, sub code and message, hands them to the overridable
 * showErrorToast, then logs the exception. Only ApiResultException supplies its own message; every
 * other case uses the default string resource.
 */
package app.error

import android.widget.Toast
import app.core.NngSdk
import app.util.log.Logger
import com.navercorp.nng.android.sdk.R

/**
 * Api 호출 에러 처리 기본 클래스.
 */
open class ApiErrorHandler {

    val logger: Logger = Logger.create("ApiCallExceptionHandler")

    /**
     * A short toast appears only when apiErrorCode equals the code of the first declared
     * ApiErrorCode constant and NngSdk has a context; otherwise nothing is shown.
     */
    open fun showErrorToast(httpCode: Int, apiErrorCode: Int, errorMessage: String) {
        // 정의된 첫 번째 에러 코드와 일치할 때만 토스트를 띄운다
        val definedTypeErrorCode = ApiErrorCode.values()[0]
        if (definedTypeErrorCode.code == apiErrorCode) {
            val context = NngSdk.context() ?: return
            Toast.makeText(context, errorMessage, Toast.LENGTH_SHORT).show()
        }
    }

    fun handleError(exception: Throwable) {
        val message = exception.message
        val errorMessage = NngSdk.context().resources.getString(R.string.api_error_default_message)
        when (exception) {
            is ApiServerException -> {
                showErrorToast(exception.code, exception.subCode, errorMessage)
            }
            is ApiResultException -> {
                showErrorToast(exception.code, exception.subCode, exception.errorMessage)
            }
            is ApiException -> {
                showErrorToast(exception.code, exception.subCode, errorMessage)
            }
            else -> showErrorToast(0, 0, errorMessage)
        }
        logger.log(message, exception)
    }
}
