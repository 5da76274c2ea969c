/*
 * Packs a seat state into a Parcel and rebuilds it with two booleans, an enum level and a
 * temperature. The booleans go through the ParcelBooleans helpers, and the write and read order
 * must stay the same on both sides.
 */
package app.alarm.view

import app.alarm.view.ParcelBooleans.Companion.readByteBoolean
import app.alarm.view.ParcelBooleans.Companion.writeByteBoolean
import android.os.Parcel
import android.os.Parcelable
import app.extension.readParcelable

data class CalraZoState(
  val isBuckled: Boolean,
  val isBuckledTooLong: Boolean,
  val batteryLevel: ThresholdLevel,
  val temperature: Temperature,
) : Parcelable {

  /**
   * A missing battery level fails fast with IllegalStateException rather than producing a default.
   */
  constructor(parcel: Parcel) : this(
    parcel.readByteBoolean(),
    parcel.readByteBoolean(),
    ThresholdLevel.valueOf(parcel.readString() ?: error("BatteryLevel is null")),
    parcel.readParcelable(Temperature::class.java)
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeByteBoolean(isBuckled)
    parcel.writeByteBoolean(isBuckledTooLong)
    // The level travels by its enum name, so renaming a ThresholdLevel constant breaks reading it
    // back.
    parcel.writeString(batteryLevel.name)
    parcel.writeParcelable(temperature, flags)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CalraZoState> {

    override fun createFromParcel(parcel: Parcel): CalraZoState {
      return CalraZoState(parcel)
    }

    override fun newArray(size: Int): Array<CalraZoState?> {
      return arrayOfNulls(size)
    }
  }
}
