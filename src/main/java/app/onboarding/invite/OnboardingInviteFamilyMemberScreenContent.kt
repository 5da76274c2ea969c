/*
 * Renders the onboarding invite screen: a branded toolbar scaffold whose body is the shared
 * invitation form. The same state drives the toolbar action and the form. The form's actions go
 * straight to handler, while the skip button calls onSkip.
 */
package app.onboarding.invite

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.pelrano.selterix.R
import family.invitation.FamilyMemberInvitationAction
import family.invitation.FamilyMemberInvitationScreenBase
import family.invitation.FamilyMemberInvitationState
import actionbutton.TextActionButton
import actionbutton.TextActionButtonDefaults
import app.defaults.ThemeColors
import ui.common.singletons.ScaffoldWithBrandedToolbar

/**
 * contentPadding from the scaffold is passed to the form so that the form is laid out below the
 * toolbar.
 */
@Composable
internal fun OnboardingInviteFamilyMemberScreenContent(
    state: FamilyMemberInvitationState,
    onSkip: () -> Unit,
    modifier: Modifier = Modifier,
    handler: (action: FamilyMemberInvitationAction) -> Unit,
) = ScaffoldWithBrandedToolbar(
    title = stringResource(id = R.string.invite_member_title),
    modifier = modifier,
    actions = {
        if (!state.showItalyWarning) {
            // The skip action appears only while showItalyWarning is false, and its label is
            // uppercased before display.
            TextActionButton(
                stringResource(R.string.family_member_skip).uppercase(),
                onClick = onSkip,
                modifier = Modifier.padding(end = 8.dp),
                colors = TextActionButtonDefaults.colors(ThemeColors.colors.onPrimaryBrand)
            )
        }
    }
) { contentPadding ->

    FamilyMemberInvitationScreenBase(
        buttonText = stringResource(id = R.string.invite_member_send_invite),
        contentPadding = contentPadding,
        state = state,
        title = stringResource(R.string.invite_member_description),
        handler = handler
    )
}
