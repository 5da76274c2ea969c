/*
 * Binds the invite screen to its Koin-provided view model. It observes the state, records a
 * tracking event, starts the view model and returns to the caller on completion or system back. It
 * shows error dialogs and maps each form action to a view model call. The stateless content
 * composable then draws the state.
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

/**
 * The viewModel default comes from Koin, so tests or previews can pass their own instance.
 */
@Composable
internal fun inviteFamilyMemberScreen(
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: InviteFamilyMemberViewModel = koinViewModel(),
) {
    // Collection stops while the lifecycle is below STARTED, so the UI does not update in the
    // background.
    val uiState by viewModel.stateFlow.collectAsStateWithLifecycle()

    TrackingEffect(InviteFamilyMemberScreenEvent)
    // Keyed on the view model, so start runs once per instance entering composition, not on every
    // recomposition.
    LaunchedEffect(viewModel) { viewModel.start() }
    NavigationEffect(viewModel) { action ->
        when (action) {
            // Completed navigates back, the same exit the toolbar and system back buttons use.
            FamilyMemberInvitationAction.Completed -> onNavigateBack()
        }
    }
    // Intercepts system back so it runs the same onNavigateBack as the toolbar icon.
    BackHandler(onBack = onNavigateBack)
    // Dismissing a dialog calls clearError so the same error is not shown again on the next
    // recomposition.
    FamilyMemberInvitationErrorDialogs(
        state = uiState,
        onDismiss = { viewModel.clearError() }
    )
    // Field edits go to their matching setter with the new value; Submit takes no value and only
    // triggers submit.
    inviteFamilyMemberScreenContent(
        state = uiState,
        onNavigateBack = onNavigateBack,
        modifier = modifier,
        handler = { action ->
            when (action) {
                is FamilyMemberInvitationAction.FirstNameChanged -> viewModel.setFirstName(action.value)
                is FamilyMemberInvitationAction.LastNameChanged -> viewModel.setLastName(action.value)
                is FamilyMemberInvitationAction.EmailChanged -> viewModel.setEmail(action.value)
                is FamilyMemberInvitationAction.RelationshipChanged -> viewModel.setRelationshipToDependant(action.value)
                is FamilyMemberInvitationAction.Submit -> viewModel.submit()
            }
        }
    )
}
