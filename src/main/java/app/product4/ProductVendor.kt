/*
 * Pairs a vendor slug with a name, implementing Vendor with hand-written Parcelable support
 * alongside kotlinx.serialization. Both strings travel through a Parcel as slug first, then name.
 */
package app.product4

import android.os.Parcel
import android.os.Parcelable
import app.soothing.mode.Vendor
import kotlinx.serialization.Serializable

@Serializable
data class ProductVendor(
    override val slug: String,
    override val name: String
) : Vendor, Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    /**
     * createFromParcel takes the first string as slug and the second as name, so this order must
     * stay matched.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(slug)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductVendor> =
            object : Parcelable.Creator<ProductVendor> {
                override fun createFromParcel(parcel: Parcel): ProductVendor =
                    ProductVendor(parcel.readString()!!, parcel.readString()!!)

                // Returns an array of the requested size with every slot null, for the framework
                // to fill.
                override fun newArray(size: Int): Array<ProductVendor?> =
                    arrayOfNulls(size)
            }
    }
}
