/*
 * Alarm with no fields: it writes nothing to a Parcel and reads nothing back. In StateView, only
 * whether one is present or null matters. CREATOR lets the platform rebuild it.
 */
package app.alarm.view

import android.os.Parcel
import android.os.Parcelable

class TakeBreakAlarm() : Parcelable {

    constructor(parcel: Parcel) : this()

    override fun describeContents(): Int = 0

    /**
     * Nothing is written, so the Parcel constructor must read nothing either.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = Unit

    class TakeBreakAlarmCreator : Parcelable.Creator<TakeBreakAlarm> {
        override fun createFromParcel(parcel: Parcel): TakeBreakAlarm = TakeBreakAlarm(parcel)

        override fun newArray(size: Int): Array<TakeBreakAlarm?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = TakeBreakAlarmCreator()
    }
}
