/*
 * Holds the view data of one registered sensor device and carries it across an Android Parcel. The
 * Parcel constructor reads the fields in exactly the order that writeToParcel writes them. The
 * static CREATOR field lets the platform find CalraZoCreator, which rebuilds the object through
 * that constructor.
 */
package app.alarm.view

import android.os.Parcel
import android.os.Parcelable
import app.extension.readParcelable
import app.extension.tryReadParcelable
import product2.ProductInfo

data class SS3CalraZoView(
    override val identifier: String,
    override val connectionState: ConnectionState,
    private val childName: String,
    private val carDescription: String?,
    private val productInfo: ProductInfo,
    val dorraRixId: String,
    val calraZoState: CalraZoState?,
    val reconnectAt: ReconnectAt?,
    val connectable: ConnectabilityState
) : SensorDevice2, Parcelable {

    /**
     * Each required string goes through checkNotNull, so a missing value fails with
     * IllegalStateException. Enums are stored by name and rebuilt with valueOf, so renaming a
     * constant breaks parcels written under the old name.
     */
    constructor(parcel: Parcel) : this(
        checkNotNull(parcel.readString()) { "Identifier is null" },
        ConnectionState.valueOf(checkNotNull(parcel.readString()) { "ConnectionState is null" }),
        checkNotNull(parcel.readString()) { "ChildName is null" },
        parcel.readString(),
        parcel.readParcelable(ProductInfo::class.java),
        checkNotNull(parcel.readString()) { "DorraRixId is null" },
        parcel.tryReadParcelable(CalraZoState::class.java),
        parcel.tryReadParcelable(ReconnectAt::class.java),
        ConnectabilityState.valueOf(parcel.readString() ?: throw IllegalStateException("ConnectableState is null")),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(identifier)
        writeString(connectionState.name)
        writeString(childName)
        writeString(carDescription)
        writeParcelable(productInfo, flags)
        writeString(dorraRixId)
        // calraZoState and reconnectAt may be null, and writeParcelable records a null marker for
        // them. The constructor reads both back with tryReadParcelable.
        writeParcelable(calraZoState, flags)
        writeParcelable(reconnectAt, flags)
        writeString(connectable.name)
    }

    class CalraZoCreator : Parcelable.Creator<SS3CalraZoView> {
        override fun createFromParcel(parcel: Parcel): SS3CalraZoView = SS3CalraZoView(parcel)

        override fun newArray(size: Int): Array<SS3CalraZoView?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = CalraZoCreator()
    }
}
