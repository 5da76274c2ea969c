/*
 * Wraps the analytics consent flag and parcels it as one byte, written as 1 or 0 and read back as
 * true for any nonzero value.
 */
package com.pelrano.selterix.data.model.response

import android.os.Parcel
import android.os.Parcelable

data class Agreements(
    val analytics: Boolean,
): Parcelable {

    constructor(parcel: Parcel) : this(parcel.readByte() != 0.toByte())

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeByte(if (analytics) 1 else 0)
    }

    /**
     * Naming the companion CREATOR gives Android its required static creator.
     */
    companion object CREATOR : Parcelable.Creator<Agreements> {
        override fun createFromParcel(parcel: Parcel): Agreements = Agreements(parcel)

        override fun newArray(size: Int): Array<Agreements?> = arrayOfNulls(size)
    }
}
