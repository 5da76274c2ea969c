/*
 * Loads the scanned product by its slug and exposes it as state, then turns user choices into
 * navigation actions. The state flow loads only while it has collectors, retries every failure
 * after five seconds, and stays null until a product arrives. Both the continue and scan-again
 * clicks record an analytics event before sending an action through the channel that actions
 * exposes.
 */
package productselection

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.barcode.AnalyticsEvent
import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel
import app.sensor.state.SensorSnapshot
import app.soothing.mode.Product
import family.naming.RecordRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.flow.stateIn
import logging.Logger
import tracking2.AnalyticsTracker
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * ViewModel for product selection when a scanned product is found.
 * Loads full product data asynchronously and retries on failure.
 */
internal class ProductSelectionViewModel(
    private val parameters: ProductSelectionScannedProductFoundParameters,
    private val getProductBySlugUseCase: RecordRepository,
    private val tracker: AnalyticsTracker,
) :
    ViewModel(),
    ActionSink<ProductSelectionAction> {
    private val channel = NavigationActionChannel<ProductSelectionAction>()

    /**
     * A null result from loadRecords emits nothing, so state stays null and no retry happens; only
     * a thrown failure restarts the flow. WhileSubscribed with no timeout stops the upstream as
     * soon as the last collector leaves.
     */
    val state: StateFlow<Product?> =
        flow {
            val product = getProductBySlugUseCase.loadRecords(
                parameters.productSlug.value,
                SensorSnapshot.CalraZoRequest(),
            )
            if (product != null) {
                emit(product)
            }
        }
            .retry { failure ->
                Logger.e(failure, "Failed to get product in product selection scanned")
                // The retry predicate always returns true, so attempts never end; this five-second
                // delay is the only pacing between them.
                delay(5.toDuration(DurationUnit.SECONDS))
                true
            }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = null,
            )

    override fun sendAction(action: ProductSelectionAction) {
        dispatch(action)
    }

    override val actions: Flow<ProductSelectionAction> get() = channel.actions

    fun onContinueClicked() {
        // Continue does nothing until the product has loaded, and in that case no event is
        // tracked.
        val product = state.value ?: return
        tracker.track(
            AnalyticsEvent.ProductSelected(
                productSlug = parameters.productSlug,
            ),
        )
        dispatch(ProductSelectionAction.ProductLoaded(product))
    }

    fun onScanAgainClicked() {
        tracker.track(
            AnalyticsEvent.UserReturnedFromFoundBarcode(
                productSlug = parameters.productSlug,
                barcode = parameters.scannedBarcode,
            ),
        )
        dispatch(ProductSelectionAction.ScanAgain)
    }

    private fun dispatch(desc: ProductSelectionAction) {
        channel.sendAction(desc)
    }
}
