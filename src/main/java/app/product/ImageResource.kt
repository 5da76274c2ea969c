/*
 * Carries five optional image URLs through an Android Parcel. writeToParcel and createFromParcel
 * handle the fields in one fixed order, url152 through url700. Both sides must keep that order, or
 * values land in the wrong fields.
 */
package app.product

import android.os.Parcel
import android.os.Parcelable
import identifiers.ImageResourceSource

data class ImageResource(
    override val url152: String?,
    override val url304: String?,
    override val url350: String?,
    override val url456: String?,
    override val url700: String?,
) : ImageResourceSource, Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Null URLs are written as they are, and readString returns them as null, so missing sizes
     * survive the round trip.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url152)
        dest.writeString(url304)
        dest.writeString(url350)
        dest.writeString(url456)
        dest.writeString(url700)
    }

    companion object CREATOR : Parcelable.Creator<ImageResource> {
        override fun createFromParcel(parcel: Parcel): ImageResource = ImageResource(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<ImageResource?> = arrayOfNulls(
            size,
        )
    }
}
