/*
 * Wraps a failed API call, with an optional list of typed errors that callers can query by type.
 */
package com.pelrano.selterix.graphql

import app.graphql.error.ApiErrorType as ErrorType

class ApiCallException(
    message: String?,
    cause: Throwable? = null,
    private val errors: List<ApiCallError>? = null,
) : Exception(message, cause) {

    /**
     * Compares each error's type string with the type's value and returns false when no error list
     * was attached.
     */
    fun hasErrorType(type: ErrorType): Boolean = errors?.any { it.type == type.value } ?: false

    data class ApiCallError(val message: String, val type: String?) {
        override fun toString(): String = "Error(message=$message, type=$type)"
    }
}
