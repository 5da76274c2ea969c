/*
 * Shows a child's profile form for the name, birthday, height, weight and photo, and acts as the
 * passive view of a presenter that holds the logic. User input such as clicks, text changes,
 * picker and dialog results, the skip menu item and back presses is forwarded to the presenter.
 * The presenter calls the view methods back to fill fields, show or clear errors, switch button
 * states, toggle the skip item, and close or restart the app. The presenter is resolved from a
 * Koin activity scope on first access, using the intent extras written by createIntent. In
 * onCreate, listeners, text watchers and the delete button are set up before attachView, so
 * anything the presenter pushes lands on a fully wired layout.
 */
package com.pelrano.selterix.ui.childdetail

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.InputFilter
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts.PickVisualMedia
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.widget.addTextChangedListener
import arguments.HeightInputArguments
import app.ui.base.BaseActivity
import com.pelrano.selterix.R
import com.pelrano.selterix.databinding.ActivityChildDetailBinding
import com.pelrano.selterix.ss3.ui.dialog.ChangePhotoDialog
import com.pelrano.selterix.ui.components.StatefulButton
import com.pelrano.selterix.ui.heightinput.HeightInputDialogFragment
import com.pelrano.selterix.ui.splash.SplashActivity
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.squareup.picasso.Picasso
import components.DeleteButtonState
import components.StatefulButtonDefaults
import components.StatefulDeleteButton
import dialogs.ErrorDialogs
import app.extension.findParcelableExtra as getParcelableExtraCompat
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import model.Child
import model.Height
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import presentation.ChildArguments
import presentation.ChildDetailPresenter
import presentation.ChildDetailView
import theme.LocalAppColors

class ChildDetailActivity :
    BaseActivity<ActivityChildDetailBinding>(ActivityChildDetailBinding::inflate),
    ChildDetailView,
    HeightInputDialogFragment.Listener,
    AndroidScopeComponent {

    /**
     * Scope bound to this activity's lifecycle. The presenter, error dialogs and the height input
     * dialog fragment are all resolved from it.
     */
    override val scope: Scope by activityScope()

    /**
     * Resolved lazily on first use, which is the attachView call in onCreate, so the intent extras
     * are read then. The child is null when createIntent was given no child, because that extra is
     * then never written. Both flags default to false if absent.
     */
    private val presenter: ChildDetailPresenter by scope.inject {
        parametersOf(
            ChildArguments(
                intent.getParcelableExtraCompat(EXTRA_CHILD, Child::class.java),
                intent.getBooleanExtra(EXTRA_INITIAL_ONBOARDING, false),
                intent.getBooleanExtra(EXTRA_PRODUCT_INFO, false),
            )
        )
    }
    private val errorDialogs: ErrorDialogs by scope.inject()
    private val picasso: Picasso by lazy { Picasso.get() }
    /**
     * Registered as a field initializer because result launchers must be registered before the
     * activity is started. A null Uri means the user dismissed the picker without choosing, and
     * that case is ignored.
     */
    private val photoPickerLauncher = registerForActivityResult(PickVisualMedia()) {
        if (it != null) presenter.onPhotoPicked(it)
    }

    /**
     * Read by onPrepareOptionsMenu. It starts false, so the skip item stays hidden until the
     * presenter calls showSkipOption.
     */
    private var skipVisible: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        // The callback is created enabled, so the system back gesture never finishes the activity
        // directly. The presenter decides what happens, through close or openSplash.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onBackPressed()
            }
        })
        setupClickListeners()
        setupTextWatchers()
        setDeleteButtonState()
        presenter.attachView(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_child_profile, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the skip item is handled here. Any other item falls through to the default
        // handling.
        return if (item.itemId == R.id.action_skip) {
            presenter.onSkip()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The safe call tolerates a menu without the skip item. Returning true keeps the menu
        // displayed.
        menu.findItem(R.id.action_skip)?.isVisible = skipVisible
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is notified after the framework teardown has run.
        presenter.onDestroy()
    }

    override fun setTitleText(text: String) {
        binding.toolbarLayout.setTitleText(text)
    }

    override fun showTitle() {
        binding.toolbarLayout.setTitleText(getString(R.string.child_profiles_profile_title))
    }

    override fun hideHeader() {
        binding.headerGroup.visibility = View.GONE
    }

    override fun showHeader() {
        binding.headerGroup.visibility = View.VISIBLE
    }

    override fun showError() {
        binding.errorGroup.visibility = View.VISIBLE
        binding.contentGroup.visibility = View.GONE
        binding.headerGroup.visibility = View.GONE
    }

    override fun showContent(showHeader: Boolean) {
        binding.errorGroup.visibility = View.GONE
        binding.contentGroup.visibility = View.VISIBLE
        // When showHeader is false the header's current visibility is left as it is, not hidden.
        if (!showHeader) return
        binding.headerGroup.visibility = View.VISIBLE
    }

    override fun hideSkipOption() {
        setSkipVisible(false)
    }

    override fun showSkipOption() {
        setSkipVisible(true)
    }

    // Refreshes the options menu so the skip action follows the new visibility
    private fun setSkipVisible(visible: Boolean) {
        skipVisible = visible
        invalidateOptionsMenu()
    }

    override fun showChangePhotoDialog() {
        // Both choices are routed back to the presenter. Picking from the gallery ends up in
        // openPhotoPicker.
        ChangePhotoDialog.create().apply {
            setOnTakePhoto { presenter.onTakePhoto() }
            setOnChoosePhoto { presenter.onChoosePhoto() }
        }.show(supportFragmentManager)
    }

    override fun hideDeleteButton() {
        binding.delete.visibility = View.GONE
    }

    override fun showDeleteButton() {
        binding.delete.visibility = View.VISIBLE
    }

    override fun openPhotoPicker() {
        // ImageOnly restricts the system picker to images. The chosen Uri arrives in the
        // photoPickerLauncher callback.
        photoPickerLauncher.launch(PickVisualMediaRequest(PickVisualMedia.ImageOnly))
    }

    override fun showLoadingState() {
        setDeleteButtonState(
            DeleteButtonState.LOADING,
        )
    }

    override fun showNormalState() {
        setDeleteButtonState(
            DeleteButtonState.NORMAL,
        )
    }

    override fun showSuccessState() {
        setDeleteButtonState(
            DeleteButtonState.SUCCESS,
        )
    }

    override fun showUploadFailed() {
        // The lambda passed here calls close, so this error finishes the activity, whereas
        // showUnknownError passes no action.
        errorDialogs.show(this, R.string.image_upload_failed) {
            close()
        }
    }

    override fun showUnknownError() {
        errorDialogs.show(this, R.string.unknown_error)
    }

    override fun showWeight(value: String) {
        binding.weightField.setText(value)
    }

    /**
     * Each call replaces the whole Compose content with a new button in the given state. It
     * defaults to NORMAL for the call in onCreate. The composition lives until this activity's
     * lifecycle is destroyed. R.id.delete is the same view that hideDeleteButton and
     * showDeleteButton toggle.
     */
    private fun setDeleteButtonState(state: DeleteButtonState = DeleteButtonState.NORMAL) {
        val composeView = findViewById<ComposeView>(R.id.delete)
        composeView.setViewCompositionStrategy(DisposeOnViewTreeLifecycleDestroyed)
        composeView.setContent {
            MaterialTheme {
                StatefulDeleteButton(
                    stringResource(R.string.child_profiles_profile_delete_button),
                    { presenter.onDeleteTapped() },
                    Modifier.fillMaxWidth().padding(top = 16.dp),
                    state,
                    StatefulButtonDefaults.colors(
                        LocalAppColors.current.primary,
                        LocalAppColors.current.primary,
                    ),
                )
            }
        }
    }

    override fun showChild(child: Child) {
        binding.nameField.setText(child.name)
    }

    override fun showPhoto(uri: Uri?) {
        // A null Uri leaves the placeholder drawable in the photo button. The resize comes from
        // dimension resources, and centerCrop fills that box.
        picasso.load(uri)
            .resizeDimen(R.dimen.d27, R.dimen.d30)
            .centerCrop()
            .placeholder(R.drawable.ic_image_picker_child_holder)
            .into(binding.photoButton)
    }

    override fun showHeight(value: String) {
        binding.heightField.setText(value)
        // The end icon appears only when there is visible text, so "" or "  " hides it.
        binding.heightLayout.isEndIconVisible = value.isNotBlank()
    }

    override fun clearHeight() {
        binding.heightField.setText(null)
        binding.heightLayout.isEndIconVisible = false
    }

    override fun showHeightError() {
        binding.heightLayout.error = getString(R.string.child_profiles_profile_height_error_invalid)
        binding.heightLayout.isErrorEnabled = true
        // Posted so the scroll runs after the layout has grown to include the error text. The
        // height field can then be seen at the bottom.
        binding.scrollView.post {
            binding.scrollView.fullScroll(View.FOCUS_DOWN)
        }
    }

    override fun clearHeightError() {
        binding.heightLayout.error = null
        binding.heightLayout.isErrorEnabled = false
    }

    override fun showHeightInput(defaultHeight: Height) {
        // A new dialog is created from the scope with the presenter's default height. The chosen
        // value comes back through onHeightChanged, because this activity is the dialog's
        // Listener.
        scope.get<HeightInputDialogFragment> { parametersOf(HeightInputArguments(defaultHeight)) }
            .show(supportFragmentManager)
    }

    override fun setHeightUnit(unit: String) {
        binding.heightLayout.suffixText = unit
    }

    override fun clearHeightUnit() {
        // The end icon state is captured before the suffix is cleared and restored afterwards, so
        // this call leaves the icon as it was.
        val previousIconVisible = binding.heightLayout.isEndIconVisible
        binding.heightLayout.suffixText = null
        binding.heightLayout.isEndIconVisible = previousIconVisible
    }

    override fun showBirthday(birthday: String) {
        binding.birthdayField.setText(birthday)
    }

    override fun clearBirthday() {
        binding.birthdayField.setText(null)
    }

    override fun showBirthdayError() {
        binding.birthdayLayout.error = getString(R.string.child_profiles_profile_birthday_error_required)
        binding.birthdayLayout.isErrorEnabled = true
    }

    override fun clearWeight() {
        binding.weightField.setText(null)
    }

    override fun showWeightUnit(unit: String) {
        binding.weightLayout.suffixText = unit
    }

    override fun showWeightError() {
        binding.weightLayout.error = getString(R.string.child_profiles_profile_weight_error_invalid)
        binding.weightLayout.isErrorEnabled = true
    }

    override fun clearWeightError() {
        binding.weightLayout.error = null
        binding.weightLayout.isErrorEnabled = false
    }

    override fun showAddButtonEnabled() {
        binding.continueButton.setState(StatefulButton.State.Enabled(getString(R.string.child_profiles_profile_continue_button)))
    }

    override fun showContinueLoading() {
        binding.continueButton.setState(StatefulButton.State.Loading)
    }

    override fun showContinueRetry() {
        binding.continueButton.setState(StatefulButton.State.Retry(getString(R.string.child_profiles_profile_continue_button)))
    }

    override fun showTryAgainButton() {
        binding.continueButton.setState(StatefulButton.State.Enabled(getString(R.string.child_profiles_profile_try_again_button)))
    }

    override fun showContinueDisabled() {
        binding.continueButton.setState(StatefulButton.State.Disabled)
    }

    override fun showNameError() {
        binding.nameLayout.error = getString(R.string.child_profiles_profile_childs_name_error_required)
        binding.nameLayout.isErrorEnabled = true
    }

    override fun setCountryCode(countryCode: String) {
        binding.phoneField.setCountryCode(countryCode)
    }

    override fun close() {
        finish()
    }

    override fun showBirthdayPicker(
        defaultDate: LocalDate
    ) {
        // MaterialDatePicker works in UTC epoch milliseconds, so the date is taken at UTC
        // midnight. For example, 2020-01-15 becomes 1579046400000.
        val selectionTimestamp = defaultDate.atStartOfDay()
            .toInstant(ZoneOffset.UTC)
            .toEpochMilli()
        // The calendar ends at today, and the validator disables any later day, so a birthday can
        // never be in the future.
        val constraints = CalendarConstraints.Builder()
            .setEnd(MaterialDatePicker.todayInUtcMilliseconds())
            .setValidator(DateValidatorPointBackward.now())
            .build()
        MaterialDatePicker.Builder.datePicker()
            .setSelection(selectionTimestamp)
            .setCalendarConstraints(constraints)
            .build()
            .apply {
                addOnPositiveButtonClickListener {
                    // This is the inverse of the conversion above, read in UTC. 1579046400000
                    // yields 2020-01-15 whatever the device time zone is.
                    presenter.onBirthdayPicked(
                        Instant.ofEpochMilli(it).atOffset(ZoneOffset.UTC).toLocalDate()
                    )
                }
            }.show(supportFragmentManager, "birthday-picker")
    }

    /**
     * Callback from HeightInputDialogFragment, passed straight to the presenter.
     */
    override fun onHeightChanged(newHeight: Height) {
        presenter.onHeightChanged(newHeight)
    }

    override fun openSplash() {
        // The splash screen is started and this activity is then finished, so it is not left on
        // the back stack.
        startActivity(SplashActivity.create(this))
        finish()
    }

    override fun showDeleteDialog() {
        // The negative button has an empty handler and only dismisses the dialog. Deletion happens
        // only through onDeleteConfirmed.
        MaterialAlertDialogBuilder(this)
            .setMessage(R.string.child_profiles_profile_delete_dialog_message)
            .setPositiveButton(R.string.child_profiles_profile_delete_dialog_positive_button) { _, _ ->
                presenter.onDeleteConfirmed()
            }
            .setNegativeButton(R.string.child_profiles_profile_delete_dialog_negative_button) { _, _ -> }
            .show()
    }

    private fun setupClickListeners() {
        binding.photoButton.setOnClickListener {
            presenter.onPhotoTapped()
        }
        binding.avatarButton.setOnClickListener {
            presenter.onPhotoTapped()
        }
        // A tap on either the layout or its inner field goes to onBirthdayDone. The field path
        // also drops the current focus.
        binding.birthdayLayout.apply {
            setOnClickListener {
                presenter.onBirthdayDone()
            }
            editText?.setOnClickListener {
                presenter.onBirthdayDone()
                this@ChildDetailActivity.currentFocus?.clearFocus()
            }
        }
        binding.heightLayout.apply {
            setOnClickListener { presenter.onHeightTapped() }
            // As with the birthday field, a tap on the inner field also drops the current focus
            // after notifying the presenter.
            editText?.setOnClickListener {
                presenter.onHeightTapped()
                this@ChildDetailActivity.currentFocus?.clearFocus()
            }
            // The end icon has its own handler, separate from a tap on the field itself.
            setEndIconOnClickListener {
                presenter.onEndIconTapped()
            }
        }
        binding.continueButton.setOnActiveClickListener {
            presenter.onContinue()
        }
        binding.toolbarLayout.toolbar.setNavigationOnClickListener {
            presenter.onBackPressed()
        }
        // The keyboard's Next action is consumed here and handed to the presenter, instead of
        // moving focus to the next field. Any other action returns false, so the default handling
        // stays.
        binding.nameField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_NEXT) {
                presenter.onBirthdayDone()
                currentFocus?.clearFocus()
                true
            } else false
        }
    }

    private fun setupTextWatchers() {
        // These watchers also fire on programmatic setText. They are added before attachView, so
        // values the presenter pushes through showChild, showBirthday or showWeight are echoed
        // back to it.
        binding.nameField.addTextChangedListener(afterTextChanged = {
            presenter.onNameChanged(it?.toString())
        })
        binding.birthdayField.addTextChangedListener(afterTextChanged = {
            presenter.onBirthdayChanged(it?.toString())
        })
        binding.weightField.apply {
            // Assigning the array replaces any existing filters and caps the weight text at 5
            // characters, for example "123.4". This applies to typed input and to setText alike.
            filters = arrayOf(InputFilter.LengthFilter(5))
            addTextChangedListener(afterTextChanged = {
                presenter.onWeightChanged(it?.toString())
            })
        }
    }

    companion object {
        /**
         * Intent keys shared by createIntent and the presenter injection above.
         */
        private const val EXTRA_CHILD = "child_profile"
        private const val EXTRA_INITIAL_ONBOARDING = "initial_onboarding"
        private const val EXTRA_PRODUCT_INFO = "product_info"

        /**
         * Both flags are always written. The child extra is written only when non-null, so a new
         * profile reaches the presenter as a null child.
         */
        fun createIntent(
            context: Context,
            child: Child?,
            isInitialOnboarding: Boolean,
            showProductInfo: Boolean,
        ): Intent = Intent(context, ChildDetailActivity::class.java)
            .putExtra(EXTRA_INITIAL_ONBOARDING, isInitialOnboarding)
            .putExtra(EXTRA_PRODUCT_INFO, showProductInfo)
            .apply { child?.let { putExtra(EXTRA_CHILD, it) } }
    }
}
