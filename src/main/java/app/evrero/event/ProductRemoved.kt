/*
 * Tracking payload reporting that a product was removed. Name and slug may each be null, and in
 * the sent parameters a null becomes an empty string. Equality and hashing still tell null apart
 * from present values.
 */
package app.evrero.event

import app.soothing.mode.ProductSlug
import tracking2.EventPayload

class ProductRemoved(
  private val productName: String?,
  private val productSlug: ProductSlug?,
) : EventPayload {
  override val eventName: String get() = "product removed"

  /**
   * Replacing null with an empty string keeps the map's values non-null. Because of this, a
   * missing name or slug cannot be told apart from an empty one in the event.
   */
  override val params: Map<String, String> get() =
    mapOf(
      "car_seat_model" to (productName ?: ""),
      "car_seat_id" to (productSlug?.value ?: ""),
    )

  override fun equals(
    other: Any?,
  ): Boolean {
    when {
      this === other -> return true
      other !is ProductRemoved -> return false

      productName != other.productName -> return false
      // The three slug checks together amount to plain nullable inequality. Two nulls are equal, a
      // null and a value are not, and two values are compared with !=.
      productSlug == null && other.productSlug != null -> return false
      productSlug != null && other.productSlug == null -> return false
      productSlug != null && other.productSlug != null && productSlug != other.productSlug -> return false
    }

    return true
  }

  override fun hashCode(): Int {
    // A null name or slug contributes 0, so two payloads with both fields null hash to 0.
    var result = productName?.hashCode() ?: 0
    result = 31 * result + (productSlug?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
    "ProductRemoved(" +
        "productName=$productName, " +
        "productSlug=${if (productSlug == null) "null" else productSlug.toString()}" +
        ")"
}
