/*
 * Defines a product record that is serializable by kotlinx serialization and by Gson field names,
 * and parcelable on Android. writeToParcel writes the name and the slug, then the vendor's own
 * fields inline. ProductInfoCreator reads them back in that same order and hands the vendor part
 * to ProductVendor's creator.
 */
package product2

import android.os.Parcel
import android.os.Parcelable
import app.soothing.mode.ProductSlug
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class ProductInfo(
    @SerializedName("name")   val name:   String,
    @SerializedName("slug")   val slug:   ProductSlug,
    @SerializedName("vendor") val vendor: ProductVendor
) : Parcelable {

    /**
     * Copy constructor: the vendor is duplicated through copy(), while the name and slug
     * references are reused.
     */
    constructor(productInfo: ProductInfo) : this(
        name = productInfo.name,
        slug = productInfo.slug,
        vendor = productInfo.vendor.copy()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeParcelable(slug, flags)
        vendor.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductInfo> = ProductInfoCreator()
    }

    class ProductInfoCreator : Parcelable.Creator<ProductInfo> {
        /**
         * The read order must match writeToParcel exactly; a null name or slug in the parcel
         * throws on the !! assertion.
         */
        override fun createFromParcel(parcel: Parcel): ProductInfo = ProductInfo(
            name   = parcel.readString()!!,
            slug   = parcel.readParcelable<ProductSlug>(ProductInfo::class.java.classLoader)!!,
            vendor = ProductVendor.CREATOR.createFromParcel(parcel)
        )
        override fun newArray(size: Int): Array<ProductInfo?> = arrayOfNulls(size)
    }
}
