/*
 * Parcels a car's description lines together with an optional temperature and an optional motion
 * state. Both nullable fields are written even when empty, and the constructor reads them back in
 * the write order.
 */
package app.alarm.view

import android.os.Parcel
import android.os.Parcelable
import app.extension.tryReadParcelable
import java.util.ArrayList

data class CarView(
  val carDescription: List<String>,
  val temperature: Temperature?,
  val carState: MotionState?,
) : Parcelable {

  /**
   * A null carState is written as a null string, and the let skips valueOf here, so the value
   * comes back as null instead of throwing.
   */
  constructor(parcel: Parcel) : this(
    readStringList(parcel),
    parcel.tryReadParcelable(Temperature::class.java),
    parcel.readString()?.let { MotionState.valueOf(it) },
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeStringList(carDescription)
    parcel.writeParcelable(temperature, flags)
    parcel.writeString(carState?.name)
  }

  override fun describeContents(): Int {
    return 0
  }

  companion object CREATOR : Parcelable.Creator<CarView> {

    /**
     * Fills a fresh list because Parcel.readStringList copies into the list it is given.
     */
    private fun readStringList(parcel: Parcel): List<String> {
      val list = ArrayList<String>()
      parcel.readStringList(list)
      return list
    }

    override fun createFromParcel(parcel: Parcel): CarView {
      return CarView(parcel)
    }

    override fun newArray(size: Int): Array<CarView?> {
      return arrayOfNulls(size)
    }
  }
}
