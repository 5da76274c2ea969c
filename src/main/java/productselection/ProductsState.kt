package productselection

import kotlinx.collections.immutable.ImmutableList
import app.soothing.mode.Product

/**
 * Only Loaded carries products; Loading and LoadingError carry no data.
 */
internal sealed interface ProductsState {
  data object Loading: ProductsState

  data object LoadingError: ProductsState

  data class Loaded(
    val allProducts: ImmutableList<Product>,
    val carSeats: ImmutableList<Product>,
    val homeGoods: ImmutableList<Product>
  ): ProductsState
}
