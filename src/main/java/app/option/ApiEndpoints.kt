package app.option

import app.core.NngSdk
import app.network.ApiConfig
import app.network.NngApiConfig

/**
 * An API: the config its requests are made with and its server's base address, read from the
 * SDK config when a client is made.
 */
class ApiEndpoints(val config: ApiConfig, private val address: () -> String) {

    /**
     * Evaluated on every call, so a URL set after startup is used by clients made later.
     */
    fun baseUrl(): String = address()

    companion object {
        @JvmField
        val photoUpload = ApiEndpoints(NngApiConfig) { NngSdk.config.photoUploadUrl }
    }
}
