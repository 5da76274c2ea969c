/*
 * Runs the onboarding step that invites a family member. It reads the view model's state with
 * lifecycle awareness and starts the view model once. Form edits and submission go to the view
 * model's setters, and completion is passed to the caller as navigation to the next member. Error
 * dialogs are drawn from the same state and clear the error when dismissed.
 */
package app.onboarding.invite

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.core.NavigationEffect
import family.invitation.FamilyMemberInvitationAction
import family.invitation.FamilyMemberInvitationErrorDialogs
import org.koin.androidx.compose.koinViewModel
import tracking3.TrackingEffect

@Composable
internal fun OnboardingInviteFamilyMemberScreen(
    onSkip: () -> Unit,
    onAddNextMember: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: InviteFamilyMemberViewModel = koinViewModel(),
) {
    // Collection pauses while the lifecycle is below STARTED, so the form stops updating in the
    // background.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    TrackingEffect(OnboardingInviteTrackingEvent)
    // Keyed on the view model, so start runs once per instance rather than on every recomposition.
    LaunchedEffect(viewModel) { viewModel.start() }
    NavigationEffect(viewModel) { action ->
        when (action) {
            // Completion moves to the next member. Leaving onboarding happens only through onSkip,
            // which goes to the content.
            FamilyMemberInvitationAction.Completed -> onAddNextMember()
        }
    }
    // Swallows back presses so this onboarding step can't be left that way.
    BackHandler {}
    // Dismissing calls clearError, and the dialog goes away when the updated state is emitted.
    FamilyMemberInvitationErrorDialogs(state = state, onDismiss = { viewModel.clearError() })
    OnboardingInviteFamilyMemberScreenContent(
        state = state,
        onSkip = onSkip,
        modifier = modifier,
        handler = { action ->
            when (action) {
                is FamilyMemberInvitationAction.FirstNameChanged -> viewModel.setFirstName(action.value)
                is FamilyMemberInvitationAction.LastNameChanged -> viewModel.setLastName(action.value)
                is FamilyMemberInvitationAction.EmailChanged -> viewModel.setEmail(action.value)
                is FamilyMemberInvitationAction.RelationshipChanged -> viewModel.setRelationshipToDependant(action.value)
                // Submitting does not navigate here. The screen moves on only when Completed
                // arrives through NavigationEffect.
                FamilyMemberInvitationAction.Submit -> viewModel.submit()
            }
        },
    )
}
