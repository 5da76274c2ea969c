/*
 * Carries an API error message; as a data class, two instances with equal messages compare equal.
 */
package com.pelrano.selterix.data.exception

internal data class ApiException(override val message: String) : Exception(message)
