/*
 * EvreRoBluetoothException subtype passing null for both superclass arguments; its protected
 * constructor limits creation to this package.
 */
package com.pelrano.selterix.libs.evrero.blesdk.exception;

public final class UnableToConnectException extends EvreRoBluetoothException {
    protected UnableToConnectException() {
        super(null, null);
    }
}
