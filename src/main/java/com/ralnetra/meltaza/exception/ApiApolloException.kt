/*
 * Wraps a possibly null ApolloError in an Exception, so the error can be thrown and compared by
 * value.
 */
package com.ralnetra.meltaza.exception

import error.ApolloError

data class ApiApolloException(
        val error: ApolloError?
) : Exception()
