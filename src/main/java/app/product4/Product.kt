/*
 * Holds one product's catalog data and moves it between Android components as a Parcel, with
 * serialization names on some fields. writeToParcel writes every field in a fixed order and puts
 * an int flag before each nullable document and before the product class. ParcelCreator reads the
 * fields back in exactly that order, so any change on one side must be matched on the other.
 */
package app.product4

import android.os.Parcel
import android.os.Parcelable
import app.image.ProductImage
import app.soothing.mode.ProductClass
import app.soothing.mode.ProductSlug
import com.google.gson.annotations.SerializedName
import kotlinx.serialization.SerialName

@kotlinx.serialization.Serializable
@SerialName("com.pelrano.selterix.data.product.Product")
data class Product(
    @SerializedName("slug")
    override val slug: ProductSlug,

    @SerializedName("name")
    override val name: String,

    @SerializedName("mainImage")
    override val mainImage: ProductImage,

    @SerializedName("vendor")
    override val vendor: ProductVendor,

    override val manual: ProductDocument?,
    override val faq: ProductDocument?,
    override val video: ProductDocument?,
    override val productLine: String?,
    override val categories: List<String>,
    override val countryCodes: List<String>,
    override val productClass: ProductClass?,
    override val eshopUrl: String?,
) : app.soothing.mode.Product, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Product> = ParcelCreator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(slug, flags)
        dest.writeString(name)
        // The image and vendor write their fields inline, with no class header, so the reader must
        // call their CREATORs directly at this position.
        mainImage.writeToParcel(dest, flags)
        vendor.writeToParcel(dest, flags)

        // Each optional document gets a presence flag first: 0 means null and nothing follows, 1
        // means the document's fields follow.
        if (manual == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            manual.writeToParcel(dest, flags)
        }

        if (faq == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            faq.writeToParcel(dest, flags)
        }

        if (video == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            video.writeToParcel(dest, flags)
        }

        // writeString accepts null, so productLine and eshopUrl need no flag, and readString gives
        // the null back.
        dest.writeString(productLine)
        dest.writeStringList(categories)
        dest.writeStringList(countryCodes)

        // The product class travels as its constant name and is rebuilt with valueOf, which throws
        // if the name is not a ProductClass constant.
        if (productClass == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(productClass.name)
        }

        dest.writeString(eshopUrl)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads fields in the same order writeToParcel writes them; the !! on slug, name and both
     * lists hold because those values are written non-null.
     */
    class ParcelCreator : Parcelable.Creator<Product> {
        override fun createFromParcel(parcel: Parcel): Product {
            return Product(
                slug = parcel.readParcelable(Product::class.java.classLoader)!!,
                name = parcel.readString()!!,
                mainImage = ProductImage.CREATOR.createFromParcel(parcel),
                vendor = ProductVendor.CREATOR.createFromParcel(parcel),
                manual = if (parcel.readInt() == 0) null else ProductDocument.CREATOR.createFromParcel(parcel),
                faq = if (parcel.readInt() == 0) null else ProductDocument.CREATOR.createFromParcel(parcel),
                video = if (parcel.readInt() == 0) null else ProductDocument.CREATOR.createFromParcel(parcel),
                productLine = parcel.readString(),
                categories = parcel.createStringArrayList()!!,
                countryCodes = parcel.createStringArrayList()!!,
                productClass = if (parcel.readInt() == 0) null else ProductClass.valueOf(parcel.readString()!!),
                eshopUrl = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }
}
