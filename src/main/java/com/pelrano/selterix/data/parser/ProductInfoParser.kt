/*
 * Builds a ProductInfo from a GraphQL product, passing the main image and the vendor to their own
 * parsers.
 */
package com.pelrano.selterix.data.parser

import graphql.ApiData
import product.ProductInfo

class ProductInfoParser(
    private val imageResourceParser: ImageResourceParser,
    private val vendorParser: VendorParser,
) {

    /**
     * A product without a vendor throws IllegalArgumentException naming its slug, instead of
     * returning a ProductInfo.
     */
    fun from(product: ApiData.Product): ProductInfo {
        return ProductInfo(
            name = product.name(),
            slug = product.slug(),
            mainImage = imageResourceParser.from(product.mainImage()),
            vendor = product.vendor()?.let { vendorParser.from(it) }
                ?: throw IllegalArgumentException("Vendor of product ${product.slug()} is null"),
        )
    }
}
