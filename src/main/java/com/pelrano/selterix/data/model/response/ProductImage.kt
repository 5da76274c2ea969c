/*
 * Holds five image URL variants that share one version hash, compared by value.
 */
package com.pelrano.selterix.data.model.response

data class ProductImage(
    val url152: String,
    val url304: String,
    val url350: String,
    val url456: String,
    val url700: String,
    val versionHash: String
)
