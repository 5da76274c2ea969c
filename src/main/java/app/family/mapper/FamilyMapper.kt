package app.family.mapper

import app.family.model.FamilyInvitationEntity
import app.family.model.FamilyMemberEntity
import app.graphql.operations.MyFamilyMembershipsQuery
import family.AccountProfile
import family.DependantProfile
import family.FamilyId
import family.FamilyInvitationId
import family.model.Family

/**
 * The family as the signed-in account sees it: its members other than the account itself, and
 * its pending invitations. Null when there is no family.
 */
fun MyFamilyMembershipsQuery.Data.MyFamilyMembership.Family?.toFamily(accountEmail: String): Family? =
    this?.let { family ->
        Family(
            members = family.members
                .filterNot { it.account.email.equals(accountEmail, ignoreCase = true) }
                .map {
                    // Only members whose email differs from accountEmail, ignoring case, reach
                    // this point. If two members both match the account email, both are dropped.
                    FamilyMemberEntity(
                        id = it.id,
                        givenName = it.account.givenName,
                        familyName = it.account.familyName,
                        email = it.account.email,
                        relationshipToDependant = it.relationshipToDependant.toRelationType(),
                        admin = it.admin,
                    )
                },
            invitations = family.invitations.map {
                // Invitations are not filtered, so an invitation sent to the account's own email
                // is kept.
                FamilyInvitationEntity(
                    id = FamilyInvitationId(it.id),
                    familyName = it.familyName,
                    givenName = it.givenName,
                    email = it.email,
                    relationshipToDependant = it.relationshipToDependant.toRelationType(),
                )
            },
            id = FamilyId(family.id),
        )
    }

/**
 * Returns the same object when it already is a FamilyMemberEntity. Otherwise it copies the six
 * profile fields into a new entity.
 */
fun AccountProfile.toUser(): FamilyMemberEntity =
    this as? FamilyMemberEntity
        ?: FamilyMemberEntity(id, givenName, familyName, email, relationshipToDependant, admin)

/**
 * The constructor takes familyName before givenName, which is the reverse of the
 * FamilyMemberEntity order above.
 */
fun DependantProfile.toDomainMember(): FamilyInvitationEntity =
    this as? FamilyInvitationEntity
        ?: FamilyInvitationEntity(id, familyName, givenName, email, relationshipToDependant)
