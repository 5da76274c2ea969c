/*
 * Backs a screen for creating or editing a child profile by holding the form in a single
 * MutableStateFlow and exposing it read-only as uiState. Calling start loads the profile in edit
 * mode, or fills an empty form in create mode, and begins reformatting the weight when the locale
 * flow changes. Each field handler writes its value into the state and clears that field's error.
 * save validates a snapshot of the state, skips saving when nothing differs from the loaded
 * profile, then creates or updates and maps the SaveResult to a submitting state, tracking and
 * navigation. Navigation requests go out through eventBus as ChildDetailEvent values.
 */
package childdetail

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.childprofile.ChildProfileAdded
import app.childprofile.ChildProfileDetails
import app.childprofile.ChildProfileRemoved
import app.childprofile.ChildProfileUpdated
import app.image.pickClosestUrl
import app.locale.LocaleFlowProvider
import app.navigation.core.ActionSink
import app.navigation.core.NavigationActionChannel
import app.storage.ImageCleanupUseCase
import app.storage.DeviceFileSaver
import app.weight.WeightFormatter
import childdetail.ChildDetailState.BirthDateField.BirthDateError
import childdetail.ChildDetailState.HeightField.HeightError
import childdetail.ChildDetailState.NameField.NameError
import childdetail.ChildDetailState.WeightField.WeightError
import family.ChildProfile
import family.ChildProfileId
import family.SaveResult
import identifiers.ImageSize
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import logging.Logger
import app.api.RecordUploader
import app.api.RequestSender
import app.api.TokenFetcher
import app.api.UpdateChildProfileUseCase
import tracking2.AnalyticsTracker
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.concurrent.atomic.AtomicBoolean

class ChildDetailViewModel(
    parameters: ChildDetailParameters,
    private val getChildProfileByIdUseCase: RequestSender,
    private val createChildProfileUseCase: RecordUploader,
    private val updateChildProfileUseCase: UpdateChildProfileUseCase,
    private val deleteChildProfileUseCase: TokenFetcher,
    private val saveUserImageUseCase: DeviceFileSaver,
    private val imageCleanupUseCase: ImageCleanupUseCase,
    private val tracker: AnalyticsTracker,
    private val weightInputFormatter: WeightFormatter,
    getUseImperialUnitsAsDefaultFlowUseCase: LocaleFlowProvider
) : ViewModel(), ActionSink<Any> {
    /**
     * Carries one-off navigation events such as NavigateBack, Done and OpenContactSupportLink,
     * which reach observers through actions rather than through the state.
     */
    private val eventBus = NavigationActionChannel<ChildDetailEvent>()

    private val imperialUnitsUseCase = getUseImperialUnitsAsDefaultFlowUseCase

    private val childId: ChildProfileId? = parameters.childProfileId
    /**
     * Holds the profile loaded from the backend, or null in create mode, before loading finishes
     * or after a failed load. hasChanges, save, handleSaveResult and removeChildProfile all branch
     * on it.
     */
    private var childProfileToEdit: ChildProfile? = null

    /**
     * The mode is fixed here from the constructor parameter: a non-null childProfileId means EDIT
     * and null means CREATE.
     */
    private val _state: MutableStateFlow<ChildDetailState> = MutableStateFlow(
        ChildDetailState(
            mode = if (childId != null) ChildDetailState.Mode.EDIT else ChildDetailState.Mode.CREATE,
            isInitialFamilySetup = parameters.isInitialFamilySetup
        )
    )
    val uiState: StateFlow<ChildDetailState> = _state.asStateFlow()

    /**
     * The value starts at true and is flipped to false by the first start call, so it is true only
     * until loading has been triggered.
     */
    private val initialLoadStarted = AtomicBoolean(true)

    override val actions: Flow<ChildDetailEvent>
        get() = eventBus.actions

    /**
     * Any action that is not a ChildDetailEvent fails the cast with a ClassCastException.
     */
    override fun sendAction(action: Any) = sendAction(action as ChildDetailEvent)

    fun sendAction(action: ChildDetailEvent) {
        eventBus.sendAction(action)
    }

    /**
     * Compares the form with the loaded profile field by field, and counts a photo edit as a
     * change. In create mode the profile is null, so the name comparison between a String and null
     * is always true and every valid form counts as changed.
     */
    private fun hasChanges(): Boolean {
        val snapshot = _state.value
        val current = childProfileToEdit

        val hasChanges = snapshot.childName.value != current?.name ||
                snapshot.childBirthDate.value != current?.birthday ||
                snapshot.childWeight.value.valueKg != current?.weightKg ||
                snapshot.childHeightCm.value != current?.heightCm ||
                snapshot.wasPhotoEdited

        return hasChanges
    }

    /**
     * Counts whole elapsed months only, so a birth date 5 months and 20 days ago gives 5. A future
     * date gives a negative count.
     */
    private fun monthsSince(startDate: LocalDate): Long {
        return ChronoUnit.MONTHS.between(startDate, LocalDate.now())
    }

    /**
     * When childId is null, the literal text null is used, so every image copied in create mode
     * shares one prefix.
     */
    private fun getImageFilePrefix() = "child_profile_${childId ?: "null"}_"

    private suspend fun handleSaveResult(
        result: SaveResult,
        formState: ChildDetailState,
        validData: ValidFormData
    ) {
        // formState is the snapshot taken in save before the launch. Files with this screen's
        // prefix are deleted only after a full success with an edited photo, and the file at the
        // current photo URI is kept, so earlier copies from onPhotoSelected stay on disk until
        // then.
        if (result is SaveResult.SavedSuccessfully && formState.wasPhotoEdited && formState.childPhotoUri != null) {
            imageCleanupUseCase.clearFilesExcept(getImageFilePrefix(), formState.childPhotoUri)
        }

        when (result) {
            is SaveResult.SavedSuccessfully -> {
                // The tracked details come from the validated form values, not from the profile as
                // stored before the edit.
                val childProfileDetails = ChildProfileDetails(
                    name = validData.childName,
                    birthday = validData.childBirthDate,
                    heightCm = validData.childHeightCm,
                    weightKg = validData.childWeightKg
                )

                // Whether a profile was loaded decides if the event is tracked as an update or as
                // an addition.
                if (childProfileToEdit != null) {
                    tracker.track(ChildProfileUpdated(childProfileDetails))
                } else {
                    tracker.track(ChildProfileAdded(childProfileDetails))
                }
                setSaveStatus(ChildDetailState.SubmittingState.Successful)
                sendAction(ChildDetailEvent.NavigateBack)
            }

            is SaveResult.ProfileSavedAndImageFailed -> {
                // The profile was saved, but no navigation happens here, so the screen stays open
                // and can report the image failure.
                setSaveStatus(ChildDetailState.SubmittingState.ProfileSaveSuccessfulAndImageFailed)
            }

            is SaveResult.SavingFailed -> setSaveStatus(ChildDetailState.SubmittingState.Failed)
        }
    }

    private fun loadChildProfileForEdit() {
        // In create mode there is nothing to fetch, so the form is marked loaded right away with
        // an empty formatted weight, and no coroutine is started.
        if (childId == null) {
            _state.update { formState -> startLoading(formState) }
            return
        }

        viewModelScope.launch {
            try {
                _state.update { state ->
                    state.copy(dataLoadingState = ChildDetailState.DataLoadingState.Loading)
                }

                // The result is stored before the state is rebuilt, so hasChanges and save can
                // compare against it once the form shows it.
                childProfileToEdit = getChildProfileByIdUseCase.sendRequest(childId.value)
                _state.update { state -> buildFormState(state, childProfileToEdit) }
            } catch (e: Exception) {
                // Rethrows if the coroutine has been cancelled, so a cancelled load is not
                // reported as an Error state.
                ensureActive()
                Logger.e(e, "Failed to load child profile for editing.")
                _state.update { state ->
                    state.copy(dataLoadingState = ChildDetailState.DataLoadingState.Error)
                }
            }
        }
    }

    private fun observeLocale() {
        viewModelScope.launch {
            // drop(1) skips the first value the flow emits, and distinctUntilChanged skips
            // repeats. As a result, only a later, different locale value reformats the weight text
            // that is already entered.
            imperialUnitsUseCase.localeFlow()
                .drop(1)
                .distinctUntilChanged()
                .collect {
                    _state.update { formState ->
                        formState.copy(
                            childWeight = formState.childWeight.copy(
                                value = weightInputFormatter.reformatValue(formState.childWeight.value)
                            )
                        )
                    }
                }
        }
    }

    /**
     * These four helpers each replace just the error of one field and keep its value.
     */
    private fun ChildDetailState.withBirthDateError(error: BirthDateError) =
        copy(childBirthDate = childBirthDate.copy(error = error))

    private fun ChildDetailState.withHeightError(error: HeightError) =
        copy(childHeightCm = childHeightCm.copy(error = error))

    private fun ChildDetailState.withNameError(error: NameError) =
        copy(childName = childName.copy(error = error))

    private fun ChildDetailState.withWeightError(error: WeightError) =
        copy(childWeight = childWeight.copy(error = error))

    private fun setDialogState(dialogState: ChildDetailState.RemoveChildProfileState) {
        _state.update { formState ->
            formState.copy(removeChildProfileState = dialogState)
        }
    }

    private fun setSaveStatus(submittingState: ChildDetailState.SubmittingState) {
        _state.update { formState ->
            formState.copy(submittingState = submittingState)
        }
    }

    /**
     * Every check runs against one snapshot, so all failing fields get their errors in one pass
     * instead of stopping at the first. Height and weight may be left empty; only values of zero
     * or below are rejected, so a height of 0.0 gives INVALID while null passes.
     */
    private fun validateInput(): ValidFormData? {
        val currentState = _state.value
        var isValid = true

        if (currentState.childName.value.isBlank()) {
            _state.update { formState ->
                formState.withNameError(NameError.REQUIRED)

            }
            isValid = false
        }

        if (currentState.childBirthDate.value == null) {
            _state.update { formState ->
                formState.withBirthDateError(BirthDateError.REQUIRED)
            }
            isValid = false
        }

        if (currentState.childHeightCm.value != null && currentState.childHeightCm.value <= 0) {
            _state.update { formState ->
                formState.withHeightError(HeightError.INVALID)
            }
            isValid = false
        }

        val weight = currentState.childWeight.value.valueKg

        if (weight != null && weight <= 0) {
            _state.update { formState ->
                formState.withWeightError(WeightError.INVALID)
            }
            isValid = false
        }

        // Returns null whenever any check failed, and save treats null as the signal to stop.
        if (isValid) {
            return ValidFormData(
                childName = currentState.childName.value,
                childBirthDate = currentState.childBirthDate.value ?: return null,
                childHeightCm = currentState.childHeightCm.value,
                childPhotoUri = currentState.childPhotoUri,
                wasPhotoEdited = currentState.wasPhotoEdited,
                childWeightKg = weight,
            )
        }
        return null
    }

    /**
     * Marks the data as loaded with an empty form, using the formatter's text for a missing
     * weight.
     */
    private fun startLoading(formState: ChildDetailState): ChildDetailState {
        return formState.copy(
            dataLoadingState = ChildDetailState.DataLoadingState.Success,
            childWeight = ChildDetailState.WeightField(weightInputFormatter.formatWeight(null))
        )
    }

    /**
     * A null profile yields an empty name, no dates and no photo. The height suggestion is present
     * only when a birthday is known, and a blank image URL is treated as no photo.
     */
    private fun buildFormState(formState: ChildDetailState, profile: ChildProfile?): ChildDetailState {
        val name = profile?.name ?: ""
        val birthday = profile?.birthday
        val weight = weightInputFormatter.formatWeight(profile?.weightKg)
        val height = profile?.heightCm
        val approximatedHeight = birthday?.let { estimateWeightForMonths(monthsSince(birthday)) }
        val photoUrl = profile?.mainImage?.pickClosestUrl(ImageSize.URL700)?.takeIf { it.isNotBlank() }
        val photoUrl2 = if (photoUrl != null) Uri.parse(photoUrl) else null

        // wasPhotoEdited is reset to false so that a reload discards a pending photo edit from the
        // change check.
        return formState.copy(
            dataLoadingState = ChildDetailState.DataLoadingState.Success,
            originalChildName = name,
            childName = ChildDetailState.NameField(name),
            childBirthDate = ChildDetailState.BirthDateField(birthday),
            childWeight = ChildDetailState.WeightField(weight),
            childHeightCm = ChildDetailState.HeightField(height, approximatedHeight),
            childPhotoUri = photoUrl2,
            wasPhotoEdited = false
        )
    }

    // Approximate height in cm used as the height field's suggestion for the given age in months.
    private fun estimateWeightForMonths(months: Long) = when (months) {
        in 0..4 -> 58.0
        in 5..9 -> 66.0
        in 10..14 -> 74.0
        in 15..19 -> 81.0
        in 20..24 -> 88.0
        in 25..30 -> 93.0
        in 31..36 -> 98.0
        in 37..42 -> 102.0
        in 43..48 -> 107.0
        else -> 110.0
    }

    fun clearImageState() {
        _state.update { formState -> formState.copy(photoUpdateState = ChildDetailState.PhotoUpdateState.Idle) }
    }

    fun dismissDialog() = setDialogState(ChildDetailState.RemoveChildProfileState.Idle)

    fun dismissSaveError() = setDialogState(ChildDetailState.RemoveChildProfileState.Idle)

    fun clearSaveStatus() = setSaveStatus(ChildDetailState.SubmittingState.Idle)

    fun navigateBack() = sendAction(ChildDetailEvent.NavigateBack)

    // Only the first call loads the profile and starts observing the locale.
    fun start() {
        // getAndSet makes the check and the flip one atomic step, so repeated start calls, for
        // example after the view is recreated, do not reload or add a second locale collector.
        if (initialLoadStarted.getAndSet(false)) {
            loadChildProfileForEdit()
            observeLocale()
        }
    }

    fun openLink(link: String) = sendAction(ChildDetailEvent.OpenContactSupportLink(url = link))

    fun dismissPhotoDialog() {
        _state.update { formState -> formState.copy(removeChildProfileState = ChildDetailState.RemoveChildProfileState.Confirm) }
    }

    fun markChanged() {
        // Removes the photo and marks it as edited, so a later save in edit mode sends NewPhoto
        // with a null URI.
        _state.update { formState -> formState.copy(childPhotoUri = null, wasPhotoEdited = true) }
    }

    /**
     * Runs the same path as the initial load, which lets the screen retry after the Error state.
     */
    fun reloadChildProfile() = loadChildProfileForEdit()

    fun save() {
        // The snapshot is taken before validation and is passed on to handleSaveResult for the
        // photo cleanup check.
        val currentState = _state.value

        val validData = validateInput() ?: return

        // A valid form with no changes just closes the screen without calling any use case.
        if (!hasChanges()) {
            sendAction(ChildDetailEvent.NavigateBack)
            return
        }

        viewModelScope.launch {
            // Update or create is chosen by whether a profile was loaded, not by the childId
            // parameter. This local childId shadows the field.
            val childId = childProfileToEdit?.id
            setSaveStatus(ChildDetailState.SubmittingState.InProgress)

            val updateResult = if (childId != null) {
                // An unedited photo is passed as Unchanged, so the update leaves the stored image
                // alone.
                val photoChange = if (validData.wasPhotoEdited) {
                    UpdateChildProfileUseCase.PhotoChange.NewPhoto(validData.childPhotoUri)
                } else {
                    UpdateChildProfileUseCase.PhotoChange.Unchanged
                }

                updateChildProfileUseCase.updateChildProfile(
                    name = validData.childName,
                    birthday = validData.childBirthDate,
                    heightCm = validData.childHeightCm,
                    weightKg = validData.childWeightKg,
                    childProfileId = childId.value,
                    photoChange = photoChange
                )
            } else  {
                createChildProfileUseCase.uploadRecord(
                    name = validData.childName,
                    birthday = validData.childBirthDate,
                    heightCm = validData.childHeightCm,
                    weightKg = validData.childWeightKg,
                    childPhotoUri = validData.childPhotoUri
                )
            }

            handleSaveResult(updateResult, currentState, validData)
        }
    }

    fun navigateHome() = sendAction(ChildDetailEvent.Done)

    /**
     * Changing the birth date clears its error and recomputes the height suggestion from the new
     * age. The height the user typed is kept.
     */
    fun onBirthDateChanged(newBirthDate: LocalDate) {
        _state.update { formState ->
            formState.copy(
                childBirthDate = formState.childBirthDate.copy(
                    value = newBirthDate,
                    error = null
                ),
                childHeightCm = formState.childHeightCm.copy(
                    approximatedValue = estimateWeightForMonths(
                        monthsSince(newBirthDate)
                    )
                ),
            )
        }
    }

    fun onHeightChanged(newHeightCm: Double?) {
        _state.update { formState ->
            formState.copy(
                childHeightCm = formState.childHeightCm.copy(
                    value = newHeightCm,
                    error = null
                )
            )
        }
    }

    fun onNameChanged(newName: String) = _state.update { formState ->
        formState.copy(childName = formState.childName.copy(value = newName, error = null))
    }

    /**
     * Input the formatter cannot parse is dropped, so the field keeps its previous value and error
     * instead of holding unparsable text.
     */
    fun onWeightChanged(newWeight: String) {
        val weight = weightInputFormatter.parseInput(newWeight)

        if (weight != null) {
            _state.update { formState ->
                formState.copy(childWeight = formState.childWeight.copy(value = weight, error = null))
            }
        }
    }

    fun onPhotoSelected(newPhotoUri: Uri) {
        viewModelScope.launch {
            try {
                _state.update { formState ->
                    formState.copy(photoUpdateState = ChildDetailState.PhotoUpdateState.Loading)
                }
                // The picked image is copied under this screen's file prefix, and the state then
                // points at the copy rather than at the picked URI.
                val newPath = saveUserImageUseCase.copyImage(newPhotoUri, getImageFilePrefix())

                _state.update { formState ->
                    formState.copy(
                        photoUpdateState = ChildDetailState.PhotoUpdateState.Idle,
                        childPhotoUri = newPath,
                        wasPhotoEdited = true,
                    )
                }
            } catch (e: Exception) {
                // Cancellation is rethrown here, as in the load, so only real failures set the
                // photo Error state.
                ensureActive()
                Logger.e(e, "Image saving photo in Child Detail.")
                _state.update { formState ->
                    formState.copy(photoUpdateState = ChildDetailState.PhotoUpdateState.Error)
                }
            }
        }
    }

    fun removeChildProfile() {
        val childProfile = childProfileToEdit

        // Removal needs a loaded profile, so in create mode, or before the load completes, the
        // call is only logged.
        if (childProfile == null) {
            Logger.d("Cannot remove child profile when childProfileToEdit is null.")
            return
        }

        viewModelScope.launch {
            try {
                setDialogState(ChildDetailState.RemoveChildProfileState.InProgress)
                val childId: ChildProfileId = childProfile.id
                // The delete use case is called through fetchToken with the raw id. Any exception
                // it throws skips both the tracking and the navigation and ends in the Failed
                // dialog state.
                deleteChildProfileUseCase.fetchToken(childId.value)
                // The removal event is tracked with the values of the loaded profile, not with
                // unsaved edits in the form.
                tracker.track(
                    ChildProfileRemoved(
                        ChildProfileDetails(
                            name = childProfile.name,
                            birthday = childProfile.birthday,
                            heightCm = childProfile.heightCm,
                            weightKg = childProfile.weightKg
                        )
                    )
                )
                setDialogState(ChildDetailState.RemoveChildProfileState.Idle)
                sendAction(ChildDetailEvent.NavigateBack)
            } catch (e: Exception) {
                ensureActive()
                Logger.e(e, "Failed to remove child profile.")
                setDialogState(ChildDetailState.RemoveChildProfileState.Failed)
            }
        }
    }
}
