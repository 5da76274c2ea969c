/*
 * Lists the actions the scan screen can receive. Every action except SelectProduct is a data
 * object without data, and SelectProduct carries the chosen product's slug.
 */
package app.barcode

import app.soothing.mode.ProductSlug

/**
 * Not sealed, so a when over these actions needs an else branch.
 */
interface ScanScreenAction {
    data object ReloadProductList : ScanScreenAction
    data object OpenBarcodeScanner : ScanScreenAction
    data object CloseBarcodeScanner : ScanScreenAction
    data object Skip : ScanScreenAction
    data object GoBack : ScanScreenAction
    data object GoAddObd : ScanScreenAction
    data class SelectProduct(val productSlug: ProductSlug) : ScanScreenAction
    data object DismissProductNotFound : ScanScreenAction
    data object DismissScannedNotFoundDialog : ScanScreenAction
}
