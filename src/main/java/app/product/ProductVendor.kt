/*
 * Makes a vendor's slug and name parcelable, written and read back in that order with slug first.
 */
package app.product

import android.os.Parcel
import android.os.Parcelable
import app.soothing.mode.Vendor

data class ProductVendor(
    override val slug: String,
    override val name: String,
) : Vendor, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(slug)
        dest.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<ProductVendor> {
        /**
         * Both values are non-null, so a null in either parcel slot throws at the !! unwrap.
         */
        override fun createFromParcel(parcel: Parcel): ProductVendor = ProductVendor(
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<ProductVendor?> = arrayOfNulls(
            size,
        )
    }
}
