/*
 * Immutable value pairing a product vendor's slug with its name.
 */
package com.pelrano.selterix.data.model.db.product

data class ProductVendorEntity(
    val slug: String,
    val name: String,
)
