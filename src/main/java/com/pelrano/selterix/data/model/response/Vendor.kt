/*
 * Holds a vendor's name and slug as strings, compared by value.
 */
package com.pelrano.selterix.data.model.response

data class Vendor(
    val name: String,
    val slug: String,
)
