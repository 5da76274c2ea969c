/*
 * Wraps a list of Vehicle entries as a single object.
 */
package com.pelrano.selterix.data.model.db

data class Vehicles(
    val vehicles: List<Vehicle>,
)
