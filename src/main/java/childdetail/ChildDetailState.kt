/*
 * Holds the immutable UI state for a child profile form that works in both create and edit modes.
 * It combines four independent progress states (loading, photo update, submit and removal) with
 * per-field values and their validation errors. Three flags are derived from these in the
 * constructor, so every copy() recomputes them and they cannot drift from the underlying state.
 * toFormFields gathers the four field wrappers into one value.
 */
package childdetail

import android.net.Uri
import app.weight.WeightValue
import java.time.LocalDate

data class ChildDetailState(
    val mode: Mode,
    val isInitialFamilySetup: Boolean,
    val dataLoadingState: DataLoadingState = DataLoadingState.Idle,
    val photoUpdateState: PhotoUpdateState = PhotoUpdateState.Idle,
    val submittingState: SubmittingState = SubmittingState.Idle,
    val removeChildProfileState: RemoveChildProfileState = RemoveChildProfileState.Idle,
    val originalChildName: String? = null,
    val childName: NameField = NameField(),
    val childBirthDate: BirthDateField = BirthDateField(),
    val childWeight: WeightField = WeightField(),
    val childHeightCm: HeightField = HeightField(),
    val childPhotoUri: Uri? = null,
    val wasPhotoEdited: Boolean = false,
) {
    /**
     * Needs loaded data, no photo load, no submit or removal in progress, a non-blank name and a
     * birth date. For example, a name of "   " keeps this false. Weight and height errors are not
     * checked here.
     */
    val isSaveEnabled: Boolean =
        dataLoadingState is DataLoadingState.Success &&
            photoUpdateState !is PhotoUpdateState.Loading &&
            submittingState !is SubmittingState.InProgress &&
            removeChildProfileState !is RemoveChildProfileState.InProgress &&
            !childName.value.isBlank() &&
            childBirthDate.value != null

    /**
     * Unlike isSaveEnabled, this ignores the photo state and field contents, so fields stay
     * editable while a photo loads.
     */
    val isFieldsEnabled: Boolean =
        dataLoadingState is DataLoadingState.Success &&
            removeChildProfileState !is RemoveChildProfileState.InProgress &&
            submittingState !is SubmittingState.InProgress

    val isActionsEnabled: Boolean =
        dataLoadingState is DataLoadingState.Success &&
            submittingState !is SubmittingState.InProgress &&
            removeChildProfileState !is RemoveChildProfileState.InProgress

    data class NameField(
        val value: String = "",
        val error: NameError? = null,
    ) {
        enum class NameError {
            REQUIRED,
        }
    }

    data class BirthDateField(
        val value: LocalDate? = null,
        val error: BirthDateError? = null,
    ) {
        enum class BirthDateError {
            REQUIRED,
        }
    }

    data class WeightField(
        val value: WeightValue = WeightValue(),
        val error: WeightError? = null,
    ) {
        enum class WeightError { INVALID }
    }

    data class HeightField(
        val value: Double? = null,
        val approximatedValue: Double? = null,
        val error: HeightError? = null,
    ) {
        enum class HeightError { INVALID }
    }

    data class FormFields(
        val name: NameField,
        val birthDate: BirthDateField,
        val weightKg: WeightField,
        val heightCm: HeightField,
    )

    enum class Mode {
        EDIT,
        CREATE,
    }

    sealed interface PhotoUpdateState {
        data object Idle : PhotoUpdateState
        data object Loading : PhotoUpdateState
        data object Error : PhotoUpdateState
    }

    sealed class SubmittingState {
        data object Idle : SubmittingState()
        data object InProgress : SubmittingState()
        data object Successful : SubmittingState()
        /**
         * Marks a partial outcome: the profile was saved but the photo was not.
         */
        data object ProfileSaveSuccessfulAndImageFailed : SubmittingState()
        data object Failed : SubmittingState()
    }

    sealed interface DataLoadingState {
        data object Idle : DataLoadingState
        data object Loading : DataLoadingState
        data object Error : DataLoadingState
        data object Success : DataLoadingState
    }

    sealed interface RemoveChildProfileState {
        data object Idle : RemoveChildProfileState
        /**
         * Confirm sits between Idle and InProgress; only InProgress disables fields, actions and
         * saving.
         */
        data object Confirm : RemoveChildProfileState
        data object InProgress : RemoveChildProfileState
        data object Failed : RemoveChildProfileState
    }

    fun toFormFields(): FormFields =
        FormFields(
            name = childName,
            birthDate = childBirthDate,
            weightKg = childWeight,
            heightCm = childHeightCm,
        )
}
