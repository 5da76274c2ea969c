/*
 * Draws the invite-family-member screen as a branded scaffold with a back button. The shared
 * invitation form sits in its body. The function holds no state; it passes the given state and
 * action handler straight through to the form.
 */
package app.onboarding.invite

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.toolbar.NavigationBackButtonIcon
import com.pelrano.selterix.R
import family.invitation.FamilyMemberInvitationAction
import family.invitation.FamilyMemberInvitationScreenBase
import family.invitation.FamilyMemberInvitationState
import ui.common.singletons.ScaffoldWithBrandedToolbar

/**
 * The caller owns the state and the reactions to actions; onNavigateBack is only wired to the
 * toolbar icon here.
 */
@Composable
fun inviteFamilyMemberScreenContent(
    state: FamilyMemberInvitationState,
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    handler: (FamilyMemberInvitationAction) -> Unit,
) {
    // The scaffold's padding is passed to the form as contentPadding so the form is not drawn
    // under the toolbar.
    ScaffoldWithBrandedToolbar(
        title = stringResource(R.string.invite_member_title),
        modifier = modifier,
        navigationIcon = {
            NavigationBackButtonIcon(
                onClick = onNavigateBack
            )
        },
        content = { paddingValues ->
            FamilyMemberInvitationScreenBase(
                buttonText = stringResource(R.string.invite_member_send_invite),
                contentPadding = paddingValues,
                state = state,
                title = stringResource(R.string.invite_member_description),
                handler = handler
            )
        }
    )
}
