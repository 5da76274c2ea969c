/*
 * Serializable wrapper whose required data field holds the car brand payload.
 */
package com.pelrano.selterix.data.model.json

import kotlinx.serialization.Serializable

@Serializable
data class Manufacturers(
    val data: ManufacturersData,
)
