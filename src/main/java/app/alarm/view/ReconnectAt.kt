/*
 * Wraps an Instant so it can travel in a Parcel as one long of epoch milliseconds.
 */
package app.alarm.view

import android.os.Parcel
import android.os.Parcelable
import java.time.Instant

data class ReconnectAt(
    val instant: Instant
) : Parcelable {
    constructor(parcel: Parcel) : this(Instant.ofEpochMilli(parcel.readLong()))

    // region Parceling
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // toEpochMilli drops sub-millisecond precision, so a round trip yields the instant
        // truncated to the millisecond.
        parcel.writeLong(instant.toEpochMilli())
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ReconnectAt> {
        override fun createFromParcel(parcel: Parcel) = ReconnectAt(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ReconnectAt>(size)
    }
    // endregion
}
