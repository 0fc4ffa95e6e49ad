/*
 * Lets a device photo's Uri travel in a Parcel as one nested Parcelable, rebuilt by CREATOR.
 */
package com.navercorp.nng.android.sdk.api.entity.community

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/** A photo still on the device, by its content Uri. */
class PhotoUriContent(val photoUri: Uri?) : Content() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(photoUri, flags)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<PhotoUriContent> {
        /**
         * Uri's class loader lets readParcelable find the Uri type; a null photoUri reads back as
         * null.
         */
        override fun createFromParcel(parcel: Parcel) =
            PhotoUriContent(parcel.readParcelable(Uri::class.java.classLoader))

        override fun newArray(size: Int) = arrayOfNulls<PhotoUriContent>(size)
    }
}
