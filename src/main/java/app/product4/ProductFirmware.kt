/*
 * Pairs a firmware version with a url, usable with kotlinx.serialization and Android Parcels.
 * writeToParcel writes version then url, CREATOR reads them back in that order, and isValid checks
 * that neither is blank.
 */
package app.product4

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ProductFirmware(
    val version: String,
    val url: String
) : Parcelable {

    /**
     * True only when both version and url are non-blank.
     */
    fun isValid(): Boolean = version.isNotBlank() && url.isNotBlank()

    override fun describeContents(): Int =
        0


    /**
     * This order is what createFromParcel expects: swapping these lines would swap version and url
     * on read without any error.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(version)
        dest.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductFirmware> =
            object : Parcelable.Creator<ProductFirmware> {
                // Each !! throws NullPointerException if the Parcel yields a null string.
                override fun createFromParcel(parcel: Parcel): ProductFirmware =
                    ProductFirmware(parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int): Array<ProductFirmware?> =
                    arrayOfNulls(size)
            }
    }
}
