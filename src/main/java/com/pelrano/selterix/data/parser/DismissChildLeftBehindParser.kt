package com.pelrano.selterix.data.parser

import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.response.DismissChildLeftBehindResponse
import r4.e_2
import app.resources.ResourceProvider

class DismissChildLeftBehindParser(
    private val res: ResourceProvider,
) {
    /**
     * The a() branch is checked first, so when it holds, the first entry of d supplies the message
     * even if e is also set.
     */
    fun from(response: e_2): DismissChildLeftBehindResponse {
        return when {
            response.a() -> {
                val message = response.d?.firstOrNull()?.b()
                    ?: res.getString(R.string.unknown_error)
                // Falls back to the unknown error text when no message is present.
                DismissChildLeftBehindResponse.ERROR(message)
            }
            response.e != null -> {
                val message = response.e?.message
                    ?: res.getString(R.string.unknown_error)
                DismissChildLeftBehindResponse.ERROR(message)
            }
            else -> DismissChildLeftBehindResponse.OK
        }
    }
}
