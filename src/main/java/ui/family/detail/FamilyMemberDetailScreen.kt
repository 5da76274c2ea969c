/*
 * Shows a read-only detail screen for an existing family member, where the only working action is
 * removing that member. The view model's state goes to the error dialogs and to the content. A
 * submit from the content starts the removal. Navigation back waits for the view model to emit its
 * own Submit navigation action.
 */
package ui.family.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.navigation.core.NavigationEffect
import family.DomainEvent
import tracking3.TrackingEffect
import family.invitation.FamilyMemberInvitationErrorDialogs
import family.invitation.FamilyMemberInvitationTypeParams.FamilyMemberDetailType
import family.invitation.ObdDetailScreenKt
import family.invitation.FamilyMemberInvitationAction
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * By default the view model comes from Koin, scoped to the current ViewModelStoreOwner and built
 * with parameters. The member shown is therefore fixed when the view model is created. If no owner
 * is provided, composition throws.
 */
@Composable
fun FamilyMemberDetailScreen(
    parameters: FamilyMemberDetailType,
    modifier: Modifier = Modifier,
    viewModel: FamilyMemberDetailViewModel = koinViewModel(
        viewModelStoreOwner = LocalViewModelStoreOwner.current
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
        parameters = { parametersOf(parameters) },
    ),
    onNavigateBack: () -> Unit,
) {
    val uiState = viewModel.state.collectAsStateWithLifecycle()

    TrackingEffect(trackable = DomainEvent.MANAGE_FAMILY_MEMBER)
    NavigationEffect(
        viewModel = viewModel,
        action = {
            when (it) {
                // This fires only when the view model emits Submit, which happens after a
                // successful removal. The button tap alone never navigates back.
                ObdDetailScreenKt.Submit -> onNavigateBack()
            }
        },
    )
    // The dialogs react to the error processing states. Dismissing one resets the processing state
    // to Idle, so the dialog disappears on the next state emission.
    FamilyMemberInvitationErrorDialogs(
        state = uiState.value,
        onDismiss = { viewModel.dismissError() },
    )

    FamilyMemberDetailScreenContent(
        state = uiState.value,
        onNavigateBack = onNavigateBack,
        modifier = modifier,
        handler = { action ->
            // Only the submit action is relevant on the detail screen; edits are ignored.
            when (action) {
                FamilyMemberInvitationAction.Submit -> viewModel.removeMember()
                is FamilyMemberInvitationAction.FirstNameChanged -> Unit
                is FamilyMemberInvitationAction.LastNameChanged -> Unit
                is FamilyMemberInvitationAction.EmailChanged -> Unit
                is FamilyMemberInvitationAction.RelationshipChanged -> Unit
            }
        },
    )
}
