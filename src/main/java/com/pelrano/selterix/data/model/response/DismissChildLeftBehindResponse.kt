/*
 * Outcome of a dismiss request: success, or failure carrying an optional message.
 */
package com.pelrano.selterix.data.model.response

sealed class DismissChildLeftBehindResponse {
    object OK : DismissChildLeftBehindResponse()
    data class ERROR(private val error: String?) : DismissChildLeftBehindResponse()
}
