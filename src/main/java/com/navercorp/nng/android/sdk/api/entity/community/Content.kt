package com.navercorp.nng.android.sdk.api.entity.community

import android.os.Parcelable

/** A piece of a post's content; each kind parcels itself. */
abstract class Content : Parcelable
