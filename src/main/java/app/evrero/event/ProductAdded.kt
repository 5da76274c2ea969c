/*
 * Tracking payload reporting that a product was added, carrying its display name and slug. Both
 * values go into the event parameters and both decide equality and hashing.
 */
package app.evrero.event

import app.soothing.mode.ProductSlug
import tracking2.EventPayload

class ProductAdded(
  private val productName: String,
  private val productSlug: ProductSlug,
) : EventPayload {
  override val eventName: String get() = "product added"

  /**
   * The name is sent under car_seat_model and the slug's string value under car_seat_id; the map
   * is rebuilt on every access.
   */
  override val params: Map<String, String> get() =
    mapOf(
      "car_seat_model" to productName,
      "car_seat_id" to productSlug.value,
    )

  override fun equals(
    other: Any?,
  ): Boolean {
    when {
      this === other -> return true
      other !is ProductAdded -> return false

      productName != other.productName -> return false
      productSlug != other.productSlug -> return false
    }

    return true
  }

  /**
   * Combines name then slug with the 31-multiplier scheme, matching the two fields equals
   * compares.
   */
  override fun hashCode(): Int {
    var result = productName.hashCode()
    result = 31 * result + productSlug.hashCode()
    return result
  }

  override fun toString(): String =
    "ProductAdded(" +
        "productName=$productName, " +
        "productSlug=$productSlug" +
        ")"
}
