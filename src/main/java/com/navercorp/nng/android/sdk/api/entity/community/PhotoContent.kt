/*
 * Holds a photo entry's metadata and image name, URL and type, round-trips them through a Parcel
 * in a fixed field order, and reports whether the image URL has a scheme matching neither Scheme
 * name.
 */
package com.navercorp.nng.android.sdk.api.entity.community

import sdk.core.internal.api.network.http.Scheme
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

class PhotoContent(
    var metadata: MetaData?,
    var imageName: String?,
    var imageUrl: String?,
    var imageType: String?
) : Content() {

    /**
     * Reads the fields in exactly the order writeToParcel writes them, so reordering either side
     * misaligns every field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(MetaData::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * A URL with no scheme gives false; otherwise the scheme is compared with the Scheme names,
     * ignoring case.
     */
    fun needUpload(): Boolean {
        // A null URL returns false before any parsing.
        val imageUri = Uri.parse(imageUrl ?: return false)
        // Without a scheme nothing needs to be uploaded
        val scheme = imageUri.scheme ?: return false
        // Gives true only when a scheme exists and equals neither name.
        return (scheme.equals(Scheme.HTTP.name, ignoreCase = true) ||
            scheme.equals(Scheme.HTTPS.name, ignoreCase = true)).not()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(metadata, flags)
        parcel.writeString(imageName)
        parcel.writeString(imageUrl)
        parcel.writeString(imageType)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The CREATOR name lets Android's Parcelable machinery find it; it rebuilds each instance
     * through the Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<PhotoContent> {
        override fun createFromParcel(parcel: Parcel): PhotoContent {
            return PhotoContent(parcel)
        }

        override fun newArray(size: Int): Array<PhotoContent?> {
            return arrayOfNulls(size)
        }
    }
}
