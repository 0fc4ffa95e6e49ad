package com.navercorp.nng.android.sdk.api.service.nng

import app.network.adapter.ApiCall
import com.navercorp.nng.android.sdk.api.entity.photo.PhotoUploadResponse
import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** The NNG photo service: a photo goes up as the multipart field "file". */
interface NNGPhotoInfraService {

    @Multipart
    @POST("photo/upload")
    fun uploadFile(@Part file: MultipartBody.Part?): ApiCall<List<PhotoUploadResponse>>?
}
