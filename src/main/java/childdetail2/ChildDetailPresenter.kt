package childdetail2

import android.icu.util.MeasureUnit
import android.net.Uri
import account.dependant.AccountStateFlow
import app.api.RecordUploader
import app.api.StateSubmitter
import app.api.TokenFetcher
import app.api.UpdateChildProfileUseCase
import app.child.profile.ChildProfileData
import app.child.profile.Length
import app.childprofile.ChildProfileAdded
import app.childprofile.ChildProfileDetails
import app.childprofile.ChildProfileRemoved
import app.childprofile.ChildProfileUpdated
import app.image.pickClosestUrl
import app.locale.GetUseImperialUnitsAsDefaultUseCase
import app.storage.DeviceFileSaver
import app.storage.ImageCleanupUseCase
import app.ui.base.BaseCleanupActivity
import app.weight.DateFormatter
import com.pelrano.selterix.data.model.response.Account
import com.pelrano.selterix.shared.units.api.formatters.UnitNumberFormatter
import converters.HeightConverter
import converters.MassConverter
import family.ChildProfile
import family.ChildProfileId
import family.SaveResult
import help.manual.ManualItem
import identifiers.ImageSize
import images.ProductImage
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
) : BaseCleanupActivity<ChildDetailView>() {

    private var weightInvalid = false
    private var heightInvalid = false
    private var useImperialUnits = false
    private var saveFailed = false
    private var imageRemoved = false

    /**
     * A new profile gets its id up front so the save-mode lookup and the image file prefix stay
     * stable for the whole screen.
     */
    private val profileId = childProfile?.id ?: ChildProfileId(UUID.randomUUID().toString())
    private var name = childProfile?.name
    private var imageUri = childProfile?.mainImage?.pickClosestUrl(ImageSize.URL700)
        ?.takeIf { it.isNotBlank() }
        ?.let { Uri.parse(it) }
    private var birthday = childProfile?.birthday
    private var isBirthdayUnset = true
    private var height = childProfile?.height
    private var weight = childProfile?.weight


    override fun attachView(mvpView: ChildDetailView) {
        super.attachView(mvpView)
        tracker.track(ManualItem("child-detail"))

        // Units are set before the profile is shown, and this also renders the height and weight
        // texts in those units.
        setImperialUnits(getUseImperialUnitsAsDefaultUseCase())
        // Runs on every account emission, so the country code follows account changes.
        getAccountSingler.observe { account ->
            applyAccountCountry(account)
        }

        if (childProfile != null) {
            view.setProfile(childProfile)
            showImage()
            updateBirthdayText()
            view.showDeleteButton()
        }

        if (isOnboarding && !isLastProfile) {
            view.showCancelButton()
        } else {
            view.hideCancelButton()
        }

        if (isOnboarding) {
            view.showNextStep()
        } else {
            view.showEditMode()
            if (childProfile != null) {
                view.setTitle(childProfile.name)
            } else {
                view.setAddTitle()
            }
        }

        // A new profile has no name or birthday yet, so save starts disabled.
        updateSaveEnabled()
    }

    private fun applyAccountCountry(account: Account) {
        view.setCountryCode(account.countryCode)
    }

    fun showPhotoPicker() {
        view.openPhotoPicker()
    }

    fun removeImage() {
        saveImage(null)
    }

    /**
     * Stored height first, then the typical height for the child's age, then 0. For example, a
     * birthday 18 months ago starts the picker at 81 cm.
     */
    fun onHeightClick() {
        val currentHeightValue = height
            ?: monthsSinceBirthday()?.let {
                getDefaultHeightForAge(it).toDouble()
            }
            ?: 0.0
        val initialHeight = if (useImperialUnits) {
            Length.Imperial(heightConverter.toInches(currentHeightValue))
        } else {
            // Height is stored in centimeters; toInt drops any fraction for the metric picker.
            Length.Metric(currentHeightValue.toInt())
        }
        view.showHeightPicker(initialHeight)
    }

    fun onHeightChanged(newHeight: Length) {
        height = when (newHeight) {
            is Length.Metric  -> newHeight.centimeters.toDouble()
            is Length.Imperial -> heightConverter.toCentimeters(newHeight.inches)
        }

        updateHeightText()

        // Zero or negative heights block saving until changed or cleared.
        if (height != null && height!! <= 0.0) {
            heightInvalid = true
            view.showHeightError()
        } else {
            heightInvalid = false
            view.hideHeightError()
        }

        updateSaveEnabled()
    }

    private fun monthsSinceBirthday() : Long? {
        // Counts whole months only, so 5 months and 29 days gives 5.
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

    fun onPhotoClick() {
        if(imageUri == null) {
            view.openPhotoPicker()
        } else {
            view.openPhotoOptions()

        }
    }

    fun clearHeight() {
        height = null
        updateHeightText()
        updateSaveEnabled()
    }
    fun onSaveClick() {
        // After a failed save this button resets the form rather than retrying. The user must
        // press save again.
        if (saveFailed) {
            resetAndReload()
            return
        }

        if (name.isNullOrBlank()) {
            view.showNameError()
        }
        if (birthday == null) {
            view.showBirthdayError()
        }

        // Height and weight errors are already shown by their change handlers, so only the save
        // button is updated here.
        if (weightInvalid || heightInvalid || name.isNullOrBlank() || birthday == null) {
            // At least one error is active or name/birthday missing
            view.disableSave()
            return
        }

        view.showSaving()

        // A new profile starts from an empty state with the pre-made id. An existing one keeps its
        // image URLs.
        val state = childProfile ?: ChildProfileData.fromId(profileId)
        val newState = ChildProfileData(
            id = state.id,
            mainImage = state.mainImage?.let {
                ProductImage(
                    url152 = it.url152,
                    url304 = it.url304,
                    url350 = it.url350,
                    url456 = it.url456,
                    url700 = it.url700,
                )
            },
            name = name ?: "",
            birthday = birthday ?: LocalDate.now(),
            height = height,
            weight = weight
        )
        // Image changes are not part of newState, so only the imageRemoved flag, set for both
        // removal and replacement, can force a save when the other fields match.
        if (newState == childProfile && !imageRemoved) {
            // No changes, close without saving
            view.hideSaving()
            view.close()
        } else {
            saveProfile(newState)
        }
    }

    private fun saveProfile(profile: ChildProfile) {
        lifecycleCoroutineScope.launch {
            try {
                // Read once before suspending, so the upload and the cleanup below use the same
                // image even if another one is picked mid-save.
                val imageToUpdate = imageUri
                // A profile counts as existing only if its id is in the fetched list, so a profile
                // passed in but missing from that list is created anew.
                val saveMode = getGarveNexUseCase.submit().determineSaveMode()
                val saveResult = when (saveMode) {
                    SeatId.CREATE_NEW ->
                        createChildProfileUseCase.uploadRecord(
                            profile.name,
                            profile.birthday,
                            profile.height,
                            profile.weight,
                            imageToUpdate
                        )

                    SeatId.UPDATE_EXISTING ->
                        updateChildProfileUseCase.update(
                            profile.name,
                            profile.birthday,
                            profile.height,
                            profile.weight,
                            profileId,
                            if (imageRemoved) UpdateChildProfileUseCase.ImageUpdate.Changed(imageToUpdate) else UpdateChildProfileUseCase.ImageUpdate.Unchanged
                        )
                }
                // Cleanup runs only after a full success and only when a new image exists to keep.
                if (saveResult is SaveResult.SavedSuccessfully && imageRemoved && imageToUpdate != null) {
                    // Uses the same prefix that copyImage gets in saveImage.
                    imageCleanupUseCase.cleanUp(getImageNamePrefix(), imageToUpdate)
                }
                when (saveMode) {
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
                // The flag marks any image change, not only removal: a replaced image must also be
                // sent and the old files cleaned up.
                imageRemoved = true
                imageUri = savedUri
                showImage()
            } catch (e: Exception) {
                // Cancellation is rethrown. Only real failures are logged, and the previous image
                // stays shown.
                ensureActive()
                Timber.e(e, "Image saving failed in Child Detail.")
            }
        }
    }

    private fun resetAndReload() {
        saveFailed = false
        view.setOnboarding(isOnboarding)
        updateSaveEnabled()
        updateDeleteButton()
    }

    private fun handleSaveResult(saveResult: SaveResult) {
        when (saveResult) {
            is SaveResult.SavedSuccessfully -> {
                view.hideSaving()
                view.close()
            }
            is SaveResult.ProfileSavedAndImageFailed -> {
                view.hideSaving()
                view.showImageFailed()
            }
            is SaveResult.SavingFailed -> {
                showSaveError(saveResult.error)
            }
        }
    }

    private fun showSaveError(e: Throwable) {
        Timber.d(e)
        saveFailed = true
        view.hideProgress()
        view.showSaveFailed()
        // Delete stays hidden while the failure is shown. resetAndReload restores it.
        view.hideDeleteButton()
    }

    fun onCancelClick() {
        // In the failed state cancel also resets instead of closing.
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
        if (input.isNullOrBlank()) {
            weight = null
            weightInvalid = false
            view.clearWeightError()
            updateSaveEnabled()
            return
        }
        val parsedNumber = input.toDoubleOrNull()
        // Zero and negative weights fall through to the error below.
        if (parsedNumber != null && !(parsedNumber <= 0.0)) {
            // Only values with at most one decimal place are accepted
            val stringDouble = String.format(Locale.ROOT, "%.1f", parsedNumber)
            if (parsedNumber.compareTo(stringDouble.toDouble()) == 0) {
                // Weight is stored in kilograms
                weight = if (useImperialUnits) massConverter.toKilograms(parsedNumber) else parsedNumber
                weightInvalid = false
                view.clearWeightError()
                updateSaveEnabled()
                return
            }
        }
        weightInvalid = true
        view.showWeightError()
        updateSaveEnabled()
    }

    fun onBirthdayClick() {
        val initialDate = birthday ?: LocalDate.now()
        view.showBirthdayPicker(initialDate)
    }

    fun onBirthdayChanged(newBirthday: LocalDate) {
        isBirthdayUnset = false
        // A future date leaves the birthday unchanged, but still ends typed input because the flag
        // is already cleared.
        if (newBirthday.isAfter(LocalDate.now())) {
            updateSaveEnabled()
            return
        }
        setBirthday(newBirthday)
        updateSaveEnabled()
    }

    fun onBirthdayInput(input: String?) {
        // Typed input is applied only once, and only before any picker choice. After that, text
        // changes are ignored.
        if (isBirthdayUnset) {
            if (input.isNullOrBlank()) return
            isBirthdayUnset = false

            dateFormatter.parse(input)?.let(::setBirthday)
            updateBirthdayText()
            updateSaveEnabled()
        }
    }

    fun onNameChanged(input: String?) {
        name = if (input.isNullOrBlank()) null else input
        updateSaveEnabled()
    }

    fun onDeleteRequested() {
        if (childProfile == null) return
        view.showDeleteConfirm()
    }

    fun deleteProfile() {
        if(childProfile == null) return
        view.showProgress()
        val onError = ::onDeleteError
        // The delete runs on the IO dispatcher, and results come back on the main thread because
        // the handlers touch the view.
        disposables += rxCompletable(Dispatchers.IO) {
            deleteChildProfileUseCase.fetchToken(childProfile.id)
        }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onDeleteComplete, onError)
    }

    private fun onDeleteComplete() {
        // childProfile is non-null here because deleteProfile returns early otherwise.
        tracker.track(ChildProfileRemoved(createProfileModel(childProfile!!)))
        view.onDeleted()
        view.close()
    }

    private fun onDeleteError(e: Throwable) {
        view.hideDeleting()
        view.showDeleteError()
        Timber.d(e)
    }

    private fun getImageNamePrefix(): String =
        "child_profile_${profileId}_"

    private fun setBirthday(birthday: LocalDate) {
        this.birthday = birthday
        updateBirthdayText()
    }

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
            view.setBirthdayText(formattedBirthday)
        }
    }

    private fun updateHeightText() {
        if (useImperialUnits) {
            view.showFeetAndInches()
        } else {
            view.setHeightUnit(unitNumberFormatter.formatUnit(MeasureUnit.CENTIMETER, UnitNumberFormatter.UnitWidth.SHORT))
        }

        val currentHeight = height
        if (currentHeight == null) {
            view.clearHeightText()
            view.hideHeightError()
            return
        }
        val heightText = if (useImperialUnits) {
            val (feet, inches) = heightConverter.toFeetAndInches(currentHeight)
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
        view.setHeightText(heightText)
    }

    private fun updateWeightText() {
        view.setWeightUnit(getWeightUnitLabel())
        val currentWeight = weight
        if (currentWeight == null) {
            view.clearWeight()
        } else {
            // One decimal with HALF_UP matches the one-decimal input rule, e.g. 12.25 shows as
            // 12.3.
            val roundingInfo = UnitNumberFormatter.RoundingInfo(1, RoundingMode.HALF_UP)
            // Weight is stored in kilograms
            val weightText = if (useImperialUnits) {
                unitNumberFormatter.formatNumber(
                    massConverter.toPounds(currentWeight),
                    roundingInfo = roundingInfo
                )
            } else {
                unitNumberFormatter.formatNumber(
                    currentWeight,
                    roundingInfo = roundingInfo
                )
            }
            // Some locales format with a comma. A dot keeps the text in the form onWeightChanged
            // parses.
            view.setWeightText(weightText.replace(",", "."))
        }
    }

    private fun updateDeleteButton() {
        if (childProfile == null) {
            view.hideDeleteButton()
        } else {
            view.showDeleteButton()
        }
    }

    private fun getWeightUnitLabel(): String =
        if (useImperialUnits) {
            unitNumberFormatter.formatUnit(MeasureUnit.POUND, UnitNumberFormatter.UnitWidth.SHORT)
        } else {
            unitNumberFormatter.formatUnit(MeasureUnit.KILOGRAM, UnitNumberFormatter.UnitWidth.SHORT)
        }

    private fun createProfileModel(e: ChildProfile) = ChildProfileDetails(
        name = e.name,
        birthday = e.birthday,
        height = e.height,
        weight = e.weight,
    )

    private fun updateSaveEnabled() {
        val isReady = !name.isNullOrBlank() &&
                birthday != null &&
                !weightInvalid &&
                !heightInvalid

        if (isReady) {
            view.enableSave()
        } else {
            view.disableSave()
        }
    }

    /**
     * Any profile with a matching id means update. An empty list means create.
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
        val showMainImage = imageUri
        view.setImage(showMainImage)
    }

}
