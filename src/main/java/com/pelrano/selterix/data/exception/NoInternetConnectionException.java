/*
 * Checked exception with no message, identified only by its type.
 */
package com.pelrano.selterix.data.exception;

public final class NoInternetConnectionException extends Exception {
}
