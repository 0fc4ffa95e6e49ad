/*
 * Carries an image's pixel size through a Parcel as two ints, rebuilt by CREATOR.
 */
package com.navercorp.nng.android.sdk.api.entity.community

import android.os.Parcel
import android.os.Parcelable

/** An image's size in pixels. */
class MetaData(val width: Int, val height: Int) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MetaData> {
        /**
         * Arguments evaluate left to right, so the first readInt is width, as writeToParcel writes
         * it first.
         */
        override fun createFromParcel(parcel: Parcel) = MetaData(parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<MetaData>(size)
    }
}
