/*
 * Holds an OBD MAC address, a description and an optional CarType. It is parcelled as two strings
 * followed by the car type as a nested Parcelable. EMPTY shows a dash as its description.
 */
package com.pelrano.selterix.data.model.db

import android.os.Parcel
import android.os.Parcelable

import app.extension.tryReadParcelable

data class CarDetail(
    val obdMacAddress: String,
    val description: String,
    val carType: CarType?
) : Parcelable {
    /**
     * Both strings must be present or construction throws. The car type is read last with
     * tryReadParcelable, matching the write order, and its result may be null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: throw IllegalArgumentException("obdMacAddress must not be null"),
        parcel.readString() ?: throw IllegalArgumentException("description must not be null"),
        parcel.tryReadParcelable(CarType::class.java)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(obdMacAddress)
        parcel.writeString(description)
        parcel.writeParcelable(carType, 0)
    }

    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR exposes it as the static creator field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<CarDetail> {
        override fun createFromParcel(parcel: Parcel): CarDetail = CarDetail(parcel)
        override fun newArray(size: Int): Array<CarDetail?> = arrayOfNulls(size)

        val EMPTY = CarDetail("", "-", null)
    }
}
