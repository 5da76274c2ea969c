package deeplink

import app.tracking.TrackedEvent

/**
 * The source parameter sends the target's value; for example, PRODUCT_DETAIL sends
 * "product-detail".
 */
class RegisterProductLink(
  private val source: RegisterProductTarget
) : TrackedEvent() {
  override val linkName: String = "link register product"

  enum class RegisterProductTarget(
    internal val value: String
  ) {
    SETTINGS("settings"),
    PRODUCT_DETAIL("product-detail")
  }

  override val parameters: Map<String, String> = mapOf(
    "source" to source.value
  )
}
