/*
 * Pairs a ClimateMode with a whole-degree Celsius reading and carries both across an Android
 * Parcel. The mode is written first and the temperature second. The constructor reads them back in
 * that same order.
 */
package app.alarm.view

import android.os.Parcel
import android.os.Parcelable

data class Temperature(
    val temperatureLevel: ClimateMode,
    val temperatureCelsius: Int
) : Parcelable {

    /**
     * ClimateMode travels by name, so a null name fails checkNotNull and an unknown name makes
     * valueOf throw.
     */
    constructor(parcel: Parcel) : this(
        ClimateMode.valueOf(checkNotNull(parcel.readString()) { "TemperatureLevel is null" }),
        parcel.readInt(),
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(temperatureLevel.name)
        writeInt(temperatureCelsius)
    }

    class TemperatureCreator : Parcelable.Creator<Temperature> {
        override fun createFromParcel(parcel: Parcel): Temperature = Temperature(parcel)

        override fun newArray(size: Int): Array<Temperature?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = TemperatureCreator()
    }
}
