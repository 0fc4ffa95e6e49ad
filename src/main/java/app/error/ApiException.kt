package app.error

/** A failed API call: the HTTP code and the API's own error code. */
open class ApiException(val code: Int, val subCode: Int, message: String? = null) : Exception(message)

/** The server answered with an HTTP error or no body. */
class ApiServerException(code: Int, subCode: Int) : ApiException(code, subCode, "HTTP $code")

/** The API answered with an error result and a message to show. */
class ApiResultException(code: Int, subCode: Int, val errorMessage: String) :
    ApiException(code, subCode, errorMessage)
