/*
 * Wraps a vendor slug as a serializable, parcelable value whose creator reads back the single
 * string that writeToParcel writes; a null string throws when read.
 */
package product2

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class ProductVendor(
    val slug: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(slug)
    }

    companion object { @JvmField val CREATOR = object : Parcelable.Creator<ProductVendor> {
        override fun createFromParcel(parcel: android.os.Parcel)  = ProductVendor(parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<ProductVendor>(size)
    } }
}
