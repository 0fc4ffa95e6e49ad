package app.network

import app.error.ApiErrorHandler

/** Takes an API call's result on the main thread; failures go to [ApiErrorHandler]. */
abstract class ApiCallback {

    abstract fun onResponse(o: Any)

    /**
     * An override that doesn't call super skips the default error handling.
     */
    open fun onError(exception: Throwable) {
        ApiErrorHandler().handleError(exception)
    }
}
