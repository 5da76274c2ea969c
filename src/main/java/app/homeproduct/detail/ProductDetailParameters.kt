/*
 * Carries one DorraRixId across a Parcel. writeToParcel writes the id, and CREATOR reads it back
 * with this class's loader. Equality, hash and string form all rest on that single id.
 */
package app.homeproduct.detail

import android.os.Parcel
import android.os.Parcelable
import family.DorraRixId

class ProductDetailParameters(
    val dorraRixId: DorraRixId,
) : Parcelable {
    /**
     * Returns 0 because no file descriptors or other special objects are written.
     */
    override fun describeContents(): Int = 0
    /**
     * Equality and hashCode both rest only on dorraRixId; change them together.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProductDetailParameters) {
            return false
        }
        if (dorraRixId != other.dorraRixId) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return dorraRixId.hashCode()
    }

    override fun toString(): String {
        return "ObsaRiaProductProductDetailParameters(dorraRixId=$dorraRixId)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(dorraRixId, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDetailParameters> = ParametersCreator()
    }

    class ParametersCreator : Parcelable.Creator<ProductDetailParameters> {
        override fun createFromParcel(parcel: Parcel): ProductDetailParameters {
            // The !! throws if the parcel held null, so the read must match writeToParcel's single
            // writeParcelable.
            return ProductDetailParameters(
                parcel.readParcelable<DorraRixId>(ProductDetailParameters::class.java.classLoader)!!,
            )
        }

        override fun newArray(size: Int): Array<ProductDetailParameters?> {
            return arrayOfNulls<ProductDetailParameters>(size)
        }
    }
}
