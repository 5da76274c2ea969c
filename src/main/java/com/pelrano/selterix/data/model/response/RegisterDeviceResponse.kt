/*
 * Sealed result with three cases: OK with a flag, ERROR with text, or SKIPPED with no data.
 */
package com.pelrano.selterix.data.model.response

sealed class RegisterDeviceResponse {
    data class OK(val success: Boolean) : RegisterDeviceResponse()
    data class ERROR(val error: String) : RegisterDeviceResponse()
    object SKIPPED : RegisterDeviceResponse()
}
