/*
 * Checked exception with a fixed message saying that feedback storage is invalid.
 */
package com.pelrano.selterix.data.exception;

public final class InvalidStorageStateException extends Exception {
    public InvalidStorageStateException() {
        super("Feedback storage is in invalid state.");
    }
}
