package app.error

/** API error codes; ApiErrorHandler shows a toast for the first one only. */
enum class ApiErrorCode(val code: Int) {
    /**
     * As the only constant, UNKNOWN is the first and so the one that gets a toast.
     */
    UNKNOWN(0)
}
