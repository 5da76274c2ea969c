/*
 * Wraps a single required Temperature so that it can be passed in a Parcel. The constructor reads
 * the temperature back with the same non-null readParcelable helper that the seat state uses.
 */
package app.alarm.view

import android.os.Parcel
import android.os.Parcelable
import app.extension.readParcelable

data class CriticalTemperatureAlarmView(val temperature: Temperature) : Parcelable {

  /**
   * The temperature is non-null here, so unlike CarView this read cannot tolerate a missing value.
   */
  constructor(parcel: Parcel) : this(
    parcel.readParcelable(Temperature::class.java)
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeParcelable(temperature, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CriticalTemperatureAlarmView> {

    override fun createFromParcel(parcel: Parcel): CriticalTemperatureAlarmView {
      return CriticalTemperatureAlarmView(parcel)
    }


    override fun newArray(size: Int): Array<CriticalTemperatureAlarmView?> {
      return arrayOfNulls(size)
    }
  }
}
