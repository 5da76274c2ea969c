/*
 * Read failure naming the device's MAC address, with an optional cause.
 */
package com.pelrano.selterix.feature.evrero.blesdk.exception

class UnableToReadException(
    macAddress: String,
    cause: Throwable? = null,
) : EvreRoBluetoothException("Unable to read from $macAddress.", cause)
