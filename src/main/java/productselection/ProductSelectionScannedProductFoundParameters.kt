/*
 * Pairs a product slug with the barcode string that was scanned.
 */
package productselection

import app.soothing.mode.ProductSlug

data class ProductSelectionScannedProductFoundParameters(
    val productSlug: ProductSlug,
    val scannedBarcode: String,
)
