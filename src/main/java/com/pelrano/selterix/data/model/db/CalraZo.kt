/*
 * Holds one reading of buckle state, temperature, battery flag, rssi and version for a pair of MAC
 * addresses, and carries it through Android Parcels and kotlinx serialization. Equality and hash
 * use only ownMac, so sets and map keys keep one entry per ownMac whatever the other fields hold.
 * The parcel constructor must read fields in exactly the order writeToParcel writes them.
 */
package com.pelrano.selterix.data.model.db

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class CalraZo(
    val isBuckled: Boolean,
    val temperature: Int,
    val buckledFromMillis: Long?,
    val isLowBattery: Boolean,
    val ownMac: String,
    val deviceMac: String,
    val rssi: Int = 0,
    val versionType: Int = SeatTypeVersion.SS2_0.value
) : Parcelable {
    // Not part of copy/toString, but still serialized and parcelled
    var isRegistered: Boolean = false

    override fun describeContents(): Int = 0

    /**
     * Instances with the same ownMac are equal even if temperature, rssi or isRegistered differ; a
     * subclass instance never matches because the runtime class must be exactly CalraZo.
     */
    override fun equals(other: Any?): Boolean {
        return if (other == null)
            false
        else if (other === this) true else other.javaClass == CalraZo::class.java && (other as CalraZo).ownMac == ownMac
    }

    override fun hashCode(): Int {
        return ownMac.hashCode()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(if (isBuckled) 1 else 0)
        writeInt(temperature)
        // writeValue tags the type, so a null start time survives the round trip and readValue
        // gives back a Long or null.
        writeValue(buckledFromMillis)
        writeInt(if (isLowBattery) 1 else 0)
        writeString(ownMac)
        writeString(deviceMac)
        writeInt(rssi)
        writeInt(versionType)
        writeInt(if (isRegistered) 1 else 0)
    }

    constructor(source: Parcel) : this(
        1 == source.readInt(),
        source.readInt(),
        source.readValue(Long::class.java.classLoader) as? Long,
        1 == source.readInt(),
        source.readString() ?: throw IllegalArgumentException("ownMac must not be null"),
        source.readString() ?: throw IllegalArgumentException("deviceMac must not be null"),
        source.readInt(),
        source.readInt()
    ) {
        // isRegistered is not a constructor parameter, so it is read after the eight constructor
        // fields, matching its last place in writeToParcel.
        isRegistered = source.readInt() == 1
    }

    enum class SeatTypeVersion(val value: Int) {
        SS2_DEBUG(0),
        SS2_0(1),
        SS2_1(2),
        SS2_5(3),
        SS3_0(4);

        companion object {
            /**
             * An unknown value such as 5 makes first throw NoSuchElementException.
             */
            fun fromInt(value: Int) = entries.first { it.value == value }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalraZo> = object : Parcelable.Creator<CalraZo> {
            override fun createFromParcel(source: Parcel): CalraZo {
                return CalraZo(source)
            }

            override fun newArray(size: Int): Array<CalraZo?> {
                return arrayOfNulls(size)
            }
        }
    }


}
