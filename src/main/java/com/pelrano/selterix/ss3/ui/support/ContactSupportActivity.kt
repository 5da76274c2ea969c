/*
 * A passive screen for ContactSupportPresenter. It forwards user input to the presenter and
 * renders whatever the presenter pushes back. Text edits, the send button, the toolbar menu,
 * navigation, back presses and dialog buttons each become a presenter call. The presenter answers
 * through showState, setSendButtonEnabled, setMessageText, showWaitForUploadMessage and
 * closeScreen. The presenter is attached in onCreate and detached in onDestroy, while the text
 * watcher is registered only between onStart and onStop. `sendEnabled` mirrors the send button's
 * state for the toolbar menu, which is refreshed through invalidateOptionsMenu.
 */
package com.pelrano.selterix.ss3.ui.support

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.components.StatefulButton
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import contactsupport.ContactSupportPresenter
import contactsupport.ContactSupportView
import core.BaseActivity
import databinding.ActivityContactSupportBinding
import state.ContactSupportState
import text.SimpleTextWatcher

class ContactSupportActivity : BaseActivity(), ContactSupportView, Ze.a_2 {

    /**
     * Read by onPrepareOptionsMenu to enable the toolbar send item; it changes only through
     * setSending.
     */
    private var sendEnabled = false

    /**
     * An unsynchronized lazy; the first access, in onCreate, inflates the layout.
     */
    private val bindingLazy = kotlin.lazy(LazyThreadSafetyMode.NONE) { ActivityContactSupportBinding.inflate(layoutInflater) }

    private val dependencyLazy = ef.a_2.a(this)

    override fun i4(): xf.a_2 = dependencyLazy.value

    private val binding: ActivityContactSupportBinding
        get() = bindingLazy.value

    // The scope is resolved right away; only the presenter lookup is deferred.
    private val presenterLazy: Lazy<ContactSupportPresenter> = i4().let { scope ->
        kotlin.lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.e(ContactSupportPresenter::class, null, null) }
    }

    private val presenter: ContactSupportPresenter
        get() = presenterLazy.value

    /**
     * Sends the full message text to the presenter after every edit; while it is registered,
     * setMessageText also triggers it, so the presenter receives the text it set itself.
     */
    private val textWatcher = object : SimpleTextWatcher {

        override fun afterTextChanged(s: Editable) {
            presenter.onMessageChanged(s.toString())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        L6(binding.brandedToolbar.toolbar)
        // The view is attached before listeners are bound and the initial state is shown, so no
        // presenter callback arrives without a view.
        presenter.attachView(this)
        bindListeners()
        showState(ContactSupportState.SUBMISSION)
        // The callback is created enabled, so every back press goes to the presenter, and the
        // screen closes only when the presenter calls closeScreen.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onCloseRequested()
            }
        })
    }

    override fun onDestroy() {
        // Detached before super.onDestroy, so the presenter drops this view before the activity is
        // torn down.
        presenter.detachView()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The watcher is added on start and removed on stop, so edits are reported only while the
        // screen is visible.
        binding.contactSupportMessageInput.addTextChangedListener(textWatcher)
    }

    override fun onStop() {
        super.onStop()
        binding.contactSupportMessageInput.removeTextChangedListener(textWatcher)
    }

    private fun bindListeners() {
        binding.contactSupportSendButton.setOnActiveClickListener { onSendClicked(this) }
        binding.contactSupportDoneButton.setOnActiveClickListener { onFailureConfirmed(this) }
        binding.brandedToolbar.toolbar.setNavigationOnClickListener { onNavigateUp(this, it) }
        binding.brandedToolbar.toolbar.setOnMenuItemClickListener { onMenuItemSelected(this, it) }
    }

    private fun onSendClicked(activity: ContactSupportActivity) {

        activity.presenter.onSendRequested()
    }

    /**
     * RESULT_OK is set before the close request, so it is the result delivered if the presenter
     * then finishes the screen.
     */
    private fun onFailureConfirmed(activity: ContactSupportActivity) {
        activity.setResult(Activity.RESULT_OK)
        activity.presenter.onCloseRequested()
    }

    private fun onNavigateUp(activity: ContactSupportActivity, view: View) {
        activity.presenter.onCloseRequested()
    }

    private fun onMenuItemSelected(activity: ContactSupportActivity, item: MenuItem): Boolean {
        // Only the send item is consumed and returns true; any other item returns false and is
        // left to other handlers.
        return if (item.itemId == R.id.action_send) {
            activity.presenter.onSendRequested()
            true
        }
        else {

            false
        }
    }

    /**
     * Stores the flag and invalidates the menu, so onPrepareOptionsMenu reapplies it to the send
     * item.
     */
    private fun setSending(sending: Boolean) {
        sendEnabled = sending
        invalidateOptionsMenu()
    }

    override fun setMessageText(text: String) {

        binding.contactSupportMessageInput.setText(text)
    }

    override fun setSendButtonEnabled(sending: Boolean) {
        setSending(sending)
        // The button and the menu item follow the same flag: true gives Active and false gives
        // Inactive.
        binding.contactSupportSendButton.setState(
            if (sending) {
                StatefulButton.State.Active()
            }
            else {
                StatefulButton.State.Inactive()
            }
        )
    }

    override fun showState(state: ContactSupportState) {

        // Each state changes only some views; LOADING leaves visibility as it was, and SUCCESS
        // leaves the button and input untouched, hiding the form and toolbar and showing the
        // success layout.
        when (state) {
            ContactSupportState.SUBMISSION -> {
                // Only SUBMISSION passes an explicit send label; FAILURE and OFFLINE use Active()
                // with no argument.
                binding.contactSupportSendButton.setState(StatefulButton.State.Active(getString(R.string.feedback_dialog_send)))
                binding.contactSupportLayout.visibility = View.VISIBLE
                binding.brandedToolbar.visibility = View.VISIBLE
                binding.contactSupportSuccessLayout.visibility = View.GONE
                binding.contactSupportMessageInput.isEnabled = true
            }
            ContactSupportState.LOADING -> {
                binding.contactSupportSendButton.setState(StatefulButton.State.Loading)
                binding.contactSupportMessageInput.isEnabled = false
            }
            ContactSupportState.SUCCESS -> {
                binding.contactSupportLayout.visibility = View.GONE
                binding.brandedToolbar.visibility = View.GONE
                binding.contactSupportSuccessLayout.visibility = View.VISIBLE
            }
            ContactSupportState.FAILURE -> {
                binding.contactSupportSendButton.setState(StatefulButton.State.Active())
                binding.contactSupportMessageInput.isEnabled = true
                binding.contactSupportLayout.visibility = View.VISIBLE
                binding.brandedToolbar.visibility = View.VISIBLE
                // FAILURE restores the form, then shows a title-only dialog whose OK button has no
                // action of its own.
                MaterialAlertDialogBuilder(this)
                    .setTitle(getString(R.string.contact_support_failed_title))
                    .setPositiveButton(R.string.ok, DialogInterface.OnClickListener(::ignoreDialog))
                    .show()
            }
            ContactSupportState.OFFLINE -> {
                binding.contactSupportMessageInput.isEnabled = true
                binding.contactSupportLayout.visibility = View.VISIBLE
                binding.brandedToolbar.visibility = View.VISIBLE
                binding.contactSupportSendButton.setState(StatefulButton.State.Active())
                // OFFLINE restores the form, and its dialog lets the user retry, which sends
                // again, or cancel, which only closes the dialog.
                MaterialAlertDialogBuilder(this)
                    .setMessage(getString(R.string.dialog_offline_message))
                    .setTitle(getString(R.string.dialog_offline_title))
                    .setPositiveButton(
                        R.string.try_again,
                        DialogInterface.OnClickListener { dialog, which -> onRetryClicked(this, dialog, which) }
                    )
                    .setNegativeButton(
                        R.string.cancel_dialog,
                        DialogInterface.OnClickListener(::ignoreOfflineDialog)
                    )
                    .show()
            }
        }
    }

    override fun showWaitForUploadMessage() {
        // A long toast, shown whenever the presenter asks the user to wait for an upload.
        Toast.makeText(this, R.string.contact_support_wait_for_upload_message, Toast.LENGTH_LONG).show()
    }

    override fun closeScreen() {
        finish()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_contact_support, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // findItem returns null if the inflated menu has no send item, and then nothing is
        // changed.
        val send = menu.findItem(R.id.action_send)
        if (send != null) {
            send.isEnabled = sendEnabled
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * These empty listeners rely on the dialog closing itself after any button click.
     */
    private fun ignoreDialog(dialogInterface: DialogInterface, id: Int) {

    }

    private fun ignoreOfflineDialog(dialogInterface: DialogInterface, id: Int) {

    }

    private fun onRetryClicked(activity: ContactSupportActivity, dialogInterface: DialogInterface, id: Int) {
        // The retry button sends through the same presenter path as the send button and the menu
        // item.
        activity.presenter.onSendRequested()
    }

    companion object {

        fun createIntent(context: Context): Intent {

            return Intent(context, ContactSupportActivity::class.java)
        }
    }
}
