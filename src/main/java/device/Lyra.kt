/*
 * Makes a device record of id, dorraRixId and macAddress Parcelable so it can be written to and
 * rebuilt from an Android Parcel. The fixed config value is restored by its initializer instead of
 * being written.
 */
package device

import app.device.handle.NamedDevice
import android.os.Parcel
import android.os.Parcelable
import family.DorraRixId
import family.ProductCatalogItem
import family.LyraVariant
import family.NamedDeviceId
import identifiers.MacAddress

data class Lyra(
    override val id: NamedDeviceId,
    override val dorraRixId: DorraRixId,
    override val macAddress: MacAddress
) : ProductCatalogItem, Parcelable {
    /**
     * This is not a constructor property, so it plays no part in equals or hashCode.
     */
    private val config: LyraVariant = NamedDevice.LyraDevice

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(id, flags)
        dest.writeParcelable(dorraRixId, flags)
        dest.writeParcelable(macAddress, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Lyra> {
            // Fields are read with this class's loader, in the order writeToParcel wrote them. A
            // null read reaches !! and throws NullPointerException.
            override fun createFromParcel(parcel: Parcel): Lyra = Lyra(
                id = parcel.readParcelable<NamedDeviceId>(Lyra::class.java.classLoader)!!,
                dorraRixId = parcel.readParcelable<DorraRixId>(Lyra::class.java.classLoader)!!,
                macAddress = parcel.readParcelable<MacAddress>(Lyra::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<Lyra?> = arrayOfNulls(size)
        }
    }
}
