/*
 * Immutable value tying an OBD MAC and a car VIN to a connection flag.
 */
package com.pelrano.selterix.data.model.internal

data class CarConnectionStatus(
    val obdMac: String,
    val carVin: String,
    val isConnected: Boolean,
)
