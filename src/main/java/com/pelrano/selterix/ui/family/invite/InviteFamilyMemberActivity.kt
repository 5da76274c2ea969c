/*
 * Runs the screen for inviting a family member by first name, last name, email and relationship,
 * and for viewing an existing invitation or member. The activity is a passive view. It forwards
 * text edits, relationship picks, button clicks, the skip menu item and back navigation to the
 * presenter, which calls back the view methods to set button states, visibility, field errors,
 * dialogs and navigation. The intent extras written by createIntent are read into presenter
 * parameters only when the presenter is first touched, which is attachView in onCreate. The
 * presenter stays attached from onCreate to onDestroy, while the text watcher is only registered
 * between onStart and onStop.
 */
package com.pelrano.selterix.ui.family.invite

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.Menu
import android.view.View

import androidx.activity.OnBackPressedCallback

import familyinvite.InviteFamilyMemberParams
import familyinvite.InviteFamilyMemberPresenter
import familyinvite.InviteFamilyMemberView

import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.ui.Invitation
import com.pelrano.selterix.data.model.ui.Member
import com.pelrano.selterix.ui.childrenlist.ChildrenListActivity
import com.pelrano.selterix.ui.components.StatefulButton
import com.google.android.material.textfield.TextInputEditText

import databinding.InviteFamilyMemberBinding

import model.Relationship

import scoping.scopeOf

import app.ui.base.BaseActivity

import util.disable
import util.enable
import util.getExtra

import params.parametersOf

import dialog.DialogHelper

import di.DiScope

import contract.SafeViewContract

import watcher.SimpleTextWatcher

class InviteFamilyMemberActivity : BaseActivity(), InviteFamilyMemberView, SafeViewContract {

    /**
     * Extra keys shared by createIntent, which writes them, and createPresenterParams, which reads
     * them back, so both sides must use the same constants.
     */
    companion object {
        private const val FAMILY_ID = "family_id"
        private const val FAMILY_INVITATION = "family_invitation"
        private const val FAMILY_MEMBER = "family_member"
        private const val FAMILY_INITIAL_ONBOARDING = "initial_onboarding"

        /**
         * Every argument is optional, and all four extras are written even when null or false.
         * With only a context given, the screen starts with no family id, no invitation, no member
         * and initialOnboarding false.
         */
        fun createIntent(
            context: Context,
            familyId: String? = null,
            invitation: Invitation? = null,
            initialOnboarding: Boolean = false,
            member: Member? = null,
        ) =
            Intent(context, InviteFamilyMemberActivity::class.java).apply {
                putExtra(FAMILY_ID, familyId)
                putExtra(FAMILY_INVITATION, invitation)
                putExtra(FAMILY_INITIAL_ONBOARDING, initialOnboarding)
                putExtra(FAMILY_MEMBER, member)
            }
    }

    /**
     * Inflated on first access, which setContentView in onCreate triggers. The lazy is
     * unsynchronized, so it must only be touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { InviteFamilyMemberBinding.inflate(layoutInflater) }
    override val scope: DiScope by scopeOf()

    // The scope is resolved once here; the dependencies themselves are created lazily
    private val presenter: InviteFamilyMemberPresenter by scope.let { diScope ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            // The parameters lambda reads the activity intent, so the presenter must not be
            // resolved before onCreate, when the intent is available.
            diScope.get<InviteFamilyMemberPresenter>(InviteFamilyMemberPresenter::class, null) { createPresenterParams() }
        }
    }
    private val dialogHelper: DialogHelper by scope.let { diScope ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            diScope.get<DialogHelper>(DialogHelper::class, null, null)
        }
    }

    /**
     * Indexed by the dropdown position in the relationship item listener, so it must keep the same
     * order as the names passed to setSimpleItems.
     */
    private var relationships: List<Relationship> = listOf()
    /**
     * Read by onPrepareOptionsMenu to decide whether the skip item is shown; it changes only
     * through setSkipVisible.
     */
    private var skipVisible = false

    /**
     * A single instance is shared by all three fields so that removeTextWatchers can detach it.
     * Any edit sends the current text of all three fields, so the presenter always sees the whole
     * form rather than only the field that changed.
     */
    private val textWatcher = object : SimpleTextWatcher {
        override fun afterTextChanged(s: Editable) {
            presenter.onFormChanged(
                binding.inviteFamilyMemberFirstName.text.toString(),
                binding.inviteFamilyMemberLastName.text.toString(),
                binding.inviteFamilyMemberEmail.text.toString(),
            )
        }
    }

    /**
     * Wraps the four extras in one parameter object. For example, createIntent(context, familyId =
     * "f1") gives familyId "f1" and initialOnboarding false, and member and invitation are looked
     * up through getExtra with their classes.
     */
    private fun createPresenterParams() =
        parametersOf(
            InviteFamilyMemberParams(
                familyId = intent.getStringExtra(FAMILY_ID),
                initialOnboarding = intent.getBooleanExtra(FAMILY_INITIAL_ONBOARDING, false),
                member = intent.getExtra(FAMILY_MEMBER, Member::class.java),
                invitation = intent.getExtra(FAMILY_INVITATION, Invitation::class.java),
            ),
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        initToolbar(binding.toolbarView.toolbar)

        // The view is attached before the listeners are set, so the presenter can push its first
        // state before any click can reach it.
        presenter.attachView(this)
        binding.toolbarView.toolbar.setOnMenuItemClickListener {
            // Only the skip item is consumed; returning false lets any other menu item fall
            // through to default handling.
            if (it.itemId == R.id.action_skip) {
                presenter.onSkipClicked()
                return@setOnMenuItemClickListener true
            }
            return@setOnMenuItemClickListener false
        }
        binding.inviteFamilyMemberCancelInvite.setOnActiveClickListener {
            presenter.onCancelInviteClicked()
        }
        binding.inviteFamilyMemberRemoveMember.setOnActiveClickListener {
            presenter.onRemoveMemberClicked()
        }
        binding.inviteFamilyMemberSendInvite.setOnActiveClickListener {
            presenter.onSendInviteClicked()
        }
        binding.toolbarView.toolbar.setNavigationOnClickListener {
            presenter.onNavigateBack()
        }
        // getOrNull drops a click whose position has no entry in the stored list instead of
        // throwing.
        binding.relationship.setOnItemClickListener { _, _, position, _ ->
            val relationship = relationships.getOrNull(position) ?: return@setOnItemClickListener
            presenter.onRelationshipSelected(relationship)
        }
        // The system back press and the toolbar navigation icon both go to onNavigateBack, so the
        // presenter alone decides whether to close, return a result or stay.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                presenter.onNavigateBack()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_family_member, menu)
        // Whether the inflated skip item is shown is settled later in onPrepareOptionsMenu from
        // skipVisible.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detached after the superclass teardown, so presenter callbacks stop only once the
        // activity is being destroyed.
        presenter.detachView()
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // The safe call leaves the menu unchanged if it has no skip item. invalidateOptionsMenu in
        // setSkipVisible makes this run again.
        menu.findItem(R.id.action_skip)?.isVisible = skipVisible
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onStart() {
        super.onStart()
        // Because the watcher is added here and not in onCreate, fields filled through setText
        // while the activity is not started do not trigger onFormChanged.
        addTextWatchers(
            binding.inviteFamilyMemberFirstName,
            binding.inviteFamilyMemberLastName,
            binding.inviteFamilyMemberEmail,
        )
    }

    override fun onStop() {
        super.onStop()
        removeTextWatchers(
            binding.inviteFamilyMemberFirstName,
            binding.inviteFamilyMemberLastName,
            binding.inviteFamilyMemberEmail,
        )
    }

    override fun openChildrenList() {
        // finish removes this screen, so back from the children list does not return to the form.
        startActivity(ChildrenListActivity.createIntent(this, true))
        finish()
    }

    override fun showToolbarLoading() = binding.toolbarView.showLoading()

    override fun showIdleButtons() {
        // All three buttons get the state whether or not they are currently visible, so switching
        // visibility later shows a consistent state.
        binding.inviteFamilyMemberSendInvite.setState(StatefulButton.State.Idle)
        binding.inviteFamilyMemberCancelInvite.setState(StatefulButton.State.Idle)
        binding.inviteFamilyMemberRemoveMember.setState(StatefulButton.State.Idle)
    }

    override fun showLoadingState() {
        binding.inviteFamilyMemberSendInvite.setState(StatefulButton.State.Loading)
        binding.inviteFamilyMemberCancelInvite.setState(StatefulButton.State.Loading)
        binding.inviteFamilyMemberRemoveMember.setState(StatefulButton.State.Loading)
    }

    override fun showLoadingContinueButton() {
        // Shows progress on the send button while keeping the continue label.
        binding.inviteFamilyMemberSendInvite.setState(StatefulButton.State.LoadingText(getString(R.string.continue_button)))
    }

    override fun showContinueButton() {
        binding.inviteFamilyMemberSendInvite.setState(StatefulButton.State.Text(getString(R.string.continue_button)))
    }

    override fun showRemoveAndSendStates() {
        binding.inviteFamilyMemberSendInvite.setState(StatefulButton.State.Text(getString(R.string.continue_button)))
        binding.inviteFamilyMemberCancelInvite.setState(StatefulButton.State.Text(getString(R.string.invite_member_remove_invitation)))
        binding.inviteFamilyMemberRemoveMember.setState(StatefulButton.State.Text(getString(R.string.family_member_remove_member)))
    }

    override fun showInvitation(invitation: Invitation) {
        binding.inviteFamilyMemberFirstName.setText(invitation.givenName)
        binding.inviteFamilyMemberLastName.setText(invitation.familyName)
        binding.inviteFamilyMemberEmail.setText(invitation.email)
        // The relationship field shows the same name property that setRelationships puts in the
        // dropdown, so the text matches one of the offered items.
        binding.relationship.setText(invitation.relationshipToDependant.name)
        // Re-applies the stored list after the text is set, replacing the dropdown items with the
        // full current relationships.
        setRelationships(relationships)
    }

    override fun showMemberDetail(memberDetail: Member) {
        binding.inviteFamilyMemberFirstName.setText(memberDetail.givenName)
        binding.inviteFamilyMemberLastName.setText(memberDetail.familyName)
        binding.inviteFamilyMemberEmail.setText(memberDetail.email)
        binding.relationship.setText(memberDetail.relationshipToDependant.name)
        setRelationships(relationships)
    }

    override fun showCancelInviteState() {
        // Hides the skip action whenever the screen switches to a single-action state.
        setSkipVisible(false)
        binding.inviteFamilyMemberCancelInvite.visibility = View.VISIBLE
        binding.inviteFamilyMemberSendInvite.visibility = View.GONE
        binding.inviteFamilyMemberRemoveMember.visibility = View.GONE
    }

    override fun showRemoveMemberState() {
        setSkipVisible(false)
        binding.inviteFamilyMemberCancelInvite.visibility = View.GONE
        binding.inviteFamilyMemberSendInvite.visibility = View.GONE
        binding.inviteFamilyMemberRemoveMember.visibility = View.VISIBLE
    }

    override fun hideSubtitle() {
        binding.subtitle.visibility = View.GONE
    }

    override fun setItalyWarningAndSkip(skip: Boolean, showItalyWarning: Boolean) {
        // The warning group and the skip action are set together in one presenter call; they do
        // not depend on each other.
        binding.inviteFamilyItalyWarningGroup.visibility = if (showItalyWarning) View.VISIBLE else View.GONE
        setSkipVisible(skip)
    }

    override fun setRelationships(relationships: List<Relationship>) {
        // Stores the list before building the items, so positions reported by the item listener
        // index into this same list.
        this.relationships = relationships
        binding.relationship.setSimpleItems(
            relationships.map { it.name }.toTypedArray(),
        )
    }

    override fun showNetworkError() {
        dialogHelper.showError(this, R.string.network_error)
    }

    override fun showNetworkErrorWithRetry() {
        // The action passed to the retry dialog finishes the activity.
        dialogHelper.showErrorWithRetry(
            this,
            R.string.network_error,
        ) { finish() }
    }

    override fun showUnknownError() {
        dialogHelper.showError(this, R.string.unknown_error)
    }

    override fun showErrorMessage(errorText: String) {
        dialogHelper.showError(this, errorText)
    }

    override fun openChildrenListWithFamily(familyId: String) {
        // ChildrenListActivity takes no family id; it opens in onboarding, as openChildrenList does.
        startActivity(ChildrenListActivity.createIntent(this, true))
        finish()
    }

    override fun returnResultAndClose() {
        // The result is set before finishing, so a caller that started this screen for a result
        // receives RESULT_OK.
        setResult(Activity.RESULT_OK)
        close()
    }

    override fun close() {
        finish()
    }

    override fun clearFormErrors() {
        binding.inviteFamilyMemberFirstName.disable()
        binding.inviteFamilyMemberLastName.disable()
        binding.inviteFamilyMemberRelationshipLayout.disable()
        binding.inviteFamilyMemberEmail.disable()
    }

    override fun enableFormErrors() {
        binding.inviteFamilyMemberFirstName.enable()
        binding.inviteFamilyMemberLastName.enable()
        binding.inviteFamilyMemberRelationshipLayout.enable()
        binding.inviteFamilyMemberEmail.enable()
    }

    override fun clearRelationshipError() {
        // Setting the error to null removes the message from the layout; clearEmailError does the
        // same for the email field.
        binding.inviteFamilyMemberRelationshipLayout.error = null
    }

    override fun clearEmailError() {
        binding.emailLayout.error = null
    }

    override fun showInvalidEmailError() {
        binding.emailLayout.error = getString(R.string.change_email_error_invalid_email)
    }

    override fun showRelationshipMissingError() {
        binding.inviteFamilyMemberRelationshipLayout.error = getString(R.string.invite_member_missing_relationship)
    }

    private fun setSkipVisible(visible: Boolean) {
        // The flag is stored before invalidating, so the menu rebuild reads the new value.
        skipVisible = visible
        invalidateOptionsMenu()
    }

    /**
     * vararg lets onStart and onStop pass the same three fields with the one shared watcher.
     */
    private fun addTextWatchers(vararg texts: TextInputEditText) {
        texts.forEach { it.addTextChangedListener(textWatcher) }
    }

    private fun removeTextWatchers(vararg texts: TextInputEditText) {
        texts.forEach { it.removeTextChangedListener(textWatcher) }
    }
}
