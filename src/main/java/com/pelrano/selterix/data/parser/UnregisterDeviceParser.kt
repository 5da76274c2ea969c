/*
 * Turns an unregister-device API response into ERROR, using the first error's message or the
 * unknown_error string, or into OK carrying the success flag.
 */
package com.pelrano.selterix.data.parser

import resources.AppResources
import network.ApiResponse
import graphql.UnregisterDeviceData
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.response.UnregisterDeviceResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UnregisterDeviceParser @Inject constructor(
    private val res: AppResources,
) {

    fun from(response: ApiResponse): UnregisterDeviceResponse {
        return if (response.hasErrors()) {
            UnregisterDeviceResponse.ERROR(response.errors()?.firstOrNull()?.message() ?: res.getString(R.string.unknown_error))
        } else {
            // Missing data or a null success field gives OK(false), so OK alone does not mean the
            // device was removed.
            val payload = response.data() as UnregisterDeviceData.Result?
            UnregisterDeviceResponse.OK(payload?.success() ?: false)
        }
    }
}
