package com.pelrano.selterix.data.exception

import apierror.ErrorType

/**
 * Exception of a failed API call.
 *
 * [errors] holds the errors of the failed call, if any.
 */
class ApiCallException(
    override val message: String,
    private val errors: List<ApiError>? = null
) :
    Exception(message) {

    /**
     * Matches each error's type string against type.code; false when errors is null or empty.
     */
    fun containsErrorType(type: ErrorType): Boolean =
        errors?.any { it.type == type.code } ?: false

    data class ApiError(val message: String, val type: String?) {
        override fun toString(): String = "Error(message=$message, type=$type)"
    }
}
