/*
 * Tracking payload reporting that a soothing handle was added, keyed only by its MAC address,
 * which also alone drives equals and hashCode.
 */
package app.evrero.event

import identifiers.MacAddress
import tracking2.EventPayload

class EvreRoAdded(
  private val macAddress: MacAddress,
) : EventPayload {
  override val eventName: String get() = "soothing handle added"

  /**
   * Built fresh on each read: a single "mac" entry holding the address's string value.
   */
  override val params: Map<String, String> get() =
    mapOf(
      "mac" to macAddress.value,
    )

  override fun equals(
    other: Any?,
  ): Boolean {
    when {
      this === other -> return true
      other !is EvreRoAdded -> return false

      macAddress != other.macAddress -> return false
    }

    return true
  }

  override fun hashCode(): Int =
    macAddress.hashCode()

  override fun toString(): String =
    "EvreRoAdded(" +
        "macAddress=$macAddress" +
        ")"
}
