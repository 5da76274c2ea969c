/*
 * Wraps a device's id, dorraRixId and macAddress in a Parcelable data class. writeToParcel and
 * CREATOR must agree on the three-field order, and the fixed config value is not written to the
 * parcel.
 */
package device

import app.device.handle.NamedDevice
import android.os.Parcel
import android.os.Parcelable
import family.ProductBase
import family.CarinaVariant
import family.DorraRixId
import family.NamedDeviceId
import identifiers.MacAddress

data class Carina(
    override val id: NamedDeviceId,
    override val dorraRixId: DorraRixId,
    override val macAddress: MacAddress
) : ProductBase, Parcelable {
    /**
     * This value is declared in the body, so it is left out of equals, hashCode, copy and
     * toString. Every instance, including those built by createFromParcel, gets this same value
     * from the initializer.
     */
    private val config: CarinaVariant = NamedDevice.CarinaDevice

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(id, flags)
        dest.writeParcelable(dorraRixId, flags)
        dest.writeParcelable(macAddress, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Carina> {
            override fun createFromParcel(parcel: Parcel): Carina = Carina(
                id = parcel.readParcelable<NamedDeviceId>(Carina::class.java.classLoader)!!,
                dorraRixId = parcel.readParcelable<DorraRixId>(Carina::class.java.classLoader)!!,
                macAddress = parcel.readParcelable<MacAddress>(Carina::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<Carina?> = arrayOfNulls(size)
        }
    }
}
