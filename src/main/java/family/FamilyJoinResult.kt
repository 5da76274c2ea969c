package family

/**
 * What joining a family with an invitation code gave.
 */
sealed interface FamilyJoinResult {

    data class JoinFamilySuccess(val familyId: FamilyId) : FamilyJoinResult

    sealed interface JoinFamilyError : FamilyJoinResult {
        data object AlreadyMember : JoinFamilyError
        data object ExpiredInvitationCode : JoinFamilyError
        data object InvalidInvitationCode : JoinFamilyError

        /** An error the server gave no type for. */
        data class OtherError(val message: String?) : JoinFamilyError

        /** An error of a type this app does not know. */
        data class UnknownType(val type: String, val message: String?) : JoinFamilyError
    }
}
