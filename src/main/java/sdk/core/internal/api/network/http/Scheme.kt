package sdk.core.internal.api.network.http

/** URL schemes of content already on a server. */
enum class Scheme {
    /**
     * Only these two; content under any other scheme has no constant here.
     */
    HTTP, HTTPS
}
