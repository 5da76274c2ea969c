/*
 * Pairs a SensorDevice with a connected flag and carries it through Parcels. Equality and hash use
 * only the device's macAddress, so two statuses for the same device count as one entry in a set or
 * map key even when isConnected differs.
 */
package com.pelrano.selterix.data.model.db

import android.os.Parcel
import android.os.Parcelable
import app.extension.readParcelable

data class DeviceConnectionStatus(
    val obdDevice: SensorDevice,
    val isConnected: Boolean
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        return if (other == null)
            false
        else if (other === this) true else other.javaClass == DeviceConnectionStatus::class.java && (other as DeviceConnectionStatus).obdDevice.macAddress == obdDevice.macAddress
    }

    override fun hashCode(): Int {
        return obdDevice.macAddress.hashCode()
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeParcelable(obdDevice, 0)
        // Stored as 1 or 0; the parcel constructor treats only 1 as true.
        writeInt(if (isConnected) 1 else 0)
    }

    /**
     * Reads must follow the write order: device first, then the flag.
     */
    constructor(source: Parcel) : this(
        source.readParcelable(SensorDevice::class.java),
        1 == source.readInt()
    )

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceConnectionStatus> = object : Parcelable.Creator<DeviceConnectionStatus> {
            override fun createFromParcel(source: Parcel): DeviceConnectionStatus {
                return DeviceConnectionStatus(source)
            }

            override fun newArray(size: Int): Array<DeviceConnectionStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
