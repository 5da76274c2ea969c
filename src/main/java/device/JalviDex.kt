/*
 * A Parcelable data class for a device with an id, dorraRixId, name and macAddress. It also has a
 * fixed config value that is set at construction and never sent through the parcel.
 */
package device

import android.os.Parcel
import android.os.Parcelable
import family.CalraZo2Product
import family.CalraZo2Variant
import family.DorraRixId
import family.NamedDeviceId
import app.device.handle.NamedDevice
import identifiers.MacAddress

data class JalviDex(
    override val id: NamedDeviceId,
    override val dorraRixId: DorraRixId,
    override val name: String,
    override val macAddress: MacAddress
) : CalraZo2Product, Parcelable {
    /**
     * This sits outside the constructor, so data-class equality and copy ignore it. A copy rebuilt
     * from a parcel gets it back from this initializer, not from the parcel.
     */
    private val config: CalraZo2Variant = NamedDevice.CalraZo2Device

    /**
     * The order must match createFromParcel exactly: two parcelables, then the name string, then
     * macAddress.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(id, flags)
        dest.writeParcelable(dorraRixId, flags)
        dest.writeString(name)
        dest.writeParcelable(macAddress, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<JalviDex> {
            override fun createFromParcel(parcel: Parcel): JalviDex = JalviDex(
                id = parcel.readParcelable<NamedDeviceId>(JalviDex::class.java.classLoader)!!,
                dorraRixId = parcel.readParcelable<DorraRixId>(JalviDex::class.java.classLoader)!!,
                name = parcel.readString()!!,
                macAddress = parcel.readParcelable<MacAddress>(JalviDex::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<JalviDex?> = arrayOfNulls(size)
        }
    }
}
