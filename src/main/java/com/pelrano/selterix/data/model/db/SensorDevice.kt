/*
 * Represents a sensor device with its type, signal strength, firmware, installation state and
 * reconnect time, and carries it through Parcels. Identity rests on the MAC address alone: equals
 * and hashCode replace the data-class versions, so sets and maps treat two records with the same
 * address as one entry even when their other fields differ. The Parcel constructor reads seven
 * values in the exact order that writeToParcel writes them.
 */
package com.pelrano.selterix.data.model.db

import android.os.Parcel
import android.os.Parcelable
import app.extension.readSerializable

/** Equality and hash code depend only on [macAddress]. */
data class SensorDevice (
    val macAddress: String,
    val deviceTypeMode: DeviceType,
    val physicalDeviceType: DeviceType,
    val rssi: Int = 0,
    val firmwareVersion: Int = -1,
    val installationStatus: InstallationStatus = InstallationStatus.REGISTERED,
    val reconnectAt: Long = 0,
): Parcelable {
    /**
     * A null address fails requireNotNull with IllegalArgumentException, and the three enums are
     * read through the readSerializable extension.
     */
    constructor(source: Parcel) : this(
        requireNotNull(source.readString()) { "macAddress must not be null" },
        source.readSerializable(DeviceType::class.java),
        source.readSerializable(DeviceType::class.java),
        source.readInt(),
        source.readInt(),
        source.readSerializable(InstallationStatus::class.java),
        source.readLong(),
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Requires the exact runtime class and then the same address. For example, two devices at one
     * address with rssi -40 and -80 are equal.
     */
    override fun equals(other: Any?): Boolean {
        return other != null &&
                (other === this
                        || ((other.javaClass == SensorDevice::class.java) && (other as SensorDevice).macAddress == macAddress))
    }

    /**
     * Hashes only the address to stay consistent with equals, so a copy() with a new rssi or
     * status keeps the same hash.
     */
    override fun hashCode(): Int {
        return macAddress.hashCode()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(macAddress)
        dest.writeSerializable(deviceTypeMode)
        dest.writeSerializable(physicalDeviceType)
        dest.writeInt(rssi)
        dest.writeInt(firmwareVersion)
        dest.writeSerializable(installationStatus)
        dest.writeLong(reconnectAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SensorDevice> = object : Parcelable.Creator<SensorDevice> {
            override fun createFromParcel(source: Parcel): SensorDevice = SensorDevice(source)
            override fun newArray(size: Int): Array<SensorDevice?> = arrayOfNulls(size)
        }
    }
}
