package com.ralnetra.meltaza.exception

import api.ApiError

/**
 * Exception that carries an [ApiError].
 */
class ApiException(val apiError: ApiError) : Exception() {
    /**
     * No message is passed to Exception, so this text is where the carried error shows.
     */
    override fun toString(): String {
        return "ApiException($apiError})"
    }
}
