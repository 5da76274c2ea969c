package manuals.list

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
    data object Idle : ManualsListState

    /**
     * List is requested, waiting for content.
     *
     */
    data object Loading : ManualsListState

    /**
     * List content received, ready to use.
     *
     * @property[sectionsOfProducts] — products grouped by section
     *
     */
    data class Loaded(
        val sectionsOfProducts: ImmutableMap<SectionTypeUi, List<ManualUiState>>,
    ) : ManualsListState

    /**
     * List wasn't loaded.
     *
     */
    data object Error : ManualsListState

}
