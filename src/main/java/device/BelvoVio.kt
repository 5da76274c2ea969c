/*
 * Holds a device's id, dorraRixId, name, macAddress and car details in a data class that can be
 * written to and rebuilt from an Android Parcel. writeToParcel sets the field order, and CREATOR
 * reads the fields back in that same order.
 */
package device

import app.device.handle.NamedDevice
import android.os.Parcel
import android.os.Parcelable
import family.CarProductInfo
import family.DorraRixId
import family.NamedDeviceId
import identifiers.MacAddress
import kotlinx.parcelize.parcelableCreator

data class BelvoVio(
    override val id: NamedDeviceId,
    override val dorraRixId: DorraRixId,
    override val name: String,
    override val macAddress: MacAddress,
    override val carInfo: NamedDevice.CalraZo3Device
) : CarProductInfo, Parcelable {
    /**
     * The field order here is the parcel format: id, dorraRixId, name, macAddress, then carInfo.
     * Any reordering or new field must change createFromParcel the same way.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(id, flags)
        dest.writeParcelable(dorraRixId, flags)
        dest.writeString(name)
        dest.writeParcelable(macAddress, flags)
        carInfo.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BelvoVio> {
            // Each !! throws if a read returns null, for example on a parcel from a mismatched
            // writer. carInfo is rebuilt with the parcelize creator because it was written inline,
            // without the header that readParcelable expects.
            override fun createFromParcel(parcel: Parcel): BelvoVio = BelvoVio(
                id = parcel.readParcelable<NamedDeviceId>(BelvoVio::class.java.classLoader)!!,
                dorraRixId = parcel.readParcelable<DorraRixId>(BelvoVio::class.java.classLoader)!!,
                name = parcel.readString()!!,
                macAddress = parcel.readParcelable<MacAddress>(BelvoVio::class.java.classLoader)!!,
                carInfo = parcelableCreator<NamedDevice.CalraZo3Device>().createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<BelvoVio?> = arrayOfNulls(size)
        }
    }
}
