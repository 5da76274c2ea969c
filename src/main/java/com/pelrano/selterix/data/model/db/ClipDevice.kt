/*
 * Wraps one MAC address string so it can pass through an Android Parcel; writeToParcel and the
 * Parcel constructor write and read that single string in matching order.
 */
package com.pelrano.selterix.data.model.db

import android.os.Parcel
import android.os.Parcelable

data class ClipDevice(
    val macAddress: String
) : Parcelable {

    /**
     * Throws when the parcel yields no string, because macAddress cannot be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: throw IllegalArgumentException("macAddress must not be null")
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(macAddress)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ClipDevice> {
        override fun createFromParcel(parcel: Parcel): ClipDevice = ClipDevice(parcel)

        override fun newArray(size: Int): Array<ClipDevice?> = arrayOfNulls(size)
    }
}
