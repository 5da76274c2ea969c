/*
 * Pairs a Product with an id that defaults to 0.
 */
package com.pelrano.selterix.data.model.db

import com.pelrano.selterix.data.model.response.Product

data class Manual(
    val id: Int = 0,
    val product: Product,
)
