/*
 * Groups a vendor's slug and name with its list of products.
 */
package productselection


data class ProductSelectionVendor(
  val slug: String,
  val name: String,
  val products: List<ProductSelectionProduct>
)
