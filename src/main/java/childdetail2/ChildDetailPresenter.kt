/*
 * Runs a screen for creating or editing one child profile. It holds the editable fields (name,
 * birthday, height in centimeters, weight in kilograms, image URI), starts them from the optional
 * existing profile, checks input and sends formatted text and button states to ChildDetailView.
 * The flags weightInvalid, heightInvalid and saveFailed are shared: updateSaveEnabled and
 * onSaveClick read them, and saveFailed turns the save and cancel clicks into a reset. On save,
 * the presenter checks whether profileId appears in the list from getGarveNexUseCase.submit() to
 * choose between create and update. attachView must run first because almost every method uses
 * view.
 */
package childdetail2

import android.icu.util.MeasureUnit
import android.net.Uri
import account.dependant.AccountStateFlow
import app.api.RecordUploader
import app.api.StateSubmitter
import app.api.TokenFetcher
import app.api.UpdateChildProfileUseCase
import app.child.profile.Length
import app.childprofile.ChildProfileAdded
import app.childprofile.ChildProfileDetails
import app.childprofile.ChildProfileRemoved
import app.childprofile.ChildProfileUpdated
import app.family.model.ChildProfileEntity
import app.image.pickClosestUrl
import app.locale.GetUseImperialUnitsAsDefaultUseCase
import app.storage.DeviceFileSaver
import app.storage.ImageCleanupUseCase
import app.ui.base.BaseCleanupPresenter
import app.weight.DateFormatter
import com.pelrano.selterix.data.model.response.Account
import com.pelrano.selterix.shared.units.api.formatters.UnitNumberFormatter
import conversion.HeightConverter
import conversion.MassConverter
import family.ChildProfile
import family.ChildProfileId
import family.SaveResult
import help.manual.ManualItem
import identifiers.ImageSize
import mainthread.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.plusAssign
import java.math.RoundingMode
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx3.rxCompletable
import timber.log.Timber
import tracking2.AnalyticsTracker

class ChildDetailPresenter (
    private val childProfile: ChildProfile?,
    private val heightConverter: HeightConverter,
    private val massConverter: MassConverter,
    private val unitNumberFormatter: UnitNumberFormatter,
    private val dateFormatter: DateFormatter,
    private val saveUserImageUseCase: DeviceFileSaver,
    private val imageCleanupUseCase: ImageCleanupUseCase,
    private val lifecycleCoroutineScope: CoroutineScope,
    private val getUseImperialUnitsAsDefaultUseCase: GetUseImperialUnitsAsDefaultUseCase,
    private val getAccountSingler: AccountStateFlow,
    private val createChildProfileUseCase: RecordUploader,
    private val updateChildProfileUseCase: UpdateChildProfileUseCase,
    private val deleteChildProfileUseCase: TokenFetcher,
    private val isOnboarding: Boolean,
    private val isLastProfile: Boolean,
    private val tracker: AnalyticsTracker,
    private val getGarveNexUseCase: StateSubmitter,
) : BaseCleanupPresenter<ChildDetailView>() {

    /**
     * Set by onWeightChanged when the text is not a positive number with at most one decimal; it
     * blocks saving.
     */
    private var weightInvalid = false
    /**
     * Set by onHeightChanged when the converted height is zero or below.
     */
    private var heightInvalid = false
    private var useImperialUnits = false
    /**
     * True after showSaveError; the next save or cancel click calls resetAndReload instead of its
     * usual action.
     */
    private var saveFailed = false
    /**
     * Set by both removal and replacement in saveImage; saveProfile uses it to send a photo change
     * and to clean up old files.
     */
    private var imageRemoved = false

    /**
     * A new profile gets a random UUID, so determineSaveMode normally finds no match and chooses
     * CREATE_NEW.
     */
    private val profileId = childProfile?.id ?: ChildProfileId(UUID.randomUUID().toString())
    private var name = childProfile?.name
    /**
     * Takes the URL closest to the 700 size; a blank URL gives a null URI, so no photo is shown.
     */
    private var imageUri = childProfile?.mainImage?.pickClosestUrl(ImageSize.URL700)
        ?.takeIf { it.isNotBlank() }
        ?.let { Uri.parse(it) }
    private var birthday = childProfile?.birthday
    /**
     * Starts true even for an existing profile; onBirthdayInput only acts while this is true, so
     * typed text is ignored after the first accepted date or picker change.
     */
    private var isBirthdayUnset = true
    private var height = childProfile?.heightCm
    private var weight = childProfile?.weightKg


    /**
     * Order matters: units are set before the existing profile's fields are shown, so height and
     * weight text use the right unit from the start. The account subscription sets the country
     * code when it emits; its error handler does nothing.
     */
    override fun attachView(mvpView: ChildDetailView) {
        super.attachView(mvpView)
        tracker.track(ManualItem("child-detail"))

        setImperialUnits(getUseImperialUnitsAsDefaultUseCase())
        disposables += getAccountSingler.withErrorLogging().subscribe({ account ->
            applyAccountCountry(account)
        }, { })

        if (childProfile != null) {
            view.showChildName(childProfile)
            showImage()
            updateBirthdayText()
            view.showDeleteView()
        }

        // The skip button appears only during onboarding when this is not the last profile.
        if (isOnboarding && !isLastProfile) {
            view.showSkipButton()
        } else {
            view.hideSkipButton()
        }

        if (isOnboarding) {
            view.showContent(true)
        } else {
            view.hideHeader()
            if (childProfile != null) {
                view.setTitleText(childProfile.name)
            } else {
                view.setTitle()
            }
        }

        // Checks the start values, so an existing profile with a name and birthday starts with an
        // enabled button.
        updateSaveEnabled()
    }

    private fun applyAccountCountry(account: Account) {
        view.setCountryCode(account.countryCode)
    }

    fun showPhotoPicker() {
        view.showPickImage()
    }

    fun removeImage() {
        saveImage(null)
    }

    fun onHeightClick() {
        // Falls back to a typical height for the child's age, then to 0.0. Example: height null
        // and birthday 12 months ago gives 74 cm.
        val currentHeightValue = height
            ?: monthsSinceBirthday()?.let {
                getDefaultHeightForAge(it).toDouble()
            }
            ?: 0.0
        val initialHeight = if (useImperialUnits) {
            Length.Imperial(heightConverter.cmToInches(currentHeightValue))
        } else {
            // Metric truncates, so a stored 92.7 cm opens the dialog at 92.
            Length.Metric(currentHeightValue.toInt())
        }
        view.showDefaultHeightDialog(initialHeight)
    }

    fun onHeightChanged(newHeight: Length) {
        // Height is always stored in centimeters, whatever unit the dialog used.
        height = when (newHeight) {
            is Length.Metric  -> newHeight.centimeters.toDouble()
            is Length.Imperial -> heightConverter.inchesToCm(newHeight.inches.toDouble())
        }

        updateHeightText()

        // A zero or negative height is marked invalid but still stored and shown.
        if (height != null && height!! <= 0.0) {
            heightInvalid = true
            view.showHeightError()
        } else {
            heightInvalid = false
            view.clearHeightError()
        }

        updateSaveEnabled()
    }

    private fun monthsSinceBirthday() : Long? {
        // Counts whole months, so a child born 11.9 months ago counts as 11.
        return birthday?.let { ChronoUnit.MONTHS.between(it, LocalDate.now()) }
    }

    // Typical height in centimeters for an age given in months
    private fun getDefaultHeightForAge(age: Long): Int =
        when (age) {
            in 0L until 5L -> 58
            in 5L until 10L -> 66
            in 10L until 15L -> 74
            in 15L until 20L -> 81
            in 20L until 25L -> 88
            in 25L until 31L -> 93
            in 31L until 37L -> 98
            in 37L until 43L -> 102
            in 43L until 49L -> 107
            else -> 110
        }

    /**
     * With no image, the image picker opens directly; otherwise showPhotoPicker is called.
     */
    fun onPhotoClick() {
        if(imageUri == null) {
            view.showPickImage()
        } else {
            view.showPhotoPicker()

        }
    }

    /**
     * Only removes the value; updateHeightText then clears the shown text and the height error.
     */
    fun clearHeight() {
        height = null
        updateHeightText()
        updateSaveEnabled()
    }
    fun onSaveClick() {
        // After a failed save this button acts as "try again" and only restores the form.
        if (saveFailed) {
            resetAndReload()
            return
        }

        // Both errors can show at once, so the user sees every missing field.
        if (name.isNullOrBlank()) {
            view.showNameError()
        }
        if (birthday == null) {
            view.showBirthdayError()
        }

        if (weightInvalid || heightInvalid || name.isNullOrBlank() || birthday == null) {
            // At least one error is active or name/birthday missing
            view.setContinueButtonDisabled()
            return
        }

        view.setContinueButtonLoading()

        // The name and birthday fallbacks only satisfy the non-null types; the check above has
        // already returned when either is missing. mainImage copies the original URLs, and a new
        // image is sent separately through imageUri.
        val newState = ChildProfileEntity(
            id = profileId,
            mainImage = childProfile?.mainImage?.let {
                ChildProfileEntity.ImageResource(
                    url152 = it.url152,
                    url304 = it.url304,
                    url350 = it.url350,
                    url456 = it.url456,
                    url700 = it.url700,
                )
            },
            name = name ?: "",
            birthday = birthday ?: LocalDate.now(),
            heightCm = height,
            weightKg = weight
        )
        // When the entity equals the original profile and no image change is pending, the screen
        // closes without a network call.
        if (newState == childProfile && !imageRemoved) {
            // No changes, close without saving
            view.setSaveSuccess()
            view.close()
        } else {
            saveProfile(newState)
        }
    }

    private fun saveProfile(profile: ChildProfile) {
        lifecycleCoroutineScope.launch {
            try {
                // Snapshots imageUri at launch, so a later saveImage call does not change this
                // save.
                val imageToUpdate = imageUri
                val saveMode = getGarveNexUseCase.submit().determineSaveMode()
                // Example: editing an existing profile whose id is in the submitted list gives
                // UPDATE_EXISTING; an empty list gives CREATE_NEW.
                val saveResult = when (saveMode) {
                    SeatId.CREATE_NEW ->
                        createChildProfileUseCase.uploadRecord(
                            profile.name,
                            profile.birthday,
                            profile.heightCm,
                            profile.weightKg,
                            imageToUpdate
                        )

                    SeatId.UPDATE_EXISTING ->
                        updateChildProfileUseCase.updateChildProfile(
                            profile.name,
                            profile.birthday,
                            profile.heightCm,
                            profile.weightKg,
                            profileId.value,
                            if (imageRemoved) UpdateChildProfileUseCase.PhotoChange.NewPhoto(imageToUpdate) else UpdateChildProfileUseCase.PhotoChange.Unchanged
                        )
                }
                // Old image files with this profile's prefix are deleted only after a full
                // success, keeping the file just uploaded.
                if (saveResult is SaveResult.SavedSuccessfully && imageRemoved && imageToUpdate != null) {
                    imageCleanupUseCase.clearFilesExcept(getImageNamePrefix(), imageToUpdate)
                }
                // Tracking also runs for ProfileSavedAndImageFailed, because only SavingFailed is
                // skipped.
                if (saveResult !is SaveResult.SavingFailed) when (saveMode) {
                    SeatId.CREATE_NEW -> {
                        tracker.track(ChildProfileAdded(createProfileModel(profile)))
                    }
                    SeatId.UPDATE_EXISTING -> {
                        tracker.track(ChildProfileUpdated(createProfileModel(profile)))
                    }
                }
                handleSaveResult(saveResult)
            } catch (e: Exception) {
                // Rethrow cancellation instead of reporting it as a failure
                ensureActive()
                showSaveError(e)
            }
        }
    }

    /**
     * A null URI means removal and is applied at once. Otherwise the picked image is copied under
     * this profile's name prefix so cleanup can find it later.
     */
    fun saveImage(uri: Uri?) {
        if (uri == null) {
            imageRemoved = true
            imageUri = null
            showImage()
            return
        }
        lifecycleCoroutineScope.launch {
            try {
                val savedUri = saveUserImageUseCase.copyImage(uri, getImageNamePrefix())
                imageRemoved = true
                imageUri = savedUri
                showImage()
            } catch (e: Exception) {
                // A failed copy is only logged, so imageUri and the shown photo keep their earlier
                // values.
                ensureActive()
                Timber.e(e, "Image saving failed in Child Detail.")
            }
        }
    }

    /**
     * Clears the failed state and restores the buttons and delete view that showSaveError hid.
     */
    private fun resetAndReload() {
        saveFailed = false
        view.showContent(isOnboarding)
        updateSaveEnabled()
        updateDeleteButton()
    }

    private fun handleSaveResult(saveResult: SaveResult) {
        when (saveResult) {
            is SaveResult.SavedSuccessfully -> {
                view.setSaveSuccess()
                view.close()
            }
            is SaveResult.ProfileSavedAndImageFailed -> {
                view.setSaveSuccess()
                view.showImageUploadError()
            }
            is SaveResult.SavingFailed -> {
                showSaveError(saveResult.error)
            }
        }
    }

    /**
     * Used both for SavingFailed results and for exceptions thrown while saving.
     */
    private fun showSaveError(e: Throwable) {
        Timber.d(e)
        saveFailed = true
        view.showDefaultContent()
        view.showTryAgainButton()
        view.hideDeleteView()
    }

    fun onCancelClick() {
        // After a failure, cancel goes back to the form instead of closing.
        if (saveFailed) {
            resetAndReload()
            return
        }
        view.close()
    }

    fun onWeightClick() {
        view.showWeightPicker()
    }

    fun onWeightChanged(input: String?) {
        // Empty input clears the weight, because weight is optional.
        if (input.isNullOrBlank()) {
            weight = null
            weightInvalid = false
            view.clearWeightError()
            updateSaveEnabled()
            return
        }
        val parsedNumber = input.toDoubleOrNull()
        // Rejects text that does not parse and values of zero or below.
        if (parsedNumber != null && !(parsedNumber <= 0.0)) {
            // Only values with at most one decimal place are accepted
            val stringDouble = String.format(Locale.ROOT, "%.1f", parsedNumber)
            if (parsedNumber.compareTo(stringDouble.toDouble()) == 0) {
                // Weight is stored in kilograms
                weight = if (useImperialUnits) massConverter.poundsToKg(parsedNumber) else parsedNumber
                weightInvalid = false
                view.clearWeightError()
                updateSaveEnabled()
                return
            }
        }
        // Reached for text that does not parse, for values of zero or below and for values with
        // more than one decimal.
        weightInvalid = true
        view.showWeightError()
        updateSaveEnabled()
    }

    fun onBirthdayClick() {
        // The picker opens at the stored birthday, or at today when none is set.
        val initialDate = birthday ?: LocalDate.now()
        view.setBirthday(initialDate)
    }

    fun onBirthdayChanged(newBirthday: LocalDate) {
        isBirthdayUnset = false
        // A future date is dropped without an error, but isBirthdayUnset is still cleared.
        if (newBirthday.isAfter(LocalDate.now())) {
            updateSaveEnabled()
            return
        }
        setBirthday(newBirthday)
        updateSaveEnabled()
    }

    fun onBirthdayInput(input: String?) {
        if (isBirthdayUnset) {
            if (input.isNullOrBlank()) return
            // Text that does not parse or is a future date is ignored silently.
            val parsed = dateFormatter.parse(input)?.takeIf { !it.isAfter(LocalDate.now()) } ?: return
            isBirthdayUnset = false

            setBirthday(parsed)
            updateBirthdayText()
            updateSaveEnabled()
        }
    }

    fun onNameChanged(input: String?) {
        // Blank text is stored as null, so both the save gate and updateSaveEnabled treat the name
        // as missing.
        name = if (input.isNullOrBlank()) null else input
        updateSaveEnabled()
    }

    fun onDeleteRequested() {
        // A profile that was never saved has nothing to delete.
        if (childProfile == null) return
        view.showDeleteDialog()
    }

    fun deleteProfile() {
        if(childProfile == null) return
        view.showLoadingState()
        val onError = ::onDeleteError
        // The call runs on the IO dispatcher and results return on the main thread. The
        // subscription is kept in disposables.
        disposables += rxCompletable(Dispatchers.IO) {
            deleteChildProfileUseCase.fetchToken(childProfile.id.value)
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onDeleteComplete, onError)
    }

    private fun onDeleteComplete() {
        // deleteProfile only subscribes when childProfile is non-null, so the !! holds on this
        // path.
        tracker.track(ChildProfileRemoved(createProfileModel(childProfile!!)))
        view.showSuccessState()
        view.close()
    }

    private fun onDeleteError(e: Throwable) {
        view.showDefaultContent()
        view.showUnknownError()
        Timber.d(e)
    }

    private fun getImageNamePrefix(): String =
        "child_profile_${profileId}_"

    private fun setBirthday(birthday: LocalDate) {
        this.birthday = birthday
        updateBirthdayText()
    }

    /**
     * Called once from attachView; it sets the unit and refreshes both height and weight text.
     */
    private fun setImperialUnits(useImperialUnits: Boolean) {
        this.useImperialUnits = useImperialUnits
        updateHeightText()
        updateWeightText()
    }

    private fun updateBirthdayText() {
        val formattedBirthday = birthday?.let { dateFormatter.format(it) }
        if (formattedBirthday == null) {
            view.clearBirthday()
        } else {
            view.showBirthday(formattedBirthday)
        }
    }

    private fun updateHeightText() {
        if (useImperialUnits) {
            // Imperial text carries its own foot and inch units, so only metric gets a separate
            // suffix.
            view.clearHeightSuffix()
        } else {
            view.setHeightUnit(unitNumberFormatter.formatUnit(MeasureUnit.CENTIMETER, UnitNumberFormatter.UnitWidth.SHORT))
        }

        val currentHeight = height
        if (currentHeight == null) {
            view.clearPhotoAndEndIcon()
            view.clearHeightError()
            return
        }
        val heightText = if (useImperialUnits) {
            // Feet and inches are formatted separately with narrow units and joined with no
            // separator.
            val (feet, inches) = heightConverter.cmToFeetAndInches(currentHeight)
            (
                unitNumberFormatter.formatNumber(
                    feet.toDouble(),
                    UnitNumberFormatter.UnitInfo(
                        MeasureUnit.FOOT,
                        UnitNumberFormatter.UnitWidth.NARROW
                    ),
                    UnitNumberFormatter.RoundingInfo.createDefault()
                ) + unitNumberFormatter.formatNumber(
                    inches.toDouble(),
                    UnitNumberFormatter.UnitInfo(
                        MeasureUnit.INCH,
                        UnitNumberFormatter.UnitWidth.NARROW
                    ),
                    UnitNumberFormatter.RoundingInfo.createDefault()
                )
            )
        } else {
            (
                unitNumberFormatter.formatNumber(
                    currentHeight,
                    roundingInfo = UnitNumberFormatter.RoundingInfo.createDefault()
                )
            )
        }
        view.showHeightValue(heightText)
    }

    private fun updateWeightText() {
        view.setWeightUnit(getWeightUnitLabel())
        val currentWeight = weight
        if (currentWeight == null) {
            view.clearWeight()
        } else {
            // Rounds half up, for example 12.25 becomes 12.3 when one digit is kept.
            val roundingInfo = UnitNumberFormatter.RoundingInfo(1, RoundingMode.HALF_UP)
            // Weight is stored in kilograms
            val weightText = if (useImperialUnits) {
                unitNumberFormatter.formatNumber(
                    massConverter.kgToPounds(currentWeight),
                    roundingInfo = roundingInfo
                )
            } else {
                unitNumberFormatter.formatNumber(
                    currentWeight,
                    roundingInfo = roundingInfo
                )
            }
            // The formatter may use a comma as decimal separator; turning it into "." keeps the
            // shown text in the form onWeightChanged accepts.
            view.setWeight(weightText.replace(",", "."))
        }
    }

    private fun updateDeleteButton() {
        if (childProfile == null) {
            view.hideDeleteView()
        } else {
            view.showDeleteView()
        }
    }

    private fun getWeightUnitLabel(): String =
        if (useImperialUnits) {
            unitNumberFormatter.formatUnit(MeasureUnit.POUND, UnitNumberFormatter.UnitWidth.SHORT)
        } else {
            unitNumberFormatter.formatUnit(MeasureUnit.KILOGRAM, UnitNumberFormatter.UnitWidth.SHORT)
        }

    /**
     * Copies only the four measured fields for analytics, with no id or image.
     */
    private fun createProfileModel(e: ChildProfile) = ChildProfileDetails(
        name = e.name,
        birthday = e.birthday,
        heightCm = e.heightCm,
        weightKg = e.weightKg,
    )

    private fun updateSaveEnabled() {
        // The same four conditions gate onSaveClick, so the button state matches what saving would
        // accept.
        val isReady = !name.isNullOrBlank() &&
                birthday != null &&
                !weightInvalid &&
                !heightInvalid

        if (isReady) {
            view.setContinueButtonNormal()
        } else {
            view.setContinueButtonDisabled()
        }
    }

    /**
     * A linear search for this presenter's profileId; a match means the profile already exists on
     * the server side list.
     */
    private fun List<ChildProfile>.determineSaveMode(): SeatId {
        var shouldUpdate = false
        for (profile in this) {
            if (profile.id == profileId) {
                shouldUpdate = true
                break
            }
        }
        return if (shouldUpdate) SeatId.UPDATE_EXISTING else SeatId.CREATE_NEW
    }

    private fun showImage() {
        // Passes null after a removal, which clears the photo.
        view.showPhoto(imageUri)
    }

}
