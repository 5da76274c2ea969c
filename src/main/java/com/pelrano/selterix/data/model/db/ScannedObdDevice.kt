/*
 * Describes an OBD device found by a scan and makes it Parcelable. The Parcel constructor and
 * writeToParcel must keep the same field order: address, type, then firmware version.
 */
package com.pelrano.selterix.data.model.db

import android.os.Parcel
import android.os.Parcelable
import app.extension.readSerializable

data class ScannedObdDevice(
    val macAddress: String,
    val deviceType: DeviceType,
    val firmwareVersion: Int = -1
) : Parcelable {
    /**
     * requireNotNull throws IllegalArgumentException with this message if the stored address is
     * null.
     */
    constructor(parcel: Parcel) : this(
        requireNotNull(parcel.readString()) { "macAddress must not be null" },
        parcel.readSerializable(DeviceType::class.java),
        parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(macAddress)
            writeSerializable(deviceType)
            writeInt(firmwareVersion)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScannedObdDevice> = object : Parcelable.Creator<ScannedObdDevice> {
            override fun createFromParcel(source: Parcel): ScannedObdDevice = ScannedObdDevice(source)
            override fun newArray(size: Int): Array<ScannedObdDevice?> = arrayOfNulls(size)
        }
        /**
         * Sentinel with an empty address. Data-class equality compares every field, so any device
         * with an empty address, type OBD_US and firmware -1 equals it.
         */
        val INVALID_DEVICE = ScannedObdDevice("", DeviceType.OBD_US)
    }
}
