/*
 * Lists the actions a child profile screen can emit as a sealed set, so a when over them must
 * handle every case. Actions that carry input are data classes, and the rest are singleton data
 * objects.
 */
package childdetail

import java.time.LocalDate

sealed interface ChildProfileAction {
    data class OpenContactSupportLink(
        val link: String,
    ) : ChildProfileAction

    data object Skip : ChildProfileAction

    data object Save : ChildProfileAction

    data object EditPhoto : ChildProfileAction

    data class UpdateChildName(
        val newName: String,
    ) : ChildProfileAction

    data class UpdateChildBirthDate(
        val newBirthDate: LocalDate,
    ) : ChildProfileAction

    /**
     * Height arrives as a nullable number in centimeters, while weight below stays raw text, so
     * each is validated differently.
     */
    data class UpdateChildHeight(
        val newHeightCm: Double?,
    ) : ChildProfileAction

    data class UpdateChildWeight(
        val newWeight: String,
    ) : ChildProfileAction

    data object GoBack : ChildProfileAction

    data object DismissSubmittingFailedDialog : ChildProfileAction

    data object DismissPhotoUploadFailedDialog : ChildProfileAction

    data object RetryLoad : ChildProfileAction

    data object RemovePhoto : ChildProfileAction

    data object RemoveChildProfile : ChildProfileAction

    data object ConfirmRemoveChildProfile : ChildProfileAction

    data object DismissRemoveChildProfileConfirmDialog : ChildProfileAction

    data object DismissRemoveChildProfileFailedDialog : ChildProfileAction
}
