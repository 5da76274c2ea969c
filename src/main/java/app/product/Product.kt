/*
 * Lets a product value be written to and rebuilt from an Android Parcel, including its vendor,
 * main image, optional documents and string lists. writeToParcel emits each field in constructor
 * order, and CREATOR.createFromParcel reads them back in that same order. Adding or moving a field
 * needs the same change on both sides.
 */
package app.product

import android.os.Parcel
import android.os.Parcelable
import app.soothing.mode.ProductClass
import app.soothing.mode.ProductDocumentInfo
import app.soothing.mode.ProductSlug
import app.soothing.mode.Vendor
import identifiers.ImageResourceSource

data class Product(
    override val slug: ProductSlug,
    override val name: String,
    override val mainImage: ImageResourceSource,
    override val vendor: Vendor,
    override val productClass: ProductClass?,
    override val manual: ProductDocumentInfo?,
    override val faq: ProductDocumentInfo?,
    override val video: ProductDocumentInfo?,
    override val productLine: String?,
    override val categories: List<String>,
    override val countryCodes: List<String>,
    override val eshopUrl: String?,
) : app.soothing.mode.Product, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(slug, flags)
        dest.writeString(name)
        dest.writeParcelable(mainImage, flags)
        dest.writeParcelable(vendor, flags)

        // productClass is written as a presence flag: 0 for null, or 1 followed by its name. The
        // reader checks the flag to know whether a name string follows, then restores the value
        // with valueOf.
        if (productClass == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(productClass.name)
        }

        // A null document is written as a null marker and read back as null, so these three fields
        // need no separate flag.
        dest.writeParcelable(manual, flags)
        dest.writeParcelable(faq, flags)
        dest.writeParcelable(video, flags)
        dest.writeString(productLine)
        dest.writeStringList(categories)
        dest.writeStringList(countryCodes)
        dest.writeString(eshopUrl)
    }

    companion object CREATOR : Parcelable.Creator<Product> {
        /**
         * Fields typed as non-null are unwrapped with !!. If the parcel holds null at one of those
         * positions, this throws NullPointerException instead of building a Product.
         */
        override fun createFromParcel(parcel: Parcel): Product = Product(
            parcel.readParcelable<ProductSlug>(
                Product::class.java.classLoader,
            )!!,
            parcel.readString()!!,
            parcel.readParcelable(Product::class.java.classLoader)!!,
            parcel.readParcelable(Product::class.java.classLoader)!!,
            if (parcel.readInt() == 0) null else ProductClass.valueOf(
                parcel.readString()!!,
            ),
            parcel.readParcelable(Product::class.java.classLoader),
            parcel.readParcelable(Product::class.java.classLoader),
            parcel.readParcelable(Product::class.java.classLoader),
            parcel.readString(),
            parcel.createStringArrayList()!!,
            parcel.createStringArrayList()!!,
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<Product?> = arrayOfNulls(size)
    }
}
