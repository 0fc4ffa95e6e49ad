/*
 * Runs the photo posting service against a local photo server. A test content provider names the
 * one photo cat.png, and the resolver serves it as a 3-by-2 PNG. post() sets the module up, points
 * the photo upload URL at the server and hands the posting data to the service. It then idles the
 * main looper and sleeps between checks until the phase leaves PHOTO_UPLOAD. The tests check three
 * outcomes: the local photo is swapped for the uploaded PhotoContent, an already uploaded photo is
 * kept, and a failed upload leaves the URI in place and fails the post.
 */
package com.navercorp.nng.android.sdk.upload

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper.getMainLooper
import android.provider.OpenableColumns
import app.core.NngSdk
import app.posting.data.PhotoPostingData
import app.posting.data.PostingPhase
import com.navercorp.nng.android.sdk.NNGLink
import com.navercorp.nng.android.sdk.R
import com.navercorp.nng.android.sdk.api.entity.community.PhotoContent
import com.navercorp.nng.android.sdk.api.entity.community.PhotoUriContent
import com.navercorp.nng.standin.PhotoInfraServer
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NNGStepwiseTaskServiceTest {

    /** The gallery: one photo, cat.png. */
    class Gallery : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = "image/png"
        /**
         * Every query answers one row naming cat.png, whatever the URI or projection. The
         * imageName and imageUrl checks rely on that name.
         */
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf("cat.png")) }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    /**
     * url() gives the server's address, which the expected image URLs are built from.
     */
    private val server = PhotoInfraServer(0)
    private val photo = Uri.parse("content://gallery/1")
    /**
     * One local photo under key p1, referenced by the gallery URI.
     */
    private val data = PhotoPostingData().apply { putPhoto("p1", PhotoUriContent(photo)) }

    private fun post() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        NNGLink.initModule(activity, "cafe1", "client", "secret")
        // The upload URL is pointed at the local server after initModule has set the module up.
        NngSdk.config.photoUploadUrl = server.url()
        Robolectric.setupContentProvider(Gallery::class.java, "gallery")
        // A 3x2 RGB image encoded as PNG; its size is what the tests expect in the photo metadata.
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", it) }
        val service = Robolectric.setupService(NNGStepwiseTaskService::class.java)
        // Each time the photo URI is opened, the resolver hands out a fresh stream over the same
        // PNG bytes.
        shadowOf(service.contentResolver).registerInputStreamSupplier(photo) { ByteArrayInputStream(png.toByteArray()) }
        service.post(data)
        // Loops up to 500 rounds, idling and then sleeping 20 ms, and stops as soon as the phase
        // moves off PHOTO_UPLOAD. In these tests it moves to DONE or FAILED. If it never moves,
        // the phase assertions fail.
        for (i in 0 until 500) {
            shadowOf(getMainLooper()).idle()
            if (data.postingPhase != PostingPhase.PHOTO_UPLOAD) break
            Thread.sleep(20)
        }
    }

    @After
    fun stop() = server.stop()

    @Test
    fun photoIsUploadedToThePhotoServiceAndSwappedIn() {
        post()
        assertEquals(PostingPhase.DONE, data.postingPhase)
        val content = data.photos["p1"] as PhotoContent
        assertEquals(3, content.metadata!!.width)
        assertEquals(2, content.metadata!!.height)
        assertEquals("cat.png", content.imageName)
        // The image URL is the server's address plus photos/ plus the display name the gallery
        // gave.
        assertEquals(server.url() + "photos/cat.png", content.imageUrl)
        assertEquals("png", content.imageType)
    }

    @Test
    fun aPhotoUploadedBeforeStaysWhileTheLocalOneIsUploaded() {
        // The uploaded photo comes first in the post.
        val uploaded = PhotoContent(null, "dog.png", server.url() + "photos/dog.png", "png")
        // Removing p1 and putting it back after p0 places the local photo behind the uploaded one.
        val local = data.photos.remove("p1")!!
        data.putPhoto("p0", uploaded)
        data.putPhoto("p1", local)
        post()
        assertEquals(PostingPhase.DONE, data.postingPhase)
        // The earlier PhotoContent is untouched; only p1 is replaced.
        assertEquals(uploaded, data.photos["p0"])
        assertEquals("cat.png", (data.photos["p1"] as PhotoContent).imageName)
    }

    @Test
    fun failedUploadShowsTheDefaultErrorAndFailsThePost() {
        // With the server stopped before posting, the upload fails. The local URI content stays
        // under p1 and the default API error message is toasted.
        server.stop()
        post()
        assertEquals(PostingPhase.FAILED, data.postingPhase)
        assertTrue(data.photos["p1"] is PhotoUriContent)
        assertEquals(NngSdk.context().getString(R.string.api_error_default_message), ShadowToast.getTextOfLatestToast())
    }
}
