/*
 * Screen for personalising a newly found device with a name, an optional car description, a photo
 * and a country code. A presenter is resolved from this activity's Koin scope with parameters read
 * from the intent extras. The activity forwards clicks, text edits and picked photos to the
 * presenter. The presenter drives the screen back through the PersonalizeNewDeviceView methods,
 * filling fields, setting the continue button and choosing where to go next. The presenter is
 * attached in onCreate and detached in onDestroy, while the text watchers are active only between
 * onStart and onStop.
 */
package com.pelrano.selterix.ss3.ui.discoverdevice.personalize

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.ImageView
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import app.ui.base.BaseActivity
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import com.pelrano.selterix.ss3.ui.dialog.ChangePhotoDialog
import com.pelrano.selterix.ss3.ui.permissions.PermissionsActivity
import com.pelrano.selterix.ss3.ui.permissions.PermissionsFlow
import com.pelrano.selterix.ui.components.StatefulButton
import com.pelrano.selterix.ui.discoversoothinghandle.DiscoverEvreRoActivity
import com.pelrano.selterix.ui.main.MainActivity
import com.pelrano.selterix.ui.onboarding.spokennotifications.SetupSpokenNotificationsActivity
import com.pelrano.selterix.ui.tutorial.evrero.EvreRoTutorialActivity
import com.squareup.picasso.Picasso
import databinding.ActivityPersonalizeNewDeviceBinding
import errordialog.ErrorDialog
import app.extension.hideKeyboard
import extensions.loadImage
import extensions.parcelableExtra
import extensions.serializableExtra
import extensions.stringExtra
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import personalize.PersonalizeNewDeviceParams
import personalize.PersonalizeNewDevicePresenter
import personalize.PersonalizeNewDeviceView
import personalize.PersonalizeType
import textwatcher.SimpleTextWatcher
import transformation.ImageTransformation

class PersonalizeNewDeviceActivity : BaseActivity(),
    PersonalizeNewDeviceView,
    AndroidScopeComponent {

    /**
     * Inflated on first access, which happens in onCreate through setContentView. NONE is used
     * because every access here is on the main thread.
     */
    private val viewBinding: ActivityPersonalizeNewDeviceBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPersonalizeNewDeviceBinding.inflate(layoutInflater)
    }

    /**
     * Koin scope bound to this activity's lifecycle. The presenter and the error dialog are
     * resolved from it.
     */
    override val scope: Scope by activityScope()

    /**
     * The parameter lambda runs on first access, which is presenter.attachView in onCreate. By
     * then the launching intent is set, so the extras can be read.
     */
    private val presenter: PersonalizeNewDevicePresenter by scope.inject { createScopeArgs(this) }

    private val errorDialog: ErrorDialog by scope.inject()

    /**
     * Created on demand in showPhoto and shut down in onDestroy, so at most one instance lives per
     * activity.
     */
    private var picasso: Picasso? = null

    /**
     * Sends the whole current text on every edit, not only the changed part.
     */
    private val carDescriptionWatcher = object : SimpleTextWatcher {
        override fun afterTextChanged(s: Editable) {
            presenter.onCarDescriptionChanged(s.toString())
        }
    }

    private val nameWatcher = object : SimpleTextWatcher {
        override fun afterTextChanged(s: Editable) {
            presenter.onNameChanged(s.toString())
        }
    }

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the activity is started. A null uri means the user left the picker without choosing,
     * and nothing is forwarded.
     */
    private val photoPickerLauncher =
        registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { sourceUri ->
            if (sourceUri != null) {
                presenter.onPhotoPicked(sourceUri)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // Attaching first creates the presenter from the intent extras before any listener can
        // call into it.
        presenter.attachView(this)
        with(viewBinding) {
            imageHolder.setOnClickListener(::onPhotoClicked)
            continueButton.setOnActiveClickListener(::onContinueClicked)
            // The button starts inactive and without a label until the presenter calls
            // setContinueButtonState.
            continueButton.setState(StatefulButton.State.Inactive())
            appBar.toolbar.setNavigationOnClickListener(::onBackClicked)
        }
    }

    override fun onDestroy() {
        presenter.detachView()
        picasso?.shutdown()
        picasso = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // While started, setText from setName or setCarDescription also fires these watchers. For
        // example, setName("Car") leads to presenter.onNameChanged("Car").
        viewBinding.carDescriptionInput.addTextChangedListener(carDescriptionWatcher)
        viewBinding.nameInput.addTextChangedListener(nameWatcher)
    }

    override fun onStop() {
        super.onStop()
        // TextView keeps a list of watchers, so without this removal every onStart would add
        // another copy and each edit would be reported twice.
        viewBinding.carDescriptionInput.removeTextChangedListener(carDescriptionWatcher)
        viewBinding.nameInput.removeTextChangedListener(nameWatcher)
    }

    /**
     * Hides the empty-photo action before loading. A single Picasso instance is built on first
     * use and shut down in onDestroy.
     */
    override fun showPhoto(uri: String) {
        viewBinding.imageAction.visibility = View.GONE

        viewBinding.imageHolder.loadImage(
            picasso ?: Picasso.Builder(this).build().also { picasso = it },
            uri,
            ImageView.ScaleType.FIT_CENTER,
            ImageTransformation()
        )
    }

    /**
     * Same effect as showPhoto.
     */
    override fun setPhotoUri(uri: String) {
        showPhoto(uri)
    }

    /**
     * The dialog only reports which option was chosen, and the presenter decides what happens
     * next.
     */
    override fun showChangePhotoDialog() {
        val dialog = ChangePhotoDialog.newInstance()
        dialog.setOnTakePhotoListener(::onTakePhotoClicked)
        dialog.setOnChoosePhotoListener(::onChoosePhotoClicked)
        dialog.show(supportFragmentManager)
    }

    override fun openPhotoPicker() {
        // Limits the system picker to images. The chosen uri arrives in photoPickerLauncher.
        photoPickerLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    /**
     * Removes the car description section and replaces the explanatory text with the wording for
     * that case.
     */
    override fun hideCarDescription() {
        viewBinding.carDescription.visibility = View.GONE
        viewBinding.descriptionText.text = getString(R.string.personalize_device_description)
    }

    override fun setCarDescription(carDescription: String) {
        viewBinding.carDescriptionInput.setText(carDescription)
    }

    override fun setName(name: String) {
        viewBinding.nameInput.setText(name)
    }

    /**
     * personalizeType is not used here. The label is always continue_button, and only the active
     * or inactive state changes.
     */
    override fun setContinueButtonState(enabled: Boolean, personalizeType: PersonalizeType) {
        val contentText = getString(R.string.continue_button)
        viewBinding.continueButton.setState(
            if (enabled) StatefulButton.State.Active(contentText)
            else StatefulButton.State.Inactive(contentText)
        )
    }

    /**
     * Undoes showPhoto by clearing the image and showing the empty-photo action again.
     */
    override fun clearPhoto() {
        viewBinding.imageHolder.setImageDrawable(null)
        viewBinding.imageAction.visibility = View.VISIBLE
    }

    /**
     * Finishes only this activity. The setup exits below use finishAffinity, which also finishes
     * the activities beneath it in the task with the same affinity.
     */
    override fun navigateToMain() {
        startActivity(MainActivity.createIntent(this))
        finish()
    }

    override fun navigateToSpokenNotifications(productSetupParameters: ProductSetupParameters) {
        // This is the only exit that closes the keyboard before leaving.
        hideKeyboard(this)
        startActivity(SetupSpokenNotificationsActivity.createIntent(this, productSetupParameters))
        finishAffinity()
    }

    override fun setCountryCode(countryCode: String) {
        viewBinding.countryCodePicker.setCountryCode(countryCode)
    }

    /**
     * Reports RESULT_OK to an activity that started this screen for a result.
     */
    override fun finishWithSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun navigateToPermissions(productSetupParameters: ProductSetupParameters) {
        startActivity(
            PermissionsActivity.createIntent(
                this,
                PermissionsFlow.ProductSetup(productSetupParameters)
            )
        )
        finishAffinity()
    }

    override fun navigateToDiscoverEvreRo(productSetupParameters: ProductSetupParameters) {
        startActivity(DiscoverEvreRoActivity.createIntent(this, productSetupParameters))
        finishAffinity()
    }

    override fun navigateToEvreRoTutorial(productSetupParameters: ProductSetupParameters) {
        startActivity(EvreRoTutorialActivity.createIntent(this, productSetupParameters))
        finishAffinity()
    }

    override fun showUnknownError() {
        errorDialog.show(
            this,
            getString(R.string.unknown_error)
        )
    }

    /**
     * The View parameter is unused. It exists so the method reference fits setOnClickListener.
     */
    private fun onPhotoClicked(v: View) {
        presenter.onPhotoClicked()
    }

    private fun onTakePhotoClicked() {
        presenter.onTakePhotoClicked()
    }

    private fun onChoosePhotoClicked() {
        presenter.onChoosePhotoClicked()
    }

    private fun onContinueClicked() {
        presenter.onContinueClicked()
    }

    /**
     * Closes the screen without informing the presenter.
     */
    private fun onBackClicked(v: View) {
        finish()
    }

    /**
     * Reads the three extras under the same keys that createIntent writes. Changing a key in one
     * place breaks the other.
     */
    private fun createScopeArgs(activity: PersonalizeNewDeviceActivity): ParametersHolder {
        return parametersOf(
            PersonalizeNewDeviceParams(
                activity.intent.stringExtra(DEVICE_IDENTIFIER),
                activity.intent.serializableExtra(
                    PERSONALIZE_TYPE,
                    PersonalizeType::class.java
                ),
                activity.intent.parcelableExtra(
                    PRODUCT_SETUP_PARAMETERS,
                    ProductSetupParameters::class.java
                )
            )
        )
    }

    companion object {
        /**
         * These private keys are shared only by createIntent and createScopeArgs.
         */
        private const val DEVICE_IDENTIFIER = "device_identifier"
        private const val PERSONALIZE_TYPE = "personalize_type"
        private const val PRODUCT_SETUP_PARAMETERS = "product_setup_parameters"

        /**
         * Builds the intent that carries all three values createScopeArgs expects, so callers
         * should start this screen through it.
         */
        fun createIntent(
            context: Context,
            deviceIdentifier: String,
            personalizeType: PersonalizeType,
            productSetupParameters: ProductSetupParameters
        ): Intent {
            return Intent(context, PersonalizeNewDeviceActivity::class.java).apply {
                putExtra(DEVICE_IDENTIFIER, deviceIdentifier)
                putExtra(PERSONALIZE_TYPE, personalizeType)
                putExtra(PRODUCT_SETUP_PARAMETERS, productSetupParameters)
            }
        }
    }
}
