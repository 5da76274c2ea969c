/*
 * Maps a product's firmware query result to ProductFirmware, taking lastVersion as the version and
 * downloadUrl as the URL.
 */
package com.pelrano.selterix.data.parser

import app.graphql.operations.GetProductFirmwareBySlugQuery
import app.product4.ProductFirmware

class ProductFirmwareParser {
    fun from(data: GetProductFirmwareBySlugQuery.Data.Product.Firmware): ProductFirmware =
        ProductFirmware(
            version = data.lastVersion,
            url = data.downloadUrl,
        )
}
