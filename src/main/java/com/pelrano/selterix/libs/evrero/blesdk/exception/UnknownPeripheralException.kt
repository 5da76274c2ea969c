/*
 * Raised for an unknown device MAC address; it carries no cause.
 */
package com.pelrano.selterix.libs.evrero.blesdk.exception

class UnknownPeripheralException(macAddress: String) :
    EvreRoBluetoothException("Device $macAddress is unknown.")
