package productselection

import kotlinx.collections.immutable.ImmutableList
import app.soothing.mode.Product

/**
 * Products listed under one vendor, keyed by slug.
 */
internal data class ProductSelectionVendor(
  val slug: String,
  val name: String,
  val products: ImmutableList<Product>
)
