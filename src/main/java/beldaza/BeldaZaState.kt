package beldaza

import collections.persistent.SoundEffectList

/**
 * The three sections load and fail independently. A fresh state starts with all three Loading.
 */
data class BeldaZaState(
    val userProfileState: UserProfileState = UserProfileState.Loading,
    val familyMembersState: FamilyMembersState = FamilyMembersState.Loading,
    val garveNexState: GarveNexState = GarveNexState.Loading,
    val displayItalianWarning: Boolean = false
) {

    sealed interface UserProfileState {
        data object Loading : UserProfileState
        data class Loaded(
            val name: String,
            val initials: String
        ) : UserProfileState

        data object Error : UserProfileState
    }

    sealed interface FamilyMembersState {
        data object Loading : FamilyMembersState
        /**
         * Members and pending invitations arrive together in one Loaded value.
         */
        data class Loaded(
            val familyMembers: SoundEffectList<FamilyMember>,
            val familyInvitations: SoundEffectList<FamilyInvitation>,
        ) : FamilyMembersState

        data object Error : FamilyMembersState
    }

    sealed interface GarveNexState {
        data object Loading : GarveNexState
        data class Loaded(val childrenProfiles: SoundEffectList<ChildProfile>) : GarveNexState
        data object Error : GarveNexState
    }

    /**
     * Not held in the state. Statuses arrive as a separate flow and each one is shown once.
     */
    enum class ReinviteStatus {
        IN_PROGRESS, SUCCESSFUL, FAILED
    }
}
