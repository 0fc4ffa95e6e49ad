package app.network

import app.util.log.Logger

/** Logs what goes wrong while request URLs are signed. */
object UrlEncryptor {
    /**
     * Shared by all callers, logging under the tag UrlEncryptor.
     */
    val logger = Logger.create("UrlEncryptor")
}
