/*
 * Read failure for a device that names its MAC address and keeps any cause.
 */
package com.pelrano.selterix.libs.evrero.blesdk.exception

class UnableToReadException(macAddress: String, cause: Throwable? = null) :
    EvreRoBluetoothException("Unable to read from $macAddress.", cause)
