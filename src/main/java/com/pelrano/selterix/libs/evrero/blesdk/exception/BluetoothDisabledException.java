/*
 * EvreRoBluetoothException subtype carrying the fixed message that Bluetooth is disabled.
 */
package com.pelrano.selterix.libs.evrero.blesdk.exception;

public final class BluetoothDisabledException extends EvreRoBluetoothException {
    public BluetoothDisabledException() {
        super("Bluetooth is disabled.");
    }
}
