/*
 * Lists the calls the presenter makes on the screen. Each one is a command with no return value,
 * so the presenter reads nothing back from the view. Many come as opposites, such as show and
 * hide, or an error and its clearing.
 */
package childdetail2

import android.net.Uri
import app.child.profile.Length
import family.ChildProfile
import java.time.LocalDate

/**
 * The child detail screen as [ChildDetailPresenter] drives it; ChildDetailActivity implements it.
 */
interface ChildDetailView {
    fun showChildName(child: ChildProfile)
    fun showDefaultHeightDialog(defaultHeight: Length)
    fun showBirthdayError()
    fun showHeightError()
    /**
     * Takes a date, while showBirthday takes text that is ready to display.
     */
    fun setBirthday(defaultDate: LocalDate)
    fun showBirthday(birthday: String)
    fun showPhotoPicker()
    fun showNameError()
    fun showContent(showHeader: Boolean)
    fun showPickImage()
    fun showPhoto(uri: Uri?)
    fun showHeightValue(value: String)
    fun showSkipButton()
    fun hideSkipButton()
    fun showLoadingState()
    fun showErrorState()
    fun setSaveSuccess()
    fun showSuccessState()
    fun showTryAgainButton()
    fun showDefaultContent()
    fun hideDeleteView()
    fun hideHeader()
    fun showImageUploadError()
    fun showUnknownError()
    fun close()
    fun openSplash()
    fun clearHeightError()
    fun clearWeightError()
    fun showWeightError()
    fun showDeleteDialog()
    fun showError()
    fun setWeight(value: String)
    fun clearWeight()
    /**
     * The continue button has three states, and each is set by one of these three calls.
     */
    fun setContinueButtonNormal()
    fun setContinueButtonDisabled()
    fun setContinueButtonLoading()
    fun showDeleteView()
    fun setTitle()
    fun setTitleText(text: String)
    fun setCountryCode(countryCode: String)
    fun clearPhotoAndEndIcon()
    fun clearBirthday()
    fun clearHeightSuffix()
    /**
     * Units arrive as display strings, separate from the values passed to setWeight and
     * showHeightValue.
     */
    fun setWeightUnit(unit: String)
    fun setHeightUnit(unit: String)

    /** The activity takes the weight as typed text and has no weight picker, so nothing opens. */
    fun showWeightPicker() = Unit
}
