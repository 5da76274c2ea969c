/*
 * Scan result holding a MAC address, with firmware version 0 and auto-connect off by default.
 */
package cz.obtano.bleconnect

data class ScannedDevice(
    val macAddress: String,
    val firmwareVersion: Int = 0,
    val autoConnect: Boolean = false,
)
