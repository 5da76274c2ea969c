package app.dorrarix

import android.os.Parcelable
import family.DorraRixId
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code, so DorraRixId must itself be parcelable.
 */
@Parcelize
data class SeatProductDetailParameters(
  val dorraRixId: DorraRixId
): Parcelable
