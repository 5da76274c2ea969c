/*
 * Tracks the "link register product" event, sending the chosen target's string as the source
 * parameter.
 */
package deeplink

import app.tracking.TrackedEvent

class RegisterProductLink(
  private val source: RegisterProductTarget
) : TrackedEvent() {
  override val eventName: String = "link register product"

  enum class RegisterProductTarget(
    internal val value: String
  ) {
    SETTINGS("settings"),
    PRODUCT_DETAIL("product-detail")
  }

  /**
   * Sends the value string, such as "product-detail", rather than the enum name.
   */
  override val params: Map<String, Any?> = mapOf(
    "source" to source.value
  )
}
