/*
 * Holds a vehicle's make, model and year; id defaults to 0.
 */
package com.pelrano.selterix.data.model.db

data class Vehicle(
    val id: Int = 0,
    val make: String,
    val model: String,              // Model
    val year: String,               // Rok výroby
)
