/*
 * Turns an Apollo response into its data or an ApiCallException, and logs any GraphQL errors along
 * the way.
 */
package com.pelrano.selterix.graphql

import com.apollographql.apollo.api.ApolloResponse
import com.apollographql.apollo.api.Error
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.exception.ApolloException
import logging.Logger

fun <D : Operation.Data> ApolloResponse<D>.dataOrThrow(): D {
    val data: D? = this.data
    val exception: ApolloException? = this.exception
    // The order matters: a fetch exception wins first, then data is returned even alongside
    // partial errors, then errors alone are thrown, and a response with neither data nor errors
    // throws a no-data error.
    when {
        exception != null -> throw ApiCallException(null, exception)
        data != null      -> {
            if (hasErrors()) logErrors(this)
            return data
        }

        hasErrors() -> {
            logErrors(this)
            throw errors.toApiCallException()
        }
        else                 -> {
            Logger.logMessage("Expected to receive value for ${operation.name()} but data is null")
            throw ApiCallException("No data received for ${operation.name()}")
        }
    }
}

private fun logErrors(response: ApolloResponse<*>) {
    val operationName = response.operation.name()
    val dataText = if (response.data != null) "data along with " else ""
    val errorText = response.errors?.joinToString(", ") { it.message }
    Logger.logMessage("Apollo operation $operationName returned ${dataText}errors: $errorText")
}

/**
 * Each error keeps its message and the string stored under the extensions key "type", or null if
 * that key is missing or not a string; errors "A" and "B" give the message "A\nB".
 */
private fun List<Error>?.toApiCallException(): ApiCallException {
    if (isNullOrEmpty()) return ApiCallException("No errors received")

    val apiCallErrors = map {
        it.path
        val errorType = it.extensions?.get("type") as? String
        ApiCallException.ApiCallError(it.message, errorType)
    }

    return ApiCallException(joinToString("\n") { it.message }, null, apiCallErrors)
}
