/*
 * Lays out the member detail screen as a branded toolbar with a back button around the shared
 * invitation form. The form is relabelled with a remove-member button.
 */
package ui.family.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.toolbar.NavigationBackButtonIcon
import com.pelrano.selterix.R
import family.invitation.FamilyMemberInvitationScreenBase
import family.invitation.FamilyMemberInvitationState
import family.invitation.FamilyMemberInvitationAction
import ui.common.singletons.ScaffoldWithBrandedToolbar

@Composable
fun FamilyMemberDetailScreenContent(
    state: FamilyMemberInvitationState,
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    handler: (FamilyMemberInvitationAction) -> Unit,
) {
    // The title reuses the invite string. The form is given enabled = false, and
    // FamilyMemberDetailScreen matches this by ignoring every edit action and handling only
    // Submit.
    ScaffoldWithBrandedToolbar(
        title = stringResource(R.string.invite_member_title),
        modifier = modifier,
        navigationIcon = {
            NavigationBackButtonIcon(
                onClick = onNavigateBack,
            )
        },
        content = { contentPadding ->
            FamilyMemberInvitationScreenBase(
                buttonText = stringResource(
                    R.string.family_member_remove_member,
                ),
                contentPadding = contentPadding,
                state = state,
                enabled = false,
                handler = handler,
            )
        },
    )
}
