/*
 * Error for an unknown device MAC address; it never carries a cause.
 */
package com.pelrano.selterix.feature.evrero.blesdk.exception

class UnknownPeripheralException(macAddress: String) :
    EvreRoBluetoothException("Device $macAddress is unknown.")
