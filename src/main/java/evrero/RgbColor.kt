/*
 * Holds a color as three Int channels. They come either from 0xRRGGBB, where 0x336699 gives 51,
 * 102 and 153 and bits above the low 24 are dropped, or from a parcel.
 */
package evrero

import android.os.Parcel
import android.os.Parcelable

data class RgbColor(
    val red: Int,
    val green: Int,
    val blue: Int,
) : Parcelable {
    /** Unpacks a color given as 0xRRGGBB. */
    constructor(color: Long) : this(
        ((color and 0xff0000L) shr 16).toInt(),
        ((color and 0xff00L) shr 8).toInt(),
        (color and 0xffL).toInt()
    )

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    )

    /**
     * Writes red, green and blue in the order the Parcel constructor reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(red)
        parcel.writeInt(green)
        parcel.writeInt(blue)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<RgbColor> {
        override fun createFromParcel(parcel: Parcel) = RgbColor(parcel)

        override fun newArray(size: Int): Array<RgbColor?> = arrayOfNulls(size)
    }
}
