/*
 * Tracks the "link eshop" event, sending where the link came from as the source parameter.
 */
package deeplink

import app.tracking.TrackedEvent

class EshopLink(
  private val source: EshopSource
) : TrackedEvent() {
  override val eventName: String = "link eshop"

  enum class EshopSource(
    internal val value: String
  ) {
    DASHBOARD("dashboard")
  }

  /**
   * Sends the enum's value string, not its name.
   */
  override val params: Map<String, Any?> = mapOf(
    "source" to source.value
  )
}
