package ui.family.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.navigation.core.NavigationEffects
import tracking3.TrackingEffect
import family.invitation.FamilyMemberInvitationErrorDialogs
import family.invitation.FamilyMemberInvitationTypeParams.FamilyMemberDetailType
import family.invitation.ObdDetailScreenKt
import family.invitation.ProductDetailNavigator
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * The default view model needs a LocalViewModelStoreOwner, and composing without one throws. The
 * member parameters are passed to Koin so the view model starts from that member's data.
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

    TrackingEffect(event = DomainEvent.MANAGE_FAMILY_MEMBER)
    // Submit is only dispatched after a successful removal, so this leaves the screen once the
    // member is gone.
    NavigationEffects(
        viewModel = viewModel,
        handler = {
            when (it) {
                ObdDetailScreenKt.Submit -> onNavigateBack()
            }
        },
    )
    // Dismissing an error sets the processing state back to Idle.
    FamilyMemberInvitationErrorDialogs(
        state = uiState.value,
        submitError = { viewModel.dismissError() },
    )

    FamilyMemberDetailScreenContent(
        state = uiState.value,
        onNavigateBack = onNavigateBack,
        modifier = modifier,
        handler = { action ->
            // Only the submit action is relevant on the detail screen; edits are ignored.
            when (action) {
                ProductDetailNavigator.SubmitClicked -> viewModel.removeMember()
                is ProductDetailNavigator.FirstNameChanged -> Unit
                is ProductDetailNavigator.LastNameChanged -> Unit
                is ProductDetailNavigator.EmailChanged -> Unit
                is ProductDetailNavigator.RelationshipChanged -> Unit
            }
        },
    )
}
