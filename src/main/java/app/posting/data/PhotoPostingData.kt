package app.posting.data

import com.navercorp.nng.android.sdk.api.entity.community.Content

/** A post with photos under keys; an uploaded photo's content replaces the local one. */
class PhotoPostingData : PostingData() {

    /**
     * Keeps insertion order; putting an existing key replaces its value but keeps its position.
     */
    val photos: MutableMap<String, Content> = LinkedHashMap()

    fun putPhoto(key: String, content: Content) {
        photos[key] = content
    }
}
