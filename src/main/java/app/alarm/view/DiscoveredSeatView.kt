/*
 * Carries a discovered seat's identifier and two flags across a Parcel. The Parcel constructor
 * reads the fields in exactly the order writeToParcel writes them, and the CREATOR companion
 * routes createFromParcel to that constructor.
 */
package app.alarm.view

import app.alarm.view.ParcelBooleans.Companion.readByteBoolean
import app.alarm.view.ParcelBooleans.Companion.writeByteBoolean
import android.os.Parcel
import android.os.Parcelable

data class DiscoveredSeatView(
    val identifier: String,
    val connectable: Boolean,
    val isBuckled: Boolean,
) : Parcelable {
    /**
     * A null identifier throws IllegalStateException instead of building a view with no
     * identifier.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: throw IllegalStateException("Identifier is null"),
        parcel.readByteBoolean(),
        parcel.readByteBoolean(),
    )

    // region Parceling
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(identifier)
        parcel.writeByteBoolean(connectable)
        parcel.writeByteBoolean(isBuckled)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DiscoveredSeatView> {
        override fun createFromParcel(parcel: Parcel) = DiscoveredSeatView(parcel)
        override fun newArray(size: Int) = arrayOfNulls<DiscoveredSeatView>(size)
    }
    // endregion
}
