/*
 * Shows a Compose screen inside a fragment: it gets a view model from Koin, collects its state,
 * and passes that state and a set of callbacks to BeldaZaContent inside ScaffoldContent. The view
 * model loads once per instance, reloads on every resume, and reloads again when an invite or join
 * activity returns RESULT_OK. Callbacks either call view-model methods or start other activities.
 * Invite and join flows share one result launcher so their results can trigger a reload, while
 * profile and child detail screens start without a result.
 */
package com.pelrano.selterix.ui.home.beldaza

import android.app.Activity
import android.content.Intent
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import child.Child
import com.pelrano.selterix.data.model.ui.Invitation
import com.pelrano.selterix.data.model.ui.Member
import com.pelrano.selterix.ui.base.BaseComposeFragment
import com.pelrano.selterix.ui.childdetail.ChildDetailActivity
import com.pelrano.selterix.ui.family.invite.InviteFamilyMemberActivity
import com.pelrano.selterix.ui.joinfamily.JoinFamilyActivity
import com.pelrano.selterix.ui.main.MainActivity
import com.pelrano.selterix.ui.profile.ProfileActivity
import beldaza.BeldaZaContent
import beldaza.BeldaZaState
import beldaza.BeldaZaViewModel
import org.koin.androidx.compose.koinViewModel
import scaffold.ScaffoldContent

class BeldaZaFragment : BaseComposeFragment() {

    @Composable
    override fun Layout() {
        val viewModel: BeldaZaViewModel = koinViewModel()
        // Collection pauses while the lifecycle is below STARTED, and each new state value
        // recomposes Content.
        val state by viewModel.state.collectAsStateWithLifecycle()

        ScaffoldContent {
            Content(viewModel, state)
        }
    }

    @Composable
    private fun Content(
        viewModel: BeldaZaViewModel,
        state: BeldaZaState
    ) {
        // All four invite and join callbacks share this launcher, and any result code other than
        // RESULT_OK leaves the state unchanged.
        val inviteLauncher = rememberLauncherForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                viewModel.reload()
            }
        }

        // This also fires on the first resume, so the first display can run both load and reload.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            viewModel.reload()
        }

        // Keyed on the view model, so load runs once per instance and does not run again on
        // recomposition.
        LaunchedEffect(viewModel) {
            viewModel.load()
        }

        BeldaZaContent(
            state = state,
            modifier = Modifier.fillMaxWidth(),
            onRefresh = viewModel::refresh,
            onViewAllInvitations = viewModel::reload,
            onOpenProfile = ::openProfile,
            onOpenOneChat = ::openMainActivityMenu,
            onOpenMainActivity = ::handleOpenMain,
            onSelectChild = ::onChildClicked,
            onInviteFamilyMember = { familyId -> onInviteMember(inviteLauncher, familyId) },
            onJoinAnotherFamily = { onJoinAnotherFamily(inviteLauncher) },
            onInviteExistingMember = { member, familyId ->
                onInviteExistingMember(inviteLauncher, member, familyId)
            },
            onInviteWithInvitation = { invitation, familyId ->
                inviteWithInvitation(inviteLauncher, invitation, familyId)
            },
            onInvitationSelected = viewModel::acceptInvitation
        )
    }

    /**
     * The result of the invite screen reaches the launcher callback above, where RESULT_OK
     * triggers a reload.
     */
    private fun inviteWithInvitation(launcher: ActivityResultLauncher<Intent>, invitation: Invitation, familyId: String) {
        launcher.launch(InviteFamilyMemberActivity.createIntent(requireContext(), familyId, invitation))
    }

    /**
     * familyId is nullable only on this path; the other invite paths require a non-null id.
     */
    private fun onInviteMember(
        launcher: ActivityResultLauncher<Intent>,
        familyId: String?
    ) {
        launcher.launch(InviteFamilyMemberActivity.createIntent(requireContext(), familyId))
    }

    private fun onJoinAnotherFamily(launcher: ActivityResultLauncher<Intent>) {
        launcher.launch(
            JoinFamilyActivity.createIntent(
                requireContext(),
                "join_another_family"
            )
        )
    }

    private fun onInviteExistingMember(
        launcher: ActivityResultLauncher<Intent>,
        member: Member,
        familyId: String
    ) {
        // member is passed by name, so the invitation argument keeps its default.
        launcher.launch(InviteFamilyMemberActivity.createIntent(requireContext(), familyId, member = member))
    }

    private fun onChildClicked(child: Child) {
        openChildDetail(child)
    }

    /**
     * Nothing happens when the host is not MainActivity, because the cast is a safe cast.
     */
    private fun openMainActivityMenu() {
        (activity as? MainActivity)?.openMenu()
    }

    /**
     * This opens child detail with no child and the same two false flags as openChildDetail.
     */
    private fun handleOpenMain() {
        openNewChildDetail()
    }

    private fun openNewChildDetail() {
        startActivity(
            ChildDetailActivity.createIntent(
                requireContext(),
                null,
                false,
                false
            )
        )
    }

    /**
     * startActivity returns no result here, so the data is refreshed by the ON_RESUME reload when
     * the user comes back.
     */
    private fun openChildDetail(child: Child) {
        startActivity(
            ChildDetailActivity.createIntent(
                requireContext(),
                child,
                false,
                false
            )
        )
    }

    private fun openProfile() {
        startActivity(ProfileActivity.createIntent(requireContext()))
    }

    companion object
}
