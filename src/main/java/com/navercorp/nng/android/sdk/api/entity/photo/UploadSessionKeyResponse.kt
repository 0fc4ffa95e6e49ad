/*
 * Holds a single nullable session key read from an upload session response.
 */
package com.navercorp.nng.android.sdk.api.entity.photo

internal data class UploadSessionKeyResponse(
    val sessionKey: String?
)
