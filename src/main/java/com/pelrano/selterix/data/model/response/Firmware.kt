/*
 * Firmware holds a version and a download url and can be passed in an Android Parcel.
 * writeToParcel writes the fields in order, the Parcel constructor reads them back in the same
 * order, and CREATOR builds instances from a Parcel.
 */
package com.pelrano.selterix.data.model.response

import android.os.Parcel
import android.os.Parcelable

data class Firmware(
    val version: String,
    val url: String,
): Parcelable {

    /**
     * Reads version, then url, matching the write order, and throws if either string is null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: throw IllegalArgumentException("version must not be null"),
        parcel.readString() ?: throw IllegalArgumentException("url must not be null"),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(version)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Firmware> {
        override fun createFromParcel(parcel: Parcel): Firmware {
            return Firmware(parcel)
        }

        override fun newArray(size: Int): Array<Firmware?> {
            return arrayOfNulls(size)
        }

        /**
         * Placeholder firmware whose version and url are both empty strings.
         */
        val EMPTY = Firmware(
            version = "",
            url = ""
        )
    }
}
