/*
 * Holds whether scanning is enabled and the seats found so far, and writes both to a Parcel. The
 * constructor reads them back in the same order.
 */
package app.alarm.view

import android.os.Parcel
import android.os.Parcelable
import app.alarm.view.ParcelBooleans.Companion.readByteBoolean
import app.alarm.view.ParcelBooleans.Companion.writeByteBoolean

data class ScanningView(
    val enabled: Boolean = false,
    val seats: List<DiscoveredSeatView> = listOf()
) : Parcelable {

    /**
     * A null typed list fails requireNotNull with IllegalArgumentException instead of producing an
     * empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByteBoolean(),
        requireNotNull(parcel.createTypedArrayList(DiscoveredSeatView.CREATOR)),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // enabled goes out as a single byte, 1 or 0, and must stay ahead of the list to match the
        // read order.
        writeByteBoolean(enabled)
        writeTypedList(seats)
    }

    class ScanningViewCreator : Parcelable.Creator<ScanningView> {
        override fun createFromParcel(parcel: Parcel): ScanningView = ScanningView(parcel)

        override fun newArray(size: Int): Array<ScanningView?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = ScanningViewCreator()
    }
}
