/*
 * Carries the pair of identifiers a controls screen needs and lets it cross Parcel boundaries by
 * writing and reading both as nested Parcelables in a fixed order.
 */
package app.dorrarix

import android.os.Parcel
import android.os.Parcelable
import family.NamedDeviceId
import evrero.EvreRoIdentifier

data class EvreRoControlsParameters(
  val identifier: EvreRoIdentifier,
  val namedDeviceId: NamedDeviceId
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<EvreRoControlsParameters> {
      override fun createFromParcel(parcelIn: Parcel): EvreRoControlsParameters {
        // Both reads use this class's class loader and must keep the same order as writeToParcel:
        // identifier first, then device id.
        val identifier = parcelIn.readParcelable<EvreRoIdentifier>(
          EvreRoControlsParameters::class.java.classLoader
        )

        val deviceId = parcelIn.readParcelable<NamedDeviceId>(
          EvreRoControlsParameters::class.java.classLoader
        )

        // The non-null assertions throw if either value was written as null.
        return EvreRoControlsParameters(identifier!!, deviceId!!)
      }

      override fun newArray(size: Int): Array<EvreRoControlsParameters?> =
        arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcelableOut: Parcel, flags: Int) {
    parcelableOut.writeParcelable(identifier, flags)
    parcelableOut.writeParcelable(namedDeviceId, flags)
  }
}
