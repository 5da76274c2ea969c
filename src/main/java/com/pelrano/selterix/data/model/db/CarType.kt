/*
 * Lists car drivetrain kinds as a Parcelable enum. Each value is parcelled by its constant name
 * and restored by looking that name up in a name-keyed map.
 */
package com.pelrano.selterix.data.model.db

import app.commands.ProtoMappingException

import android.os.Parcel
import android.os.Parcelable

enum class CarType: Parcelable {
    STANDARD_WITH_START_STOP,
    STANDARD,
    HYBRID_WITH_PLUG,
    HYBRID,
    ELECTRIC,
    INCOMPATIBLE,
    SIMULATOR;

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<CarType> {
        private val map = entries.associateBy(CarType::name)
        /**
         * A null string throws IllegalArgumentException, while an unknown name throws
         * ProtoMappingException from from.
         */
        override fun createFromParcel(parcel: Parcel) = from(parcel.readString() ?: throw IllegalArgumentException("creating CarType, value must not be null"))
        override fun newArray(size: Int): Array<CarType?> = arrayOfNulls(size)

        /**
         * The lookup matches the exact, case-sensitive constant name, so renaming a constant
         * breaks values parcelled under the old name.
         */
        fun from(type: String) = map[type] ?: throw ProtoMappingException("Unknown CarType")
    }
}
