/*
 * Converts GraphQL family invitations into UI Invitation objects, one at a time or as a list.
 */
package com.pelrano.selterix.data.parser

import graphql.FamilyData
import com.pelrano.selterix.data.model.ui.Invitation
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class InvitationParser @Inject constructor() {

    /**
     * Keeps the input's order and size, and an empty list gives an empty list. Each element goes
     * through the single-item overload below.
     */
    fun from(invitations: List<FamilyData.Invitation>): List<Invitation> {
        return invitations.map { from(it) }
    }

    fun from(invitation: FamilyData.Invitation): Invitation {
        return Invitation(
            familyName = invitation.familyName(),
            givenName = invitation.givenName(),
            id = invitation.id(),
            email = invitation.email(),
            relationshipToDependant = invitation.relationshipToDependant(),
        )
    }
}
