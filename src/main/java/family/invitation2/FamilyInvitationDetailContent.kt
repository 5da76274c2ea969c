/*
 * Shows the invitation detail screen: a branded-toolbar scaffold with the invite-member title and
 * a back button that calls onNavigateBack. Inside, it shows the shared invitation form from the
 * caller's state with enabled set to false. The form's button is labelled to remove the
 * invitation, and its actions are passed straight to handler.
 */
package family.invitation2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelrano.selterix.R
import family.invitation.FamilyMemberInvitationScreenBase
import family.invitation.FamilyMemberInvitationState
import app.toolbar.NavigationBackButtonIcon
import ui.common.singletons.ScaffoldWithBrandedToolbar
import family.invitation.FamilyMemberInvitationAction

@Composable
internal fun showContent(
    state: FamilyMemberInvitationState,
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    handler: (FamilyMemberInvitationAction) -> Unit,
) {
    // The scaffold passes contentPadding to the form so the content is laid out below the toolbar.
    ScaffoldWithBrandedToolbar(
        title = stringResource(R.string.invite_member_title),
        modifier = modifier,
        navigationIcon = { NavigationBackButtonIcon(onClick = { onNavigateBack() }) }
    ) { contentPadding ->
        FamilyMemberInvitationScreenBase(
            buttonText = stringResource(R.string.invite_member_remove_invitation),
            contentPadding = contentPadding,
            state = state,
            enabled = false,
            handler = handler,
        )
    }
}
