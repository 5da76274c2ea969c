/*
 * Points to a product document by URL, with a hash that identifies its version.
 */
package com.pelrano.selterix.data.model.db.product

data class ProductDocumentEntity(
    val url: String,
    val versionHash: String,
)
