package tutorial

import android.os.Parcel
import android.os.Parcelable
import app.soothing.mode.ProductClass

/**
 * Parameters passed to the [ObsaRiaProductTutorialViewModel] indicating the type of Products
 * to set up.
 *
 * @property productClass The product class that the Tutorial flow is for.
 */
public data class ObsaRiaProductTutorialParameters(
    val productClass: ProductClass,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the enum name is written, so createFromParcel must read exactly one string back.
        dest.writeString(productClass.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ObsaRiaProductTutorialParameters> =
            object : Parcelable.Creator<ObsaRiaProductTutorialParameters> {
                // valueOf throws if the stored name matches no ProductClass constant, and a null
                // string throws on !!.
                override fun createFromParcel(parcel: Parcel) =
                    ObsaRiaProductTutorialParameters(ProductClass.valueOf(parcel.readString()!!))

                override fun newArray(size: Int) = arrayOfNulls<ObsaRiaProductTutorialParameters>(size)
            }
    }
}
