/*
 * Carries a DorraRix id and a product class between Android components as a Parcelable.
 * writeToParcel and createFromParcel must keep the same field order: the id first, then the class
 * name, which is restored with valueOf.
 */
package app.dorrarix

import android.os.Parcel
import android.os.Parcelable
import app.soothing.mode.ProductClass
import family.DorraRixId

data class ProductDetailParameters(
    val dorraRixId: DorraRixId,
    val productClass: ProductClass
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(dorraRixId, flags)
        dest.writeString(productClass.name)
    }

    @Suppress("ktlint:standard:modifier-order")
    companion object CREATOR : Parcelable.Creator<ProductDetailParameters> {
        override fun createFromParcel(parcel: Parcel): ProductDetailParameters {
            // Reads the fields in write order. A missing value or an unknown class name throws
            // instead of building a partial object.
            return ProductDetailParameters(
                dorraRixId = parcel.readParcelable<DorraRixId>(
                    ProductDetailParameters::class.java.classLoader
                )!!,
                productClass = ProductClass.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ProductDetailParameters?> = arrayOfNulls(size)
    }
}
