/*
 * Pairs a document URL with a version hash, and equality compares both.
 */
package com.pelrano.selterix.data.model.response

data class ProductDocument(
    val url: String,
    val versionHash: String,
)
