/*
 * Makes a document reference of URL and version hash parcelable. It writes url and then
 * versionHash, and reads them back in that order.
 */
package app.product

import android.os.Parcel
import android.os.Parcelable
import app.soothing.mode.ProductDocumentInfo

data class ProductDocument(
    override val url: String,
    override val versionHash: String,
) : ProductDocumentInfo, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(versionHash)
    }

    companion object CREATOR : Parcelable.Creator<ProductDocument> {
        /**
         * Both strings are required, so a null read from the parcel makes !! throw.
         */
        override fun createFromParcel(parcel: Parcel): ProductDocument = ProductDocument(
            parcel.readString()!!,
            parcel.readString()!!,
        )

        override fun newArray(size: Int): Array<ProductDocument?> = arrayOfNulls(
            size,
        )
    }
}
