package com.pelrano.selterix.data.parser

import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.response.DismissChildLeftBehindResponse
import app.graphql.operations.DismissChildLeftBehindMutation
import com.apollographql.apollo.api.ApolloResponse
import app.resources.ResourceProvider

class DismissChildLeftBehindParser(
    private val res: ResourceProvider,
) {
    /**
     * The errors branch is checked first, so when it holds, the first error supplies the message
     * even if an exception is also set.
     */
    fun from(response: ApolloResponse<DismissChildLeftBehindMutation.DismissChildLeftBehindData>): DismissChildLeftBehindResponse {
        return when {
            response.hasErrors() -> {
                val message = response.errors?.firstOrNull()?.message
                    ?: res.getString(R.string.unknown_error)
                // Falls back to the unknown error text when no message is present.
                DismissChildLeftBehindResponse.ERROR(message)
            }
            response.exception != null -> {
                val message = response.exception?.message
                    ?: res.getString(R.string.unknown_error)
                DismissChildLeftBehindResponse.ERROR(message)
            }
            else -> DismissChildLeftBehindResponse.OK
        }
    }
}
