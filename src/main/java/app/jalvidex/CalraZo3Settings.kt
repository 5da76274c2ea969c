/*
 * Wraps an optional car description, compares it by value, and parcels it as one nullable string.
 * CalraZo3Device embeds this data directly inside its own parcel.
 */
package app.jalvidex

import android.os.Parcel
import android.os.Parcelable
import family.CarDescription

class CalraZo3Settings(
    override val carDescription: String?
) : CarDescription, Parcelable {
    class SettingsCreator : Parcelable.Creator<CalraZo3Settings> {
        override fun createFromParcel(parcel: Parcel): CalraZo3Settings {
            // readString gives back null when null was written, so a missing description survives
            // the round trip without a !! check.
            return CalraZo3Settings(parcel.readString())
        }

        override fun newArray(size: Int): Array<CalraZo3Settings?> {
            return arrayOfNulls<CalraZo3Settings?>(size)
        }
    }

    companion object {
        const val SIZE = 8
        @JvmField
        val CREATOR: Parcelable.Creator<CalraZo3Settings> = SettingsCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalraZo3Settings) return false

        // Two settings objects that both have a null description count as equal.
        if (carDescription != other.carDescription) return false

        return true
    }

    override fun hashCode(): Int {
        // A null description hashes to 0, which agrees with equals treating two nulls as equal.
        return carDescription?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "CalraZo3Settings(carDescription=$carDescription)"
    }

    /**
     * Writes no header, so CalraZo3Device can embed these bytes inline and read them back
     * through CREATOR directly.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeString accepts null and records it so that readString returns null on the other
        // side.
        dest.writeString(carDescription)
    }
}
