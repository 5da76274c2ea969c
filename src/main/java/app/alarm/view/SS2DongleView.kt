/*
 * Describes a dongle sensor device and moves it through a Parcel as a flat sequence of strings,
 * one parcelable and one string list. Enums travel by name and are rebuilt with valueOf, nullable
 * fields write null and read back as null, and the configuration is split into two strings and
 * rejoined on read. The Parcel constructor must read the slots in the same order that
 * writeToParcel writes them.
 */
package app.alarm.view

import android.os.Parcel
import android.os.Parcelable
import app.commands.ClipIdentifier
import app.commands.RegionCode as DongleRegionCode
import app.commands.ObdProtocol
import app.commands.SS2DongleConfiguration
import app.commands.DongleCarType
import app.extension.tryReadParcelable

data class SS2DongleView(
    override val identifier: String,
    override val connectionState: ConnectionState,
    val carDescription: String?,
    val connectable: ConnectabilityState,
    val deviceType: DongleRegionCode? = null,
    val deviceConfiguration: SS2DongleConfiguration? = null,
    val firmwareVersion: String? = null,
    val vin: String? = null,
    val carType : DongleCarType? =null,
    val reconnectAt : ReconnectAt? = null,
    val unknownAddableClips: List<ClipIdentifier> = emptyList(),
) : SensorDevice2, Parcelable {
    // Secondary constructor for parceling
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: throw IllegalStateException("Identifier is null"),
        ConnectionState.valueOf(
            parcel.readString() ?: throw IllegalStateException("ConnectionState is null")
        ),
        parcel.readString(),
        ConnectabilityState.valueOf(
            parcel.readString() ?: throw IllegalStateException("ConnectableState is null")
        ),
        parcel.readString()?.let { DongleRegionCode.valueOf(it) },
        // The configuration is only present when both of its parts were written
        (parcel.readString() to parcel.readString()).let { pair ->
            if (pair.first != null && pair.second != null) {
                // valueOf throws IllegalArgumentException if a stored name no longer matches an
                // ObdProtocol or DongleRegionCode constant.
                SS2DongleConfiguration(
                    ObdProtocol.valueOf(pair.first ?: throw IllegalStateException("VehicleType is null")),
                    DongleRegionCode.valueOf(pair.second ?: throw IllegalStateException("DeviceTypeMode is null")),
                )
            } else {
                // If either half is read back as null, the whole configuration becomes null.
                null
            }
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString()?.let { DongleCarType.valueOf(it) },
        parcel.tryReadParcelable<ReconnectAt>(ReconnectAt::class.java),
        ArrayList<String>().also { parcel.readStringList(it) }.map { ClipIdentifier(it) },
    )

    // region Parceling
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(connectionState.name)
        parcel.writeString(carDescription)
        parcel.writeString(connectable.name)
        parcel.writeString(deviceType?.name)
        // The configuration takes two slots, the vehicle type name and then the device type mode
        // name, and both are null when deviceConfiguration is null.
        parcel.writeString(deviceConfiguration?.vehicleType?.name)
        parcel.writeString(deviceConfiguration?.deviceTypeMode?.name)
        parcel.writeString(firmwareVersion)
        parcel.writeString(vin)
        parcel.writeString(carType?.name)
        // reconnectAt may be null, and the constructor reads this slot back with
        // tryReadParcelable.
        parcel.writeParcelable(reconnectAt, flags)
        // Only each clip's macAddress is written, and the constructor rebuilds a ClipIdentifier
        // from each string, so an empty list comes back empty.
        parcel.writeStringList(unknownAddableClips.map { it.macAddress })
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SS2DongleView> {
        override fun createFromParcel(parcel: Parcel) = SS2DongleView(parcel)
        override fun newArray(size: Int) = arrayOfNulls<SS2DongleView>(size)
    }
    // endregion
}
