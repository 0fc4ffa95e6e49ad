package com.navercorp.nng.android.sdk.api.entity.photo

/** The photo service's answer for one uploaded photo. */
class PhotoUploadResponse(
    val width: Int,
    val height: Int,
    val fileName: String?,
    val url: String?,
    val imageType: String?
)
