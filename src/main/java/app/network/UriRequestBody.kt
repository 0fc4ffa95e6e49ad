package app.network

import android.content.ContentResolver
import android.net.Uri
import java.io.FileNotFoundException
import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink
import okio.Okio

/** A request body read from a content Uri, of the type the resolver gives for it. */
class UriRequestBody(
    private val uri: Uri,
    private val resolver: ContentResolver,
    private val name: String
) : RequestBody() {

    /**
     * Null when the resolver knows no type; the part is then sent without a Content-Type.
     */
    override fun contentType(): MediaType? = resolver.getType(uri)?.let { MediaType.parse(it) }

    override fun writeTo(sink: BufferedSink) {
        // A stream the resolver can't open fails the request rather than sending an empty body;
        // name labels the error.
        val input = resolver.openInputStream(uri) ?: throw FileNotFoundException("$name: $uri")
        input.use { sink.writeAll(Okio.source(it)) }
    }
}
