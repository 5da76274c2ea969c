/*
 * Exception carrying a message and an optional cause, which defaults to null.
 */
package com.pelrano.selterix.ui.base

class UnableToExecuteOperationWithServiceException(
    message: String,
    cause: Throwable? = null
) : Exception(message, cause)
