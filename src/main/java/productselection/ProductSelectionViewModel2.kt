/*
 * Drives a product-selection screen by loading addable products and keeping a flat copy for
 * lookups. It publishes per-brand groupings (all products, car seats, home goods) through
 * productsFlow. Barcode scans and slug picks are matched against that flat copy. A match updates
 * selectionFlow and emits ScanEvents through the action channel, while a scan that finds nothing
 * sets NoMatch. Sheet visibility is held in boolean state flows toggled by UI calls.
 * hasWarningsFlow maps settings state to whether any registered device is one of two view types.
 * Scans and slug picks can only match once a load has filled allProductsFlat, which starts empty.
 */
package productselection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.alarm.view.SS2CalraZoView
import app.alarm.view.SS2DongleView
import app.alarm.view.StateView
import app.barcode.AnalyticsEvent
import app.image.pickClosestUrl
import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel
import app.product2.ProductLoader
import identifiers.ImageSize
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import aldedex.ReadinessChecker
import selterix.state.ObserveSettingsStateUseCase
import app.soothing.mode.ProductSlug
import timber.log.Timber
import tracking2.AnalyticsTracker
import java.util.concurrent.atomic.AtomicBoolean

class ProductSelectionViewModel2(
    private val getAddableProductsForAccountCountryUseCase: ProductLoader,
    private val selteRixCanCommunicateWithDeviceUseCase: ReadinessChecker,
    selteRixObserveStateViewUseCase: ObserveSettingsStateUseCase,
    private val tracker: AnalyticsTracker
) : ViewModel(), ActionSink<ScanEvent> {

    /**
     * Backs both actions and sendAction, so every ScanEvent leaving this view model passes through
     * it.
     */
    private val actionChannel = NavigationActionChannel<ScanEvent>()

    // UI state for products grouped by category
    private val _productsFlow = MutableStateFlow<ProductsState>(ProductsState.Loading)
    val productsFlow: StateFlow<ProductsState> = _productsFlow.asStateFlow()

    // Barcode scan selection state
    private val _selectionFlow = MutableStateFlow<SeatRegistration?>(null)
    val selectionFlow: StateFlow<SeatRegistration?> = _selectionFlow.asStateFlow()

    // Bottom sheet state
    private val _bottomSheetVisibleStateFlow = MutableStateFlow(false)
    val bottomSheetVisibleFlow: StateFlow<Boolean> = _bottomSheetVisibleStateFlow.asStateFlow()

    // Filter sheet state
    private val _filterSheetVisibleStateFlow = MutableStateFlow(false)
    val filterSheetVisibleFlow: StateFlow<Boolean> = _filterSheetVisibleStateFlow.asStateFlow()

    /**
     * Shared eagerly in viewModelScope, so it collects from construction until the view model is
     * cleared; it reads false until the first state arrives.
     */
    val hasWarningsFlow: StateFlow<Boolean> =
        ProductWarningFlow(
            selteRixObserveStateViewUseCase
                .observeState(false)
        )
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false,
        )

    /**
     * Flipped by the first loadProductsOnce call and never reset, so later calls do nothing even
     * if that load failed; reloadIfNeeded is the path that loads again.
     */
    private val loadStarted = AtomicBoolean(false)

    // Keep the full product list in memory for barcode matching
    private val allProductsFlat = MutableStateFlow<List<ProductLoader.ResultProduct>>(emptyList())

    override val actions: Flow<ScanEvent>
        get() = actionChannel.actions

    override fun sendAction(action: ScanEvent) {
        actionChannel.sendAction(action)
    }

    fun onCloseClicked() {
        tracker.track(AnalyticsEvent.UserWithoutProductWhileOnboarding)
        sendAction(ScanEvent.CloseOnUserWithoutProduct)
    }

    /**
     * Skips while the state is Loading, so only Loaded or LoadingError start a new load; the
     * initial state is also Loading, so this does nothing before any load has run.
     */
    fun reloadIfNeeded() {
        if(_productsFlow.value is ProductsState.Loading) {
            return
        }
        loadProducts()
    }

    private fun loadProducts() {
        viewModelScope.launch {
            // Marks the load as in flight, which reloadIfNeeded checks before starting another.
            _productsFlow.value = ProductsState.Loading
            try {
                val result = getAddableProductsForAccountCountryUseCase.loadProducts()

                // Store flat list for barcode lookup
                allProductsFlat.value = result

                // Three views of one result: all products, then only those whose categories
                // contain the exact string given.
                val allProducts = groupProductsByBrand(result)
                val carSeats = groupProductsByBrand(result, category = "car_seat")
                val homeGoods = groupProductsByBrand(result, category = "homegoods")

                _productsFlow.value = ProductsState.Loaded(
                    allProducts = allProducts,
                    carSeats = carSeats,
                    homeGoods = homeGoods
                )
            } catch (e: Exception) {
                // Throws CancellationException if the scope was cancelled, so cancellation is not
                // logged or reported as LoadingError.
                ensureActive()
                Timber.e(e, "Error loading products in ProductSelectionViewModel")
                _productsFlow.value = ProductsState.LoadingError
            }
        }
    }

    fun selectProductBySlug(slug: ProductSlug) {
        viewModelScope.launch {
            // Reads the current snapshot; before a load finishes, or for an unknown slug, nothing
            // is tracked or sent.
            val product = allProductsFlat.value.firstOrNull { it.product.slug == slug }
            if (product != null) {
                tracker.track(AnalyticsEvent.ProductSelected(slug))
                sendAction(ScanEvent.ContinueWithProduct(product.product))
            }
        }
    }

    fun onBarcodeScanned(scannedBarcode: ScannedBarcode) {
        viewModelScope.launch {
            // Takes the digits from either variant; the match below checks only the product's
            // barcode list of the same type.
            val value = when (scannedBarcode) {
                is ScannedBarcode.Ean13 -> scannedBarcode.value
                is ScannedBarcode.Ean8 -> scannedBarcode.value
            }
            // Match by barcode
            val match = allProductsFlat.value.firstOrNull { product ->
                when (scannedBarcode) {
                    is ScannedBarcode.Ean13 -> product.barcodesEan13.any { matchesBarcode(it, value, 13) }
                    is ScannedBarcode.Ean8 -> product.barcodesEan8.any { matchesBarcode(it, value, 8) }
                }
            }

            if (match != null) {
                selectProduct(match, value)
            } else {
                showNoMatch(value)
            }
        }
    }

    /**
     * Stored codes are reduced to digits, then both sides are left-padded with zeros to 13, so
     * stored "0012345" equals scanned "12345". The fallback applies only when the cleaned stored
     * code is shorter than expectedLength and contains the scan minus its first digit: for EAN-8,
     * stored "2345678" and scanned "12345678" match.
     */
    private fun matchesBarcode(stored: String, scanned: String, expectedLength: Int): Boolean {
        val cleanStored = stored.filter { it in '0'..'9' }
        val strictEqual = cleanStored.padStart(13, '0') == scanned.padStart(13, '0')
        val fallbackContains = (cleanStored.length < expectedLength) && cleanStored.contains(scanned.drop(1))
        return strictEqual || fallbackContains
    }

    fun loadProductsOnce() {
        // Load products only on the first call
        if(loadStarted.compareAndSet(false, true)) {
            loadProducts()
        }
    }

    /**
     * Tracks the match, publishes it as the current selection, then sends the event carrying the
     * scanned string.
     */
    private fun selectProduct(product: ProductLoader.ResultProduct, scanned: String) {
        tracker.track(AnalyticsEvent.BarcodeMatchedProduct(product.product.slug))
        _selectionFlow.value = SeatRegistration.Selected(product.toProductItem())
        sendAction(ScanEvent.ShowScannedProductFound(product.product, scanned))
    }

    /**
     * Sends no action; only selectionFlow changes, so the screen reacts to NoMatch.
     */
    private fun showNoMatch(scanned: String) {
        tracker.track(AnalyticsEvent.BarcodeScanNotFound(barcode = scanned))

        _selectionFlow.value = SeatRegistration.NoMatch
    }

    /**
     * Uses the main image URL closest to ImageSize.URL350.
     */
    private fun ProductLoader.ResultProduct.toProductItem(): ProductSelectionProduct =
        ProductSelectionProduct(
            slug = this.product.slug,
            name = this.product.name,
            imageUrl = this.product.mainImage.pickClosestUrl(ImageSize.URL350),
        )

    /**
     * A null category keeps every product; otherwise a product is kept only if its categories list
     * contains the string.
     */
    private fun groupProductsByBrand(
        products: List<ProductLoader.ResultProduct>,
        category: String? = null
    ): List<ProductSelectionVendor> {
        val filtered = products.filter { category == null || category in it.categories }

        // groupBy keeps vendors in first-seen order and products in their original order within
        // each vendor.
        return filtered
            .groupBy { it.vendor.slug }
            .map { (_, productList) ->
                val vendor = productList.first().vendor
                ProductSelectionVendor(
                    slug = vendor.slug,
                    name = vendor.name,
                    products = productList.map { it.toProductItem() }
                )
            }
            .sortedWith(
                compareBy<ProductSelectionVendor> { vendor ->
                    when (vendor.slug) {
                        "evenflo" -> 2
                        "cybex" -> 1
                        else -> 0
                    }
                }.reversed()
            )
    }

    /**
     * Opening and closing this sheet are tracked; the filter sheet's toggles are not.
     */
    fun showBottomSheet() {
        tracker.track(AnalyticsEvent.ScanBarcodeClicked)
        _bottomSheetVisibleStateFlow.value = true
    }

    fun showFilterSheet() {
        _filterSheetVisibleStateFlow.value = true
    }

    fun hideBottomSheet() {
        tracker.track(AnalyticsEvent.ScanBarcodeCloseClicked)
        _bottomSheetVisibleStateFlow.value = false
    }

    fun hideFilterSheet() {
        _filterSheetVisibleStateFlow.value = false
    }

    /**
     * Returns to the state before any scan, so neither Selected nor NoMatch is shown.
     */
    fun clearSelection() {
        _selectionFlow.value = null
    }

    /**
     * AddObd carries the negation of isReady, so it is true when the device cannot be reached.
     */
    fun checkCanCommunicateWithDevice() {
        viewModelScope.launch {
            sendAction(
                ScanEvent.AddObd(
                    !selteRixCanCommunicateWithDeviceUseCase.isReady()
                )
            )
        }
    }

    /**
     * Only sends GoBack; no state or analytics change.
     */
    fun onNextClicked() {
        sendAction(ScanEvent.GoBack)
    }

    /**
     * Closes the filter sheet before sending GoToSettings; no filter value is stored here.
     */
    fun applyFilter() {
        _filterSheetVisibleStateFlow.value = false
        sendAction(ScanEvent.GoToSettings)
    }
}

/**
 * Cold flow: each collection subscribes upstream afresh and emits one Boolean per StateView
 * without dropping repeats; stateIn above keeps equal values from reaching collectors twice.
 */
private class ProductWarningFlow(private val upstream: Flow<StateView>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(ProductWarningCollector(collector))
    }

    private class ProductWarningCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<StateView> {
        override suspend fun emit(value: StateView) {
            // False for an empty device list; true as soon as one device is either view type.
            val hasWarnings = value.registeredDevices.any { device ->
                device is SS2DongleView || device is SS2CalraZoView
            }

            downstream.emit(hasWarnings)
        }
    }
}
