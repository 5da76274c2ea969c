/*
 * Holds one car device's identifiers, name, MAC address and settings. It compares by value across
 * all five fields and travels through Android Parcels. writeToParcel and
 * DeviceCreator.createFromParcel must handle the fields in the same order. The settings are
 * written inline with no type header, so they are read back through CalraZo3Settings.CREATOR
 * rather than readParcelable.
 */
package app.jalvidex

import android.os.Parcel
import android.os.Parcelable
import family.CarProductInfo
import family.DorraRixId
import family.NamedDeviceId
import identifiers.MacAddress

class CalraZo3Device(
    override val id: NamedDeviceId,
    override val dorraRixId: DorraRixId,
    override val name: String,
    override val macAddress: MacAddress,
    override val carInfo: CalraZo3Settings
) : CarProductInfo, Parcelable {
    class DeviceCreator : Parcelable.Creator<CalraZo3Device> {
        /**
         * Reads the fields in exactly the order writeToParcel writes them, because moving any one
         * read shifts every read after it. Each !! throws if the parcel held null for that field.
         */
        override fun createFromParcel(parcel: Parcel): CalraZo3Device {
            // The readParcelable overload that takes only a ClassLoader is deprecated on newer
            // Android APIs, so the warning is silenced here.
            @Suppress("DEPRECATION")
            return CalraZo3Device(
                parcel.readParcelable(CalraZo3Device::class.java.classLoader)!!,
                parcel.readParcelable(CalraZo3Device::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readParcelable(CalraZo3Device::class.java.classLoader)!!,
                CalraZo3Settings.CREATOR.createFromParcel(parcel)!!
            )
        }

        override fun newArray(size: Int): Array<CalraZo3Device?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CalraZo3Device> = DeviceCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalraZo3Device) return false

        // Equality checks the same five fields that hashCode combines, so equal devices always
        // produce equal hashes.
        if (id != other.id) return false
        if (dorraRixId != other.dorraRixId) return false
        if (name != other.name) return false
        if (macAddress != other.macAddress) return false
        if (carInfo != other.carInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // Fields are folded in with the usual multiply-by-31 step, in the same order as in equals.
        var result = id.hashCode()
        result = 31 * result + dorraRixId.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + macAddress.hashCode()
        result = 31 * result + carInfo.hashCode()
        return result
    }

    override fun toString(): String {
        return "BelvoVio(id=$id, dorraRixId=$dorraRixId, name=$name, macAddress=$macAddress, settings=$carInfo)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order defines the parcel layout and must match createFromParcel.
        dest.writeParcelable(id, flags)
        dest.writeParcelable(dorraRixId, flags)
        dest.writeString(name)
        dest.writeParcelable(macAddress, flags)
        carInfo.writeToParcel(dest, flags)
    }
}
