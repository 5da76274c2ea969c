/*
 * Wraps a brightness level as a parcelable, serializable value, built through companion factories
 * or parcel reads. The factories clamp input into 0..8, bytes are read unsigned, and parceling
 * writes and reads the bare Int.
 */
package evrero

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class Brightness
private constructor(val value: Int) : Parcelable {


    // Keeps only the low 8 bits as unsigned, so 8 gives 8u.
    fun valueAsByte() = value.toByte().toUByte()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(value)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Brightness
        return value == other.value
    }

    // Consistent with equals, since equal instances share the same value.
    override fun hashCode() = value

    override fun toString() = "Brightness(value=$value)"

    companion object {

        @JvmField val CREATOR: Parcelable.Creator<Brightness> = BrightnessCreator()
        fun createDefault(): Brightness = Brightness(5)
        fun fromValue(value: Int): Brightness = Brightness(value.coerceIn(0..8))
        /**
         * Reads the byte unsigned, so -1 becomes 255 and then clamps to 8 rather than to 0.
         */
        fun fromByte(value: Byte): Brightness = fromValue(value.toUByte().toInt())
    }

    class BrightnessCreator : Parcelable.Creator<Brightness> {
        override fun createFromParcel(parcel: Parcel): Brightness {
            return Brightness(parcel.readInt())
        }

        override fun newArray(size: Int): Array<Brightness?> {
            return arrayOfNulls(size)
        }
    }
}
