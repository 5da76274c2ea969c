package manuals.list

import app.soothing.mode.Product
import kotlinx.collections.immutable.ImmutableMap

/**
 * The list phases form a sealed set, so a when over them needs no else branch; only Loaded carries
 * products.
 */
sealed interface ManualsListState {
    /**
     * List is nor requested either has been already forgotten.
     *
     */
    data object IdleState : ManualsListState

    /**
     * List is requested, waiting for content.
     *
     */
    data object LoadingState : ManualsListState

    /**
     * List content received, ready to use.
     *
     * @property[sections] — products grouped by section
     *
     */
    data class LoadedState(
        val sections: ImmutableMap<ProductCategory, List<Product>>,
    ) : ManualsListState

    /**
     * List wasn't loaded.
     *
     */
    data object ErrorState : ManualsListState

}
