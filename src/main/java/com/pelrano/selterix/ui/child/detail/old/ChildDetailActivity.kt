/*
 * Runs the screen for creating or editing a child profile (name, birthday, height, weight, photo)
 * and for deleting it. The screen is a passive view: every click, text change and picker result is
 * forwarded to ChildDetailPresenter, which drives the UI back through the ChildDetailView
 * overrides. The presenter and the error dialog come from the activity's Koin scope, and the
 * presenter is built from the intent extras that newIntent writes. Listeners are bound before
 * attachView in onCreate, and detachView runs in onDestroy. The Skip menu item's visibility lives
 * in showSkip and is applied whenever the options menu is prepared again.
 */
package com.pelrano.selterix.ui.child.detail.old

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.pelrano.selterix.R
import com.pelrano.selterix.databinding.ActivityChildDetailBinding
import com.pelrano.selterix.ss3.ui.dialog.ChangePhotoDialog
import com.pelrano.selterix.ui.heightinput.HeightInputDialogFragment
import com.pelrano.selterix.ui.splash.SplashActivity
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import childdetail2.ChildDetailParameters
import childdetail2.ChildDetailPresenter
import childdetail2.ChildDetailView
import app.child.profile.Length
import app.ui.base.BindingActivity
import app.ui.dialog2.ErrorDialog
import actionbutton.ActionButtonDefaults
import actionbutton.ButtonState
import actionbutton.LargeOutlinedActionButton
import app.extension.findParcelableExtra
import family.ChildProfile
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import com.squareup.picasso.Picasso
import theme.AppTheme

/**
 * Implements HeightSelectionListener so the height dialog can report back through onHeightChanged,
 * and AndroidScopeComponent so the Koin activityScope delegate can resolve the injected members.
 */
class ChildDetailActivity : BindingActivity<ActivityChildDetailBinding>(ActivityChildDetailBinding::inflate),
    ChildDetailView, HeightInputDialogFragment.HeightSelectionListener, AndroidScopeComponent {


    /**
     * Koin scope bound to this activity's lifecycle, so the presenter and oneOffSomething share
     * the activity's lifetime.
     */
    override val scope: Scope by activityScope()

    /**
     * Injected lazily, so createParameters reads the intent only on first access, which is
     * presenter.attachView at the end of onCreate; the click lambdas touch it only when they fire.
     */
    private val presenter: ChildDetailPresenter by scope.inject { createParameters() }

    /**
     * Shared error-dialog helper from the same scope, used by showImageUploadError and
     * showUnknownError.
     */
    private val oneOffSomething: ErrorDialog by scope.inject()


    /**
     * Backing flag for the Skip item; it starts false, so Skip stays hidden until the presenter
     * calls showSkipButton.
     */
    private var showSkip: Boolean = false

    /**
     * Lazily taken Picasso instance, used by showPhoto and cancelled in onDetachedFromWindow.
     */
    private val picasso: Picasso by lazy {
        Picasso.get()
    }

    /**
     * The keys must match those written by newIntent; a missing child_profile extra gives a null
     * profile, and the missing booleans default to false.
     */
    private fun createParameters(): ParametersHolder {
        val childProfile = intent.findParcelableExtra("child_profile", ChildProfile::class.java)
        val initialOnboarding = intent.getBooleanExtra("initial_onboarding", false)
        val productInfo = intent.getBooleanExtra("product_info", false)
        return parametersOf(ChildDetailParameters(childProfile, initialOnboarding, productInfo))
    }


    /**
     * invalidateOptionsMenu makes the framework call onPrepareOptionsMenu again, which is where
     * the flag actually reaches the menu item.
     */
    private fun setSkipVisible(visible: Boolean) {
        showSkip = visible
        invalidateOptionsMenu()
    }

    /**
     * Registered as a field initializer, before the activity starts, as the Activity Result API
     * requires; a cancelled pick yields a null uri, which is dropped, so saveImage only receives
     * chosen images.
     */
    private val pickImageLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri: Uri? ->
            uri?.let {
                presenter.saveImage(it)
            }
        }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The ?. leaves the menu untouched if it has no action_skip item.
        menu.findItem(R.id.action_skip)?.isVisible = showSkip
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The toolbar must be the support action bar so the menu inflated in onCreateOptionsMenu
        // and the navigation icon appear on it.
        setSupportActionBar(binding.brandedToolbar.toolbar)

        // Handle back button press
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // System back takes the same presenter path as the toolbar navigation icon and the
                // Skip item; whether the screen closes is left to the presenter.
                presenter.onCancelClick()
            }
        })

        bindClicks()
        bindTextWatchers()
        showDeleteButton()
        // Attached last so that any view calls the presenter makes on attach find listeners and
        // watchers already in place.
        presenter.attachView(this)
    }

    private fun bindClicks() = with(binding) {
        // The photo and its edit button both lead to the same presenter handler.
        photo.setOnClickListener { presenter.onPhotoClick() }
        editPhotoButton.setOnClickListener { presenter.onPhotoClick() }
        birthdayLayout.run {
            setOnClickListener { presenter.onBirthdayClick() }
            // Tapping the field itself, not only the layout, opens the birthday flow; focus is
            // cleared so the field does not stay focused behind the picker.
            editText?.setOnClickListener {
                presenter.onBirthdayClick()
                currentFocus?.clearFocus()
            }
        }
        heightLayout.run {
            setOnClickListener { presenter.onHeightClick() }
            editText?.setOnClickListener {
                presenter.onHeightClick()
                currentFocus?.clearFocus()
            }
            // The height end icon acts as a clear button; clearing goes through the presenter
            // rather than editing the field directly.
            setEndIconOnClickListener { presenter.clearHeight() }
        }
        statefulButton.setOnActiveClickListener { presenter.onSaveClick() }
        brandedToolbar.toolbar.setNavigationOnClickListener { presenter.onCancelClick() }
        // IME Next on the name field jumps straight to the birthday flow; returning true consumes
        // the action, and any other action returns false so default handling applies.
        nameField.setOnEditorActionListener { _: TextView, actionId: Int, _: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                presenter.onBirthdayClick()
                currentFocus?.clearFocus()
                true
            } else {
                false
            }
        }
    }

    /**
     * Each watcher forwards the final text once per change, with a null Editable passed on as
     * null; programmatic setText calls such as showChildName, showBirthday, setWeight and
     * clearWeight fire these watchers too.
     */
    private fun bindTextWatchers() = with(binding) {
        nameField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.onNameChanged(s?.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        birthdayField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.onBirthdayInput(s?.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
        // Caps weight input at 5 characters: "12.34" fits, and a sixth character is rejected.
        weightField.filters = arrayOf(InputFilter.LengthFilter(5))
        weightField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                presenter.onWeightChanged(s?.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        })
    }

    /**
     * Calling setContent again replaces the composition with one using the new state, which is how
     * the loading, success and normal helpers restyle the delete button; the composition is
     * disposed when the view tree's lifecycle is destroyed.
     */
    private fun showDeleteButton(state: ButtonState = ButtonState.NORMAL) {
        val deleteComposeView = binding.delete

        deleteComposeView.apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme  {
                    LargeOutlinedActionButton(
                        text = stringResource(R.string.child_profiles_profile_delete_button),
                        onClick = { presenter.onDeleteRequested() },
                        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                        state = state,
                        colors = ActionButtonDefaults.outlinedButtonColors(
                            AppTheme.colors.primary,
                            AppTheme.colors.primary
                        )
                    )
                }
            }
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_child_profile, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter's reference to this view when the activity is destroyed.
        presenter.detachView()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels any pending Picasso load into the photo view so that a late result is not
        // delivered to it.
        picasso.cancelRequest(binding.photo)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_skip -> {
                // Skip is handled exactly like cancel.
                presenter.onCancelClick()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun showChildName(child: ChildProfile) = with(binding) {
        // Also fires the name watcher, so the presenter receives onNameChanged for the text it
        // just set.
        nameField.setText(child.name)
    }

    override fun showDefaultHeightDialog(defaultHeight: Length) {
        // The dialog gets the presenter's default height as its argument. The chosen value comes
        // back through onHeightChanged.
        val fragment = HeightInputDialogFragment.newInstance(defaultHeight)
        fragment.showDialog(supportFragmentManager)
    }

    override fun onHeightChanged(newHeight: Length) {
        // Called by HeightInputDialogFragment with the chosen height; it is forwarded unchanged.
        presenter.onHeightChanged(newHeight)
    }

    override fun showBirthdayError() = with(binding) {
        birthdayLayout.error = getString(R.string.child_profiles_profile_birthday_error_required)
        birthdayLayout.isErrorEnabled = true
    }

    override fun showHeightError() {
        with(binding) {
            heightLayout.error = getString(R.string.child_profiles_profile_height_error_invalid)
            heightLayout.isErrorEnabled = true

            // Posted so the scroll runs on a later main-thread pass, after the error text has been
            // applied, and scrolls to the bottom where the error sits.
            scrollView.post { scrollView.fullScroll(View.FOCUS_DOWN) }
        }
    }

    /**
     * The date is passed as UTC midnight millis, e.g. 2020-03-15 becomes 2020-03-15T00:00Z,
     * because MaterialDatePicker works in UTC; the end bound and the backward validator stop
     * future dates from being picked.
     */
    override fun setBirthday(defaultDate: LocalDate) {
        val selection = defaultDate.atStartOfDay().toInstant(ZoneOffset.UTC)

        val maxTimestamp = MaterialDatePicker.todayInUtcMilliseconds()

        val constraints = CalendarConstraints.Builder()
            .setEnd(maxTimestamp)
            .setValidator(DateValidatorPointBackward.now())
            .build()

        val picker = MaterialDatePicker.Builder.datePicker()
            .setSelection(selection.toEpochMilli())
            .setCalendarConstraints(constraints)
            .build()
        picker.addOnPositiveButtonClickListener {
            // Reading the picked millis back at UTC offset returns the calendar day shown in the
            // picker, e.g. 2020-03-15T00:00Z becomes 2020-03-15, independent of the device time
            // zone.
            val localDate = Instant.ofEpochMilli(it)
                .atOffset(ZoneOffset.UTC) // returns OffsetDateTime
                .toLocalDate()
            presenter.onBirthdayChanged(localDate)
        }
        // The tag identifies the picker fragment in the fragment manager.
        picker.show(supportFragmentManager, "birthday-picker")
    }

    override fun showBirthday(birthday: String) {
        binding.birthdayField.setText(birthday)
    }

    override fun showPhotoPicker() {
        val fragment = ChangePhotoDialog.create()
        fragment.run {
            // The dialog's camera action is wired to presenter.removeImage and its gallery action
            // to presenter.showPhotoPicker.
            setCameraAction { presenter.removeImage() }
            setGalleryAction { presenter.showPhotoPicker() }
            showChangePhotoDialog(supportFragmentManager)
        }
    }

    override fun showNameError() = with(binding) {
        nameLayout.error = getString(R.string.child_profiles_profile_childs_name_error_required)
        nameLayout.isErrorEnabled = true
    }

    /**
     * Only reveals the header when showHeader is true; it never hides it, so an earlier header
     * state is kept otherwise.
     */
    override fun showContent(showHeader: Boolean) = with(binding) {
        errorGroup.isVisible = false
        contentGroup.isVisible = true
        if (showHeader) {
            headerGroup.isVisible = true
        }
    }

    override fun showPickImage() {
        // ImageOnly restricts the system picker to images; the result arrives in
        // pickImageLauncher.
        pickImageLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    override fun showPhoto(uri: Uri?) = with(binding.photo) {
        // Resizes to the d27 × d30 dimension resources and center-crops, showing the placeholder
        // drawable while the image loads.
        picasso.load(uri)
            .resizeDimen(R.dimen.d27, R.dimen.d30)
            .centerCrop()
            .placeholder(R.drawable.ic_image_picker_child_holder)
            .into(this)
    }

    override fun showHeightValue(value: String) = with(binding) {
        heightField.setText(value)
        // The clear icon shows only for non-blank text: "" hides it, "85" shows it.
        heightLayout.isEndIconVisible = !value.isNullOrBlank()
    }

    override fun showSkipButton() {
        setSkipVisible(true)
    }

    override fun hideSkipButton() {
        setSkipVisible(false)
    }

    override fun showLoadingState() {
        // Loading, success and default states here restyle the Compose delete button, not the save
        // button.
        showDeleteButton(ButtonState.LOADING)
    }

    override fun showErrorState() = with(binding) {
        // Hides content and header together, leaving only the error group visible.
        errorGroup.isVisible = true
        contentGroup.isVisible = false
        headerGroup.isVisible = false
    }

    override fun setSaveSuccess() = with(binding) {
        statefulButton.setState(ButtonState.SUCCESS)
    }

    override fun showSuccessState() {
        showDeleteButton(ButtonState.SUCCESS)
    }

    /**
     * Restores NORMAL state with the retry label; setContinueButtonNormal and
     * setContinueButtonDisabled write the continue label back.
     */
    override fun showTryAgainButton() = with(binding) {
        statefulButton.setText(getString(R.string.child_profiles_profile_try_again_button))
        statefulButton.setState(ButtonState.NORMAL)
    }

    override fun showDefaultContent() {
        showDeleteButton(ButtonState.NORMAL)
    }

    override fun hideDeleteView() = with(binding) {
        delete.isGone = true
    }

    override fun hideHeader() = with(binding) {
        headerGroup.isGone = true
    }

    override fun showImageUploadError() {
        // Passes close() as the dialog's callback; showUnknownError passes none.
        oneOffSomething.showError(this, R.string.image_upload_failed) { close() }
    }

    override fun showUnknownError() {
        oneOffSomething.showError(this, R.string.unknown_error)
    }

    override fun close() {
        finish()
    }

    override fun openSplash() {
        startActivity(SplashActivity.createIntent(this))
        // Finishing after starting the splash removes this screen from the back stack.
        finish()
    }

    override fun clearHeightError() = with(binding) {
        heightLayout.error = null
        // Clearing the text and disabling the error together removes the error area from the
        // layout.
        heightLayout.isErrorEnabled = false
    }

    override fun clearWeightError() = with(binding) {
        weightLayout.error = null
        weightLayout.isErrorEnabled = false
    }

    override fun showWeightError() = with(binding) {
        weightLayout.error = getString(R.string.child_profiles_profile_weight_error_invalid)
        weightLayout.isErrorEnabled = true
    }

    /**
     * Only the positive button reaches the presenter; the negative one just dismisses the dialog.
     */
    override fun showDeleteDialog() {
        MaterialAlertDialogBuilder(this)
            .setMessage(R.string.child_profiles_profile_delete_dialog_message)
            .setPositiveButton(R.string.child_profiles_profile_delete_dialog_positive_button) { _, _ ->
                presenter.deleteProfile()
            }
            .setNegativeButton(R.string.child_profiles_profile_delete_dialog_negative_button) { _, _ -> }
            .show()
    }

    override fun showError() = with(binding) {
        headerGroup.isVisible = true
    }

    override fun setWeight(value: String) {
        binding.weightField.setText(value)
    }

    override fun clearWeight() {
        // Fires the weight watcher with empty text, so the presenter sees the cleared value.
        binding.weightField.setText(null)
    }

    override fun setContinueButtonNormal() = with(binding) {
        statefulButton.setText(getString(R.string.child_profiles_profile_continue_button))
        statefulButton.setState(ButtonState.NORMAL)
    }

    override fun setContinueButtonDisabled() = with(binding) {
        statefulButton.setText(getString(R.string.child_profiles_profile_continue_button))
        statefulButton.setState(ButtonState.DISABLED)
    }

    override fun setContinueButtonLoading() = with(binding) {
        // Changes only the state and keeps whatever label is already shown.
        statefulButton.setState(ButtonState.LOADING)
    }

    override fun showDeleteView() {
        binding.delete.visibility = View.VISIBLE
    }

    override fun setTitle() {
        binding.brandedToolbar.setTitleText(getString(R.string.child_profiles_profile_title))
    }

    override fun setTitleText(text: String) {
        binding.brandedToolbar.setTitleText(text)
    }

    override fun setCountryCode(countryCode: String) {
        binding.supportView.setCountryCode(countryCode)
    }

    override fun clearPhotoAndEndIcon() {
        // Empties the height field (which also fires no watcher, since height has none) and hides
        // its clear icon.
        binding.heightField.setText(null)
        binding.heightLayout.isEndIconVisible = false
    }

    override fun clearBirthday() {
        binding.birthdayField.setText(null)
    }

    override fun clearHeightSuffix() = with(binding) {
        // The end icon's visibility is read first and written back after the suffix is cleared, so
        // the icon keeps the state it had before.
        val isEndIconVisible = heightLayout.isEndIconVisible

        heightLayout.suffixText = null

        with(heightLayout) {
            this.isEndIconVisible = isEndIconVisible
        }
    }

    override fun setWeightUnit(unit: String) = with(binding) {
        // Weight and height units appear as suffixes in their layouts, not as part of the field
        // text.
        weightLayout.suffixText = unit
    }

    override fun setHeightUnit(unit: String) = with(binding) {
        heightLayout.suffixText = unit
    }


    companion object {

        /**
         * The child profile extra is put only when child is non-null, which matches the null
         * profile that createParameters reads back.
         */
        fun newIntent(context: Context, child: ChildProfile?, initialOnboarding: Boolean, productInfo: Boolean) =
            Intent(context, ChildDetailActivity::class.java).putExtra("initial_onboarding", initialOnboarding)
                .putExtra("product_info", productInfo).apply {
                    child?.let { putExtra("child_profile", child) }
                }
    }
}
