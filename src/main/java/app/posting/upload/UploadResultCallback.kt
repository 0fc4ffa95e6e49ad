/*
 * Handles one photo's upload response: unless the posting was cancelled, it replaces the entry
 * under photoKey with a PhotoContent built from the first response item, or reports failure on an
 * empty list.
 */
package app.posting.upload

import app.network.ApiCallback
import app.posting.data.PhotoPostingData
import app.posting.data.PostingPhase
import com.navercorp.nng.android.sdk.api.entity.community.MetaData
import com.navercorp.nng.android.sdk.api.entity.community.PhotoContent
import com.navercorp.nng.android.sdk.api.entity.photo.PhotoUploadResponse

class UploadResultCallback(val task: PhotoUploadTask, val photoKey: String) :
    ApiCallback() {

    override fun onResponse(o: Any) {
        // A value that is not a List throws ClassCastException here.
        val responses: List<PhotoUploadResponse> = o as List<PhotoUploadResponse>
        if (task.data.postingPhase === PostingPhase.CANCEL) {
            return
        }
        if (responses.isNotEmpty()) {
            task.photoData = task.data as PhotoPostingData

            val photoContent =
                PhotoContent(MetaData(responses[0].width, responses[0].height), responses[0].fileName, responses[0].url, responses[0].imageType)

            // Only responses[0] is used, even when more items come back.
            task.photoData.photos.remove(photoKey)
            task.photoData.putPhoto(photoKey, photoContent)
            task.service?.onTaskCompleted(task.data)
        } else {
            task.service?.onTaskFailed(task.data, "Upload Fail")

        }
    }
}
