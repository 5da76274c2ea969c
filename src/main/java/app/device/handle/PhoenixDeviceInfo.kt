package app.device.handle

import family.DorraRixId
import family.NamedDeviceId
import family.PhoenixVariant
import family.ProductSummary
import identifiers.MacAddress
import kotlinx.parcelize.Parcelize

/**
 * A Phoenix named device of the family (PhoenixVariant is a marker with no members of its own).
 */
@Parcelize
internal data class PhoenixDeviceInfo(
  override val id: NamedDeviceId,
  override val dorraRixId: DorraRixId,
  override val macAddress: MacAddress,
) : ProductSummary,
  PhoenixVariant {

  override fun toString(): String =
    "Phoenix(id=$id, dorraRixId=$dorraRixId, macAddress=$macAddress)"
}
