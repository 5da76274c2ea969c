/*
 * Serializable payload carrying the brand list under the carBrands key.
 */
package com.pelrano.selterix.data.model.json

import kotlinx.serialization.Serializable

@Serializable
data class ManufacturersData(
    val carBrands: List<Brand>,
)
