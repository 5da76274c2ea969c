/*
 * Holds one product picture's five optional URLs and is both serializable and parcelable;
 * writeToParcel and CREATOR must handle the fields in the same order.
 */
package app.image

import android.os.Parcel
import android.os.Parcelable
import identifiers.ImageResourceSource
import kotlinx.serialization.Serializable

/**
 * A product picture in the five widths the backend serves.
 */
@Serializable
data class ProductImage(
    override val url152: String?,
    override val url304: String?,
    override val url350: String?,
    override val url456: String?,
    override val url700: String?,
) : ImageResourceSource {

    override fun describeContents(): Int = 0

    /**
     * Writes all five URLs in declaration order, nulls included; createFromParcel reads them back
     * in that order, so reordering either side swaps the widths.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url152)
        dest.writeString(url304)
        dest.writeString(url350)
        dest.writeString(url456)
        dest.writeString(url700)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductImage> =
            object : Parcelable.Creator<ProductImage> {
                override fun createFromParcel(parcel: Parcel): ProductImage = ProductImage(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )

                // The array is sized but empty.
                override fun newArray(size: Int): Array<ProductImage?> = arrayOfNulls(size)
            }
    }
}
