/*
 * Outcome of a family invitation: success, or an error carrying a text.
 */
package com.pelrano.selterix.data.model.response

sealed class FamilyInvitationResponse {
    object OK : FamilyInvitationResponse() // invitation ok
    data class ERROR(private val error: String?) : FamilyInvitationResponse() // invitation error
}
