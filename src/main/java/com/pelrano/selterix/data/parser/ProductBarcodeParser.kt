/*
 * Maps a product query result to ProductBarcodes, wrapping the slug in ProductSlug and keeping the
 * barcode strings in query order.
 */
package com.pelrano.selterix.data.parser

import app.soothing.mode.ProductSlug
import app.graphql.operations.GetAllProductBarcodesQuery
import app.product4.ProductBarcodes

class ProductBarcodeParser {
    fun from(data: GetAllProductBarcodesQuery.Data.Product): ProductBarcodes = ProductBarcodes(
        productSlug = ProductSlug(data.slug),
        barcodes = data.barcodes.map { it.barcode }
    )
}
