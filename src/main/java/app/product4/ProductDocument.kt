/*
 * Holds a document's url and version hash, usable with kotlinx.serialization and passable through
 * an Android Parcel. writeToParcel writes url then versionHash, and CREATOR reads them back in
 * that same order.
 */
package app.product4

import android.os.Parcel
import android.os.Parcelable
import app.soothing.mode.ProductDocumentInfo
import kotlinx.serialization.Serializable

@Serializable
data class ProductDocument(
    override val url: String,
    override val versionHash: String
) : ProductDocumentInfo, Parcelable {

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(versionHash)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDocument> =
            object : Parcelable.Creator<ProductDocument> {
                // Reads the strings in the order writeToParcel wrote them; the !! throws if either
                // read returns null, so both must have been written non-null.
                override fun createFromParcel(parcel: Parcel): ProductDocument =
                    ProductDocument(parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int): Array<ProductDocument?> =
                    arrayOfNulls(size)
            }
    }

}
