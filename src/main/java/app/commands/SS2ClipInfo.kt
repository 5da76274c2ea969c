/*
 * Holds a clip's name, id string and product info, and implements Parcelable by hand.
 * writeToParcel writes the name, then the id, then lets ProductInfo write itself, and
 * ClipInfoCreator reads the values back in that same order. Both sides must change together, or
 * fields will be read into the wrong slots.
 */
package app.commands

import android.os.Parcel
import android.os.Parcelable
import product2.ProductInfo

data class SS2ClipInfo(val name: String, val dorraRixId: String, val productInfo: ProductInfo) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(dorraRixId)
        productInfo.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SS2ClipInfo> = ClipInfoCreator()
    }

    class ClipInfoCreator : Parcelable.Creator<SS2ClipInfo> {
        override fun createFromParcel(parcel: Parcel): SS2ClipInfo {
            return SS2ClipInfo(
                name = parcel.readString()!!,
                dorraRixId = parcel.readString()!!,
                productInfo = ProductInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SS2ClipInfo?> {
            return arrayOfNulls(size)
        }
    }
}
