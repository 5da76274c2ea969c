package family.invitation

import family.FamilyRelationship

/**
 * What the family member invitation form sends: its field edits and submit, and Completed once the
 * invitation went out.
 */
interface FamilyMemberInvitationAction {
    data class FirstNameChanged(val value: String) : FamilyMemberInvitationAction

    data class LastNameChanged(val value: String) : FamilyMemberInvitationAction

    data class EmailChanged(val value: String) : FamilyMemberInvitationAction

    data class RelationshipChanged(val value: FamilyRelationship) : FamilyMemberInvitationAction

    data object Submit : FamilyMemberInvitationAction

    data object Completed : FamilyMemberInvitationAction
}
