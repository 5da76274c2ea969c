/*
 * Same three-case shape as registration, so a when expression can cover every outcome without
 * else.
 */
package com.pelrano.selterix.data.model.response

sealed class UnregisterDeviceResponse {
    data class OK(val success: Boolean) : UnregisterDeviceResponse()
    data class ERROR(val error: String) : UnregisterDeviceResponse()
    object SKIPPED : UnregisterDeviceResponse()
}
