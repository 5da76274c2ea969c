/*
 * Sealed base of Bluetooth errors; the message is required and the cause optional.
 */
package com.pelrano.selterix.feature.evrero.blesdk.exception

sealed class EvreRoBluetoothException(
    override val message: String,
    override val cause: Throwable? = null,
) : Exception()
