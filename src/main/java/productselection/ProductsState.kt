/*
 * Load result for product lists; Loaded keeps all products plus separate car-seat and home-goods
 * lists, each grouped by vendor.
 */
package productselection


sealed interface ProductsState {
  data object Loading: ProductsState

  data object LoadingError: ProductsState

  data class Loaded(
    val allProducts: List<ProductSelectionVendor>,
    val carSeats: List<ProductSelectionVendor>,
    val homeGoods: List<ProductSelectionVendor>
  ): ProductsState
}
