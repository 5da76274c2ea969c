/*
 * Connects the invitation detail screen to its view model. The view model is taken from Koin with
 * the invitation parameters, and its state is collected in a lifecycle-aware way. A tracking event
 * is logged for the screen. A Dismissed navigation action from the view model is turned into back
 * navigation. Error dialogs are cleared through dismissError, and only Submit from the form
 * reaches the view model, as cancelInvitation.
 */
package family.invitation2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import family.invitation.FamilyMemberInvitationTypeParams
import family.invitation.FamilyMemberInvitationErrorDialogs
import family.invitation.FamilyMemberInvitationAction
import app.navigation.core.NavigationEffect
import tracking3.TrackingEffect
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import family.invitation.ObdDetailScreenKt

/**
 * The default viewModel argument builds the view model from the given parameters, so a test or
 * caller can pass its own instance instead.
 */
@Composable
internal fun showScreen(
    parameters: FamilyMemberInvitationTypeParams.ActiveInvitationType,
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: FamilyInvitationDetailViewModel = koinViewModel { parametersOf(parameters) }
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    TrackingEffect(FamilyInvitationDetailTrackingEvent)
    NavigationEffect(viewModel) {
        when (it) {
            ObdDetailScreenKt.Dismissed -> onNavigateBack()
        }
    }

    // Dialogs appear based on the collected processing state, and closing one sets it back to
    // Idle.
    FamilyMemberInvitationErrorDialogs(state) {
        viewModel.dismissError()
    }

    showContent(
        state = state,
        onNavigateBack = onNavigateBack,
        modifier = modifier,
        handler = {
            when (it) {
                // Every other form action is ignored, so Submit is the only way to trigger
                // cancellation.
                FamilyMemberInvitationAction.Submit -> viewModel.cancelInvitation()
                else -> Unit
            }
        }
    )
}
