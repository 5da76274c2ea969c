/*
 * Builds the UI Family from GraphQL family data, passing members to MemberParser and invitations
 * to InvitationParser.
 */
package com.pelrano.selterix.data.parser

import graphql.FamilyData
import com.pelrano.selterix.data.model.ui.Family
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FamilyParser @Inject constructor(
    private val memberParser: MemberParser,
    private val invitationParser: InvitationParser,
) {

    fun from(family: FamilyData.Family?): Family {
        // A null family maps to Family.UNSPECIFIED rather than to null, so callers always get a
        // Family.
        return if (family == null) Family.UNSPECIFIED
        else Family(
            members = memberParser.from(family.members()),
            invitations = invitationParser.from(family.invitations()),
            id = family.id(),
        )
    }
}
