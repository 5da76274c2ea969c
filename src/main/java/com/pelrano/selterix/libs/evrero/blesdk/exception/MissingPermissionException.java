/*
 * EvreRoBluetoothException subtype whose fixed message reports missing permissions, with no
 * detail.
 */
package com.pelrano.selterix.libs.evrero.blesdk.exception;

public final class MissingPermissionException extends EvreRoBluetoothException {
    public MissingPermissionException() {
        super("Missing permissions.");
    }
}
