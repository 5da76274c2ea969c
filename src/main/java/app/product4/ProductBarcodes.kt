/*
 * Pairs a product slug with its list of barcode strings.
 */
package app.product4

import app.soothing.mode.ProductSlug

data class ProductBarcodes(
    val productSlug: ProductSlug,
    val barcodes: List<String>
)
