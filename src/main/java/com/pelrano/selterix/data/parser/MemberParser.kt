/*
 * Maps GraphQL family members to UI Member objects, one at a time or as an ordered list.
 */
package com.pelrano.selterix.data.parser

import graphql.FamilyData
import com.pelrano.selterix.data.model.ui.Member
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MemberParser @Inject constructor() {

    fun from(member: List<FamilyData.Member>): List<Member> {
        return member.map { from(it) }
    }

    /**
     * The given name, family name and email are all read from the nested name() object, while
     * userId comes from the member's own id.
     */
    fun from(member: FamilyData.Member): Member {
        return Member(
            givenName = member.name().givenName(),
            familyName = member.name().familyName(),
            email = member.name().email(),
            userId = member.id(),
            isAdmin = member.isAdmin(),
            relationshipToDependant = member.relationshipToDependant(),
        )
    }
}
