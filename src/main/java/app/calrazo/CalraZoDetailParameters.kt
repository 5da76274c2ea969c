/*
 * Makes the detail-screen parameters Parcelable by hand: writeToParcel stores the single
 * NamedDeviceId as a nested Parcelable, and CREATOR reads it back with this class's class loader.
 */
package app.calrazo

import android.os.Parcel
import android.os.Parcelable
import family.NamedDeviceId

data class CalraZoDetailParameters(val namedDeviceId: NamedDeviceId) : Parcelable {

  class ParametersCreator : Parcelable.Creator<CalraZoDetailParameters> {
    override fun createFromParcel(parcel: Parcel): CalraZoDetailParameters {
      // This must read the same single value that writeToParcel wrote; the cast fails if the
      // parcel holds another type.
      val namedDeviceId =
        parcel.readParcelable<Parcelable>(CalraZoDetailParameters::class.java.classLoader) as NamedDeviceId
      return CalraZoDetailParameters(namedDeviceId)
    }

    override fun newArray(size: Int): Array<CalraZoDetailParameters?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CalraZoDetailParameters> = ParametersCreator()
  }

  override fun describeContents() = 0

  override fun writeToParcel(
    dest: Parcel,
    flags: Int
  ) {
    dest.writeParcelable(namedDeviceId, flags)
  }
}
