/*
 * Builds the state of a manual product list: each cache strategy starts three product sources,
 * which are combined, sorted into category sections and mapped to loading, loaded or error states.
 * The first strategy and later refresh() calls both enter through refreshSignal, and a new
 * strategy cancels any load still running. Product taps go out separately, through sendAction, on
 * the navigation channel exposed as actions.
 */
package manuals.list

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.sensor.state.CacheStrategy
import app.mapping.HomeGoodsProductsFlow
import app.mapping.ResultFactory
import result.LoadResult
import result.asResult
import app.data.remote.RemoteQuery
import extension.delayMatching
import kotlinx.coroutines.channels.Channel
import family.DorraRixBase
import family.ProductSelection
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import logging.Logger
import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel
import app.soothing.mode.Product
import app.soothing.mode.ProductSlug
import app.soothing.mode.hasCarSeat
import app.soothing.mode.hasHomegoods
import app.soothing.mode.hasLocationInfo
import family.products.usecase.GetFamilyProductsUseFlowUseCase

class ProductListViewModel(
    private val getProductsByUserCountryCodeWithManualFlowUseCase: HomeGoodsProductsFlow,
    private val getFamilyProductsFlowUseCase: GetFamilyProductsUseFlowUseCase,
    private val getAllIxtaRenFlowUseCase: RemoteQuery,
    private val getRemoteConfigHomeGoodsEnabledUseCase: ResultFactory,
) : ViewModel(), ActionSink<ManualSelectionEvent> {
    private val navigationActionChannel = NavigationActionChannel<ManualSelectionEvent>()
    /**
     * A rendezvous channel, so the send in refresh() suspends until the state pipeline receives
     * it, and that happens only once state has a collector.
     */
    private val refreshSignal = Channel<CacheStrategy>()

    /**
     * Holds IdleState until the first collector; SharingStarted.Lazily then keeps the upstream
     * running for the life of viewModelScope.
     */
    val state: StateFlow<ManualsListState>

    init {
        // Emitted on start so the first load runs without waiting for a refresh
        val initialStrategy = CacheStrategy.create(true)
        // transformLatest cancels the previous products flow on each new strategy, so only the
        // newest load reaches the state.
        state =
            refreshSignal
                .receiveAsFlow()
                .onStart { emit(initialStrategy) }
                .transformLatest { strategy ->
                    emitAll(createProductsFlow(strategy).asResult())
                }.map { result ->
                    when (result) {
                        LoadResult.Loading -> ManualsListState.LoadingState
                        is LoadResult.Success -> ManualsListState.LoadedState(result.data.toPersistentMap())
                        is LoadResult.Error -> {
                            Logger.error("Error fetching manuals: ${result.error}")
                            ManualsListState.ErrorState
                        }
                    }
                }.delayMatching(100.milliseconds) { it is ManualsListState.LoadingState }
                .stateIn(
                    scope = viewModelScope,
                    started = SharingStarted.Lazily,
                    initialValue = ManualsListState.IdleState,
                )
    }

    /**
     * distinctBy keeps the first product for each slug and drops later ones.
     */
    private fun distinctByModel(list: List<Product>): List<Product> =
        list.distinctBy { it.slug }

    // Everything that's in [list] but NOT in [slugs]
    private fun excludeModels(
        list: List<Product>,
        slugs: List<ProductSlug>,
    ): List<Product> =
        list.filterNot { it.slug in slugs }

    /**
     * combine emits only after all three sources have emitted once, then rebuilds the sections
     * whenever any of them emits again.
     */
    private fun createProductsFlow(strategy: CacheStrategy): Flow<Map<ProductCategory, List<Product>>> =
        combine(
            getProductsByUserCountryCodeWithManualFlowUseCase.observeProducts(
                cacheStrategy = strategy,
                filters = listOf("car_seat", "homegoods", "accessories"),
            ),
            getFamilyProductsFlowUseCase(
                cacheStrategy = strategy,
            ),
            getAllIxtaRenFlowUseCase.query(
                cacheStrategy = strategy,
            ),
        ) { products, productSelection, devices ->
            buildSections(products, productSelection, devices)
        }

    private suspend fun buildSections(
        products: List<Product>,
        productSelection: List<ProductSelection>,
        devices: List<DorraRixBase>,
    ): Map<ProductCategory, List<Product>> {
        // A failing config call is logged and read as disabled, so it hides the home section
        // instead of failing the whole list.
        val isHomegoodsRemoteConfigEnabled =
            try {
                getRemoteConfigHomeGoodsEnabledUseCase.create()
            } catch (e: Exception) {
                Logger.e(e, "Error fetching remote config for Homegoods")
                false
            }

        // Only selections whose dorraRixId matches a named device are kept, and only products
        // with location info, deduplicated by slug.
        val familyProducts =
            productSelection
                .filter { prod ->
                    devices.any { it.dorraRixId == prod.id }
                }.map { it.product }
                .filter { it.hasLocationInfo() }
                .let { distinctByModel(it) }

        // These slugs are removed from every section below.
        val manualModels = familyProducts.map { it.slug }

        // Both lists are filtered from the full product list, not from each other, so a brand
        // product with a selterix slug is in both.
        val brandProducts = excludeModels(products.filter(::isBrandProduct), manualModels)
        val selteRixProducts = excludeModels(products.filter(::isSelteRix), manualModels)
        val homegoodsProducts = brandProducts.filter { it.hasHomegoods() }
        // A product that is both homegoods and car seat appears in both sections. Example: brand
        // items A (homegoods), B (car seat, slug containing sensor-safe) and C (neither) give HOME
        // [A], SENSOR_SAFE [B] and OTHERS [C], with no car seat section.
        val carSeatProducts = brandProducts.filter { it.hasCarSeat() && !isSelteRix(it) }
        // Brand products that fall into none of the sections above
        val others = brandProducts - selteRixProducts.toSet() - homegoodsProducts.toSet() - carSeatProducts.toSet()

        // buildMap keeps insertion order, so sections appear in the order written here.
        return buildMap {
            putIfNotEmpty(ProductCategory.YOUR_PRODUCTS, familyProducts)
            // others already excludes homegoods products, so when this is false those products
            // appear in no section.
            if (isHomegoodsRemoteConfigEnabled) {
                putIfNotEmpty(ProductCategory.HOME_PRODUCTS, homegoodsProducts)
            }
            putIfNotEmpty(ProductCategory.SENSOR_SAFE, selteRixProducts)
            putIfNotEmpty(ProductCategory.CAR_SEAT_PRODUCTS, carSeatProducts)
            putIfNotEmpty(ProductCategory.OTHERS, others)
        }
    }

    /**
     * The match is a case-insensitive substring test, so a slug containing either marker anywhere
     * counts.
     */
    private fun isSelteRix(product: Product): Boolean =
        product.slug.value.contains("selterix", ignoreCase = true) ||
            product.slug.value.contains("sensor-safe", ignoreCase = true)

    /**
     * The vendor check is an exact, case-sensitive match; products from other vendors can only
     * appear through isSelteRix.
     */
    private fun isBrandProduct(product: Product): Boolean =
        product.vendor.slug == "evenflo"

    private fun MutableMap<ProductCategory, List<Product>>.putIfNotEmpty(
        key: ProductCategory,
        products: List<Product>,
    ) {
        if (products.isNotEmpty()) this[key] = products
    }

    override val actions: Flow<ManualSelectionEvent> get() = navigationActionChannel.actions

    fun selectProduct(product: Product) {
        sendAction(ManualSelectionEvent.Selected(product.slug))
    }

    fun refresh() {
        viewModelScope.launch {
            // Refreshes always use RemoteOnly, while the first load uses the strategy built in
            // init.
            refreshSignal.send(CacheStrategy.RemoteOnly)
        }
    }

    override fun sendAction(action: ManualSelectionEvent) {
        navigationActionChannel.sendAction(action)
    }
}
