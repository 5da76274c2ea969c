/*
 * Wraps a DeviceType so it can be passed as a Parcelable. It writes the type as one serializable
 * value, and the CREATOR reads it back through the Parcel constructor.
 */
package com.pelrano.selterix.data.model.aildwrapper

import android.os.Parcel
import android.os.Parcelable

import app.extension.readSerializable

import com.pelrano.selterix.data.model.db.DeviceType

data class DeviceTypeWrapper(
    val deviceType: DeviceType
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readSerializable(DeviceType::class.java)
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The Parcel constructor reads exactly this one value back, so any field added here must
        // be read there too, in the same order.
        dest.writeSerializable(deviceType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeviceTypeWrapper> = object : Parcelable.Creator<DeviceTypeWrapper> {
            override fun createFromParcel(source: Parcel): DeviceTypeWrapper = DeviceTypeWrapper(source)
            override fun newArray(size: Int): Array<DeviceTypeWrapper?> = arrayOfNulls(size)
        }
    }
}
