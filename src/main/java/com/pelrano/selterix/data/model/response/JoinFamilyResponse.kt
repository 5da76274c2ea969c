/*
 * Joining a family gives either the joined familyId or an error type.
 */
package com.pelrano.selterix.data.model.response

sealed class JoinFamilyResponse {
    data class OK(val familyId: String) : JoinFamilyResponse()
    data class ERROR(val type: String?) : JoinFamilyResponse()
}
