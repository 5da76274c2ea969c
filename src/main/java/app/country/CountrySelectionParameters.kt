/*
 * Holds the parameters for country selection, which are an optional preselected country code.
 * kotlinx serialization encodes them under a fixed serial name, and hand-written Parcelable code
 * writes and reads that single string.
 */
package app.country

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.pelrano.selterix.ui.country.CountrySelectionParameters")
data class CountrySelectionParameters(
    val preselectedCountryCode: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes only the nullable code, which createFromParcel must read back in the same order. A
     * null value survives the round trip as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(preselectedCountryCode)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks it up.
         */
        @JvmField
        val CREATOR = CountrySelectionParametersCreator()
    }

    class CountrySelectionParametersCreator : Parcelable.Creator<CountrySelectionParameters> {
        override fun createFromParcel(parcel: Parcel): CountrySelectionParameters {
            return CountrySelectionParameters(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CountrySelectionParameters?> {
            return arrayOfNulls(size)
        }
    }
}
