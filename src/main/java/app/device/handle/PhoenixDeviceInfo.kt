package app.device.handle

import family.DorraRixId
import family.NamedDeviceId
import family.PhoenixVariant
import family.ProductSummary
import identifiers.MacAddress
import kotlinx.parcelize.Parcelize

/**
 * PhoenixVariant members are delegated to the single PhoenixDevice object, so every instance
 * shares them.
 */
@Parcelize
internal data class PhoenixDeviceInfo(
  override val id: NamedDeviceId,
  override val dorraRixId: DorraRixId,
  override val macAddress: MacAddress,
) : ProductSummary,
  PhoenixVariant by NamedDevice.PhoenixDevice {

  override fun toString(): String =
    "Phoenix(id=$id, dorraRixId=$dorraRixId, macAddress=$macAddress)"
}
