/*
 * Holds the immutable form state for inviting a family member: the entered names and email, an
 * optional relationship, a warning flag, and where submission stands.
 */
package family.invitation

import family.FamilyRelationship

data class FamilyMemberInvitationState(
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val relationshipToDependant: FamilyRelationship? = null,
    val showItalyWarning: Boolean = false,
    val processingState: ProcessingState = ProcessingState.Idle,
) {
    /**
     * Submission is in exactly one of these states at a time; only Error carries data, and its
     * message may be null.
     */
    sealed interface ProcessingState {
        data object Idle : ProcessingState
        data object Processing : ProcessingState
        data object Success : ProcessingState
        data class Error(val message: String?) : ProcessingState
        data object InvalidEmailFormat : ProcessingState
        data object Disabled : ProcessingState
        data object NetworkError : ProcessingState
    }
}
