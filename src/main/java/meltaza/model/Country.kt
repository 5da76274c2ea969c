/*
 * Represents a country as a code and name that can pass through both kotlinx.serialization and
 * Android Parcels; writeToParcel and CREATOR must keep the same field order.
 */
package meltaza.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.ralnetra.meltaza.model.Country")
data class Country(val code:String, val name:String) : Parcelable {
    override fun describeContents(): Int {
        // No file descriptors are written, so there are no content flags.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(code)
            writeString(name)
        }
    }
    companion object {

        @JvmField val CREATOR: Parcelable.Creator<Country> = object : Parcelable.Creator<Country> {
            override fun createFromParcel(parcel: Parcel): Country {
                // Reads the code and then the name, matching writeToParcel's order; a null string
                // throws NullPointerException.
                return Country(parcel.readString()!!, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Country?> {
                return arrayOfNulls(size)
            }
        }
    }
}
