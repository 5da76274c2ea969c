package productselection

import app.soothing.mode.Product

/** What the scanned-product screen does next: go on with the loaded product or scan again. */
sealed interface ProductSelectionAction {
    data class ProductLoaded(val product: Product) : ProductSelectionAction
    data object ScanAgain : ProductSelectionAction
}
