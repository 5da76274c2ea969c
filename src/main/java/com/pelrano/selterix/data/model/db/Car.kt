/*
 * Holds a car's motion, start, alarm and buckle flags, its VIN, a numeric type and an OBD device
 * MAC. It is made Parcelable by writing the fields in declaration order and reading them back in
 * that same order. EMPTY stands for a car with no data.
 */
package com.pelrano.selterix.data.model.db

import android.os.Parcel
import android.os.Parcelable

data class Car(
    val isMoving: Boolean,
    val isStarted: Boolean,
    val isAlarming: Boolean,
    val hasMovedWithBuckled: Boolean,
    val vin: String,
    val type: Long,
    val obdDeviceMac: String
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them. A flag comes back true only
     * when its stored int is 1. A null VIN or MAC throws instead of building a car.
     */
    constructor(source: Parcel) : this(
        1 == source.readInt(),
        1 == source.readInt(),
        1 == source.readInt(),
        1 == source.readInt(),
        source.readString() ?: throw IllegalArgumentException("vin must not be null"),
        source.readLong(),
        source.readString() ?: throw IllegalArgumentException("obdDeviceMac Must not be null")
    )

    override fun describeContents() = 0

    /**
     * Writes each Boolean as 1 or 0 because the constructor compares against 1 when reading.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(if (isMoving) 1 else 0)
        writeInt(if (isStarted) 1 else 0)
        writeInt(if (isAlarming) 1 else 0)
        writeInt(if (hasMovedWithBuckled) 1 else 0)
        writeString(vin)
        writeLong(type)
        writeString(obdDeviceMac)
    }

    companion object {
        /**
         * Uses type -1 and empty strings so the placeholder holds no real car values.
         */
        val EMPTY = Car(
            false,
            false,
            false,
            false,
            "",
            -1L,
            ""
        )

        @JvmField
        val CREATOR: Parcelable.Creator<Car> = object : Parcelable.Creator<Car> {
            override fun createFromParcel(source: Parcel): Car = Car(source)
            override fun newArray(size: Int): Array<Car?> = arrayOfNulls(size)
        }
    }
}
