/*
 * EvreRoBluetoothException subtype with a fixed message reporting that Bluetooth is not available.
 */
package com.pelrano.selterix.libs.evrero.blesdk.exception;

public final class BluetoothNotAvailableException extends EvreRoBluetoothException {
    public BluetoothNotAvailableException() {
        super("Bluetooth is not available.");
    }
}
