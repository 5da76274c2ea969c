/*
 * Immutable snapshot of the profile edit screen: the editable user fields, separate statuses for
 * loading and submitting, and a flag that tells the screen to exit.
 */
package app.profile

import meltaza.model.Country
import family.FamilyRelationship

data class ProfileEditState(
    val userInitials: String,
    val userFirstName: String,
    val userLastName: String,
    val userPictureUrl: String?,
    val userCountry: Country,
    val userRelationShip: FamilyRelationship,
    val canBeSubmitted: Boolean,
    val dataState: DataState,
    val submittingState: SubmittingState,
    val shouldLeaveEditScreen: Boolean

) {
    /**
     * The error variants carry a message, while the other variants are singleton objects, so they
     * compare by identity.
     */
    sealed class DataState {
        object Loading : DataState()
        object Loaded : DataState()
        class DataError(val message: String) : DataState()
        object Initial : DataState()
    }

    sealed class SubmittingState() {
        object Submitting : SubmittingState()
        object Submitted : SubmittingState()
        class SubmittingError(val message: String) : SubmittingState()
        object SubmitFailed : SubmittingState()
        object Idle : SubmittingState()
    }

    companion object {
        /**
         * Starting value before any data is loaded: no picture, submission disabled, data Initial,
         * submitting Idle, and staying on the screen.
         */
        val EMPTY = ProfileEditState(
            userInitials = "",
            userFirstName = "",
            userLastName = "",
            userPictureUrl = null,
            userCountry = Country("", ""),
            userRelationShip = FamilyRelationship.OTHER,
            canBeSubmitted = false,
            dataState = DataState.Initial,
            submittingState = SubmittingState.Idle,
            shouldLeaveEditScreen = false
        )
    }
}
