/*
 * Turns an invite-to-family API response into OK or into an ERROR that carries a message.
 */
package com.pelrano.selterix.data.parser

import resources.AppResources
import network.ApiResponse
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.response.FamilyInvitationResponse
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InviteToFamilyParser @Inject constructor(
    private val res: AppResources,
) {
    fun fromExisting(inviteToExistingFamily: ApiResponse): FamilyInvitationResponse {
        return if (inviteToExistingFamily.hasErrors()) {
            // Takes the first error's message. It falls back to the unknown_error string when the
            // error list is null or empty, or when that message is null.
            FamilyInvitationResponse.ERROR(inviteToExistingFamily.errors()?.firstOrNull()?.message() ?: res.getString(R.string.unknown_error))
        } else {
            FamilyInvitationResponse.OK
        }
    }
}
