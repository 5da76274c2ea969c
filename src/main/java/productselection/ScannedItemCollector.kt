package productselection

import kotlinx.coroutines.flow.FlowCollector
import collections.persistent.e_2

/**
 * Collects scanned items and forwards them to the view model.
 */
private class ScannedItemCollector(
    private val viewModel: ProductSelectionViewModel2,
) : FlowCollector<e_2<BarcodeItem>> {
    override suspend fun emit(value: e_2<BarcodeItem>) {
        // Forwards items one at a time in batch order. An empty batch forwards nothing.
        for (item in value) {
            viewModel.onBarcodeScanned(item)
        }
    }
}
