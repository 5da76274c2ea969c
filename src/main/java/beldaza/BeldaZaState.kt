/*
 * Holds one immutable screen state with three independent sections, each either loading, loaded
 * with data or failed, plus a warning flag; since all properties are vals, a changed state is a
 * new value, for example from copy.
 */
package beldaza

import app.child.profile.ChildUiItem
import family.AccountProfile
import family.DependantProfile
import kotlinx.collections.immutable.ImmutableList

/**
 * With no arguments, all three sections start in their loading case and the warning flag is false.
 */
data class BeldaZaState(
    val userProfileState: UserProfileState = UserProfileState.UserProfileLoading,
    val familyMembersState: FamilyMembersState = FamilyMembersState.FamilyMembersLoading,
    val garveNexState: GarveNexState = GarveNexState.GarveNexLoading,
    val displayItalianWarning: Boolean = false
) {

    sealed interface UserProfileState {
        data object UserProfileLoading : UserProfileState
        data class UserProfileLoaded(
            val name: String,
            val initials: String
        ) : UserProfileState

        data object UserProfileError : UserProfileState
    }

    sealed interface FamilyMembersState {
        data object FamilyMembersLoading : FamilyMembersState
        /**
         * One loaded value carries both lists together, and either list may be empty.
         */
        data class FamilyMembersLoaded(
            val familyMembers: ImmutableList<AccountProfile>,
            val familyInvitations: ImmutableList<DependantProfile>,
        ) : FamilyMembersState

        data object FamilyMembersError : FamilyMembersState
    }

    sealed interface GarveNexState {
        data object GarveNexLoading : GarveNexState
        data class GarveNexLoaded(val childrenProfiles: ImmutableList<ChildUiItem>) : GarveNexState
        data object GarveNexError : GarveNexState
    }

    /**
     * This is not a property of the state, so a state value holds no reinvite status itself.
     */
    enum class ReinviteStatus {
        IN_PROGRESS, SUCCESSFUL, FAILED
    }
}
