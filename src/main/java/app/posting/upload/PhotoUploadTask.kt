/*
 * Uploads each PhotoUriContent of a PhotoPostingData as a multipart file, with one asynchronous
 * request per photo. isApplicable must run first: it stores the data, sets photoData and counts
 * the uploadable photos. It returns false for other data, a cancelled phase or no such photos.
 * doInBackground then reads each URI's display name, builds the part and enqueues the call.
 * UploadResultCallback later swaps in the result.
 */
package app.posting.upload

import android.provider.MediaStore
import app.network.UriRequestBody
import app.network.client.ApiClient
import app.option.ApiEndpoints
import app.posting.data.PhotoPostingData
import app.posting.data.PostingData
import app.posting.data.PostingPhase
import app.core.NngSdk
import app.core.config.NngSdkEnvironment
import com.navercorp.nng.android.sdk.api.entity.community.PhotoUriContent
import com.navercorp.nng.android.sdk.api.service.nng.NNGPhotoInfraService
import com.navercorp.nng.android.sdk.upload.NNGStepwiseTaskService
import okhttp3.MultipartBody

class PhotoUploadTask(val parentService: NNGStepwiseTaskService, postingPhase: PostingPhase) :
    StepwiseTask(parentService, postingPhase) {

    var photoCount = 0

    lateinit var photoData: PhotoPostingData

    override fun doInBackground(vararg params: PostingData): PostingData {
        // Only values in photos of type PhotoUriContent are uploaded; any other content type in
        // the map is skipped.
        if (photoData.photos.isNotEmpty()) {

            for (key in photoData.photos.keys) {
                val content = photoData.photos[key] as? PhotoUriContent ?: continue

                val photoUri = content.photoUri
                if (photoUri != null) {

                    val trackerHolder = NngSdk.getUploadTrackerHolder()

                    val resolver = parentService.contentResolver

                    // Stays null when the query returns no cursor or no row, and uploadFile is
                    // then called with a null part.
                    var part: MultipartBody.Part? = null

                    val cursor = resolver.query(
                        photoUri,
                        null,
                        null,
                        null,
                        null
                    )
                    //디바이스에 파일이 없어 파일 이름을 찾지 못하면 part는 null로 남는다
                    cursor?.run {

                        if (moveToNext()) {
                            val name = getString(getColumnIndex(MediaStore.Files.FileColumns.DISPLAY_NAME))
                            val fileBody = UriRequestBody(photoUri, resolver, "file")
                            // The cursor is closed on both branches; the request body reads from
                            // the URI through the resolver, not from the cursor.
                            close()
                            part = MultipartBody.Part.createFormData("file", name, fileBody)
                        } else {
                            close()
                        }
                    }

                    val uploadService = ApiClient.instance().create(
                        NNGPhotoInfraService::class.java,
                        ApiEndpoints.photoUpload
                    )

                    trackerHolder.setEnvironment(NngSdkEnvironment.NNG)

                    // Each photo gets its own callback holding its map key, so the response
                    // replaces the right entry; continue skips the failure report below.
                    uploadService.uploadFile(part)?.enqueue(UploadResultCallback(this, key), DecoderState(this))
                    continue
                }
                // Reached only for a PhotoUriContent whose photoUri is null; the loop then goes on
                // to the next key.
                service?.onTaskFailed(data, "Photo Not Exist")
            }
        }
        // Returns at once with data unchanged, because upload results arrive later through the
        // callbacks.
        return data
    }

    override fun notifyStart() {
        service?.onTaskStarted(data)
    }

    override fun isApplicable(data: PostingData): Boolean {
        this.data = data
        if (data !is PhotoPostingData) {
            return false
        }

        if (data.postingPhase === PostingPhase.CANCEL) {
            return false
        }

        photoData = data

        // A map with two PhotoUriContent values and one other content raises photoCount by 2, so
        // the task applies.
        for (key in photoData.photos.keys) {
            photoData.photos[key]?.let {
                if (it is PhotoUriContent) {
                    photoCount++
                }
            }
        }
        return photoCount >= 1
    }
}
