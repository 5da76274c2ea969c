/*
 * Connects the BeldaZa view model to its screen content and to the caller's navigation callback.
 * Taps from the content call view model methods, and the view model's state reaches the content
 * through uiState. Navigation actions come back through NavigationEffect and are turned into
 * BeldaZaEvent values for callbackHandler. Reinvite statuses come from a separate flow, and each
 * one is shown as a snackbar on the same SnackbarHostState that the content uses.
 */
package beldaza

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import com.pelrano.selterix.R
import beldaza.BeldaZaState.ReinviteStatus
import kotlinx.coroutines.flow.Flow
import app.navigation.core.NavigationEffect
import org.koin.androidx.compose.koinViewModel
import tracking3.TrackingEffect

@Composable
fun BeldaZaScreen(
    callbackHandler: (BeldaZaEvent) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: BeldaZaViewModel = koinViewModel()
) {
    // Reading through the delegate means callbacks that last across recompositions always call the
    // newest callbackHandler, not the one captured at first composition.
    val eventHandler by rememberUpdatedState(callbackHandler)
    // The flow is collected only while the lifecycle is at least STARTED, so uiState keeps its
    // last value while the screen is stopped.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    TrackingEffect(BeldaZaTrackingEvent.ScreenView)

    // Each action maps to the event of the same name and passes its payload on unchanged; the only
    // name difference is GoToFamilyMemberDetail, which becomes GotoFamilyMemberDetail.
    NavigationEffect(viewModel) { effect ->
        when (effect) {
            is BeldaZaAction.GoBack -> eventHandler(BeldaZaEvent.GoBack)
            // The object cases are matched by equality rather than with is, which works because
            // each data object has a single instance.
            BeldaZaAction.AddChildProfile -> eventHandler(BeldaZaEvent.AddChildProfile)
            BeldaZaAction.AddFamilyMember -> eventHandler(BeldaZaEvent.AddFamilyMember)
            is BeldaZaAction.GoToChildProfileDetail -> eventHandler(
                BeldaZaEvent.GoToChildProfileDetail(
                    childProfileId = effect.childProfileId
                )
            )

            is BeldaZaAction.GoToFamilyMemberDetail -> eventHandler(
                BeldaZaEvent.GotoFamilyMemberDetail(
                    effect.familyMember
                )
            )

            BeldaZaAction.GoToJoinAnotherFamily -> eventHandler(BeldaZaEvent.GoToJoinAnotherFamily)
            BeldaZaAction.GoToUserProfile -> eventHandler(BeldaZaEvent.GoToUserProfile)
            is BeldaZaAction.GoToFamilyMemberInvitationDetail -> eventHandler(
                BeldaZaEvent.GoToFamilyMemberInvitationDetail(
                    effect.invitation
                )
            )
        }
    }


    // remember keeps one host across recompositions, so the reinvite effect and the content show
    // and host the same snackbars.
    val snackbarHostState = remember { SnackbarHostState() }
    ReinviteSnackbarEffect(snackbarHostState, viewModel.reinviteStatusFlow)

    BeldaZaScreenContent(
        state = uiState,
        actionHandler = {
            // Each tap goes to the view model call that sends the matching navigation action.
            when (it) {
                BeldaZaUiAction.JoinOtherFamily -> viewModel.onAddChild()
                BeldaZaUiAction.AddFamilyMember,
                BeldaZaUiAction.AddMember -> viewModel.onAddFamilyMember()
                BeldaZaUiAction.AddChild -> viewModel.onInviteMore()
                BeldaZaUiAction.GoBack -> viewModel.onRetry()
                is BeldaZaUiAction.MemberClicked -> viewModel.onMemberSelected(it.member)
                BeldaZaUiAction.RetryGarveNex -> viewModel.refreshChildren()
                BeldaZaUiAction.RetryUserProfile -> viewModel.refreshFamily()
                is BeldaZaUiAction.Reinvite -> viewModel.reinviteFamilyMember(it.invitation)
                BeldaZaUiAction.Retry -> viewModel.refreshMembers()
                is BeldaZaUiAction.ChildSelected -> viewModel.onChildSelected(it.child)
                is BeldaZaUiAction.InvitationClicked -> viewModel.onInvitationSelected(it.invitation)
                BeldaZaUiAction.ViewUserProfile -> viewModel.onViewFamily()
            }
        },
        modifier = modifier,
        snackbarHostState = snackbarHostState
    )
}

/**
 * Shows a snackbar message for every reinvite status emitted while the screen is started.
 */
@Composable
private fun ReinviteSnackbarEffect(
    snackbarHostState: SnackbarHostState,
    reinviteStatusFlow: Flow<ReinviteStatus>
) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // The effect reads context through this delegate, so it always uses the current context
    // without being restarted.
    val context by rememberUpdatedState(LocalContext.current)
    // Collection restarts only when the lifecycle or the flow instance changes.
    LaunchedEffect(lifecycle, reinviteStatusFlow) {
        // flowWithLifecycle collects upstream only while the lifecycle is at least STARTED and
        // cancels that collection when it falls below.
        reinviteStatusFlow
            .flowWithLifecycle(lifecycle)
            .collect {
                // The when covers all three enum values, so a new status fails to compile until it
                // is given a message.
                val message = when (it) {
                    ReinviteStatus.IN_PROGRESS -> context.getString(R.string.family_members_reinviting)
                    ReinviteStatus.SUCCESSFUL -> context.getString(R.string.family_members_reinvite_success)
                    ReinviteStatus.FAILED -> context.getString(R.string.family_members_reinvite_failed)
                }
                // showSnackbar suspends until the snackbar is dismissed, so the next status waits.
                // For example, after IN_PROGRESS and then SUCCESSFUL, the success message appears
                // only once the in-progress one closes.
                snackbarHostState.showSnackbar(message)
            }
    }
}
