package app.alarm.view

import android.os.Parcel
import android.os.Parcelable
import app.extension.readParcelable
import app.extension.tryReadParcelable
import product2.ProductInfo

data class SS2CalraZoView(
    override val identifier: String,
    override val connectionState: ConnectionState,
    private val childName: String?,
    private val productInfo: ProductInfo,
    val dorraRixId: String,
    val calraZoState : CalraZoState?,
    private val connectedToDongleIdentifier: String?,
) : SensorDevice2, Parcelable {

    /**
     * Reads must follow the write order in writeToParcel. childName and
     * connectedToDongleIdentifier may be null. A missing identifier, connection state or
     * dorraRixId throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: throw IllegalStateException("Identifier is null"),
        ConnectionState.valueOf(
            parcel.readString() ?: throw IllegalStateException("ConnectionState is null")
        ),
        parcel.readString(),
        parcel.readParcelable(ProductInfo::class.java),
        parcel.readString() ?: throw IllegalStateException("DorraRixId is null"),
        parcel.tryReadParcelable<CalraZoState>(CalraZoState::class.java),
        parcel.readString(),
    )


    // region Parceling
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeString(connectionState.name)
        parcel.writeString(childName)
        parcel.writeParcelable(productInfo, flags)
        parcel.writeString(dorraRixId)
        // calraZoState may be null, so the read side uses tryReadParcelable for this slot.
        // productInfo is non-null and is read with readParcelable.
        parcel.writeParcelable(calraZoState, flags)
        parcel.writeString(connectedToDongleIdentifier)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<SS2CalraZoView> {
        override fun createFromParcel(parcel: Parcel) = SS2CalraZoView(parcel)
        override fun newArray(size: Int) = arrayOfNulls<SS2CalraZoView>(size)
    }
    // endregion
}
