/*
 * Pairs a server error key with its localized, user-facing description.
 */
package api

data class ApiError(val error: String, val errorDescription: String)
