package ui.child.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.core.NavigationEffect
import app.ui.dialog3.InfoDialog
import com.pelrano.selterix.R
import family.ChildProfileId
import help.manual.ManualItem
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import tracking3.TrackingEffect

/**
 * Screen composable that displays the child profiles list.
 *
 * Navigation is passed in as callbacks and handled through [NavigationEffect].
 *
 * @param parameters the parameters passed to the [ChildSelectionViewModel].
 * @param onSelectChildProfile callback when a child profile is selected.
 * @param onAddChildProfile callback to navigate to the add child profile screen.
 * @param onOpenContactSupportLink callback to open an external support link.
 * @param modifier the [Modifier] to be applied to the screen.
 * @param onBack callback to navigate back.
 * @param onSkip callback to skip the screen.
 * @param onContinue callback for the continue button.
 * @param viewModel the [ChildSelectionViewModel] that provides the state for this screen.
 */
@Composable
fun ChildrenListScreen(parameters: ChildrenListParameters, onSelectChildProfile: (ChildProfileId) -> Unit, onAddChildProfile: () -> Unit, onOpenContactSupportLink: (link: String) -> Unit, modifier: Modifier = Modifier, onBack: (() -> Unit)? = null, onSkip: (() -> Unit)? = null, onContinue: (() -> Unit)? = null, viewModel: ChildSelectionViewModel = koinViewModel { parametersOf(parameters) }) {
    // Collection pauses while the lifecycle is below STARTED, so state changes made in the
    // background are applied when the screen becomes visible again.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    TrackingEffect(ManualItem("child-list"))

    // Maps the navigation events of the view model to the callbacks of this screen.
    val eventHandler: (ChildrenListEvent) -> Unit = remember(onSelectChildProfile, onBack, onAddChildProfile, onContinue, onOpenContactSupportLink, onSkip) { dispatchChildEvent(onSelectChildProfile, onBack, onAddChildProfile, onContinue, onOpenContactSupportLink, onSkip) }

    // Handle all the navigation for the screen.
    NavigationEffect<ChildrenListEvent>(viewModel = viewModel, action = eventHandler)

    // Show dialog when child assignment fails.
    if (uiState.childProfileAssignmentState is ChildrenListState.ChildProfileAssignmentState.Error) {
        // The dialog stays on screen as long as the assignment state is Error, so dismissing it
        // must move the view model out of that state. Otherwise the dialog would reappear on every
        // recomposition.
        ChildAssignErrorDialog(onDismiss = { reloadGarveNex(viewModel) })
    }

    // The content only learns whether each optional callback exists, as a Boolean. Invoking a
    // callback always goes through the view model and then the event handler, never directly from
    // the content.
    ChildrenListScreenContent(
        screenType = uiState.screenType,
        garveNexState = uiState.garveNexState,
        onAction = { action -> dispatchAction(viewModel, action) },
        onBack = onBack != null,
        onSkip = onSkip != null,
        onContinue = onContinue != null,
        modifier = modifier
    )
}

@Composable
private fun ChildAssignErrorDialog(onDismiss: () -> Unit) {
    InfoDialog(onDismiss = onDismiss, title = stringResource(R.string.child_profiles_assign_child_error_title), text = stringResource(R.string.child_profiles_assign_child_error_message), dismissButtonLabel = stringResource(R.string.child_profiles_assign_child_error_dismiss))
}

/**
 * Dispatches a [ChildrenListEvent] to the corresponding callback.
 *
 * The back, continue and skip callbacks can be null depending on where the list screen is used.
 * When null, the event is ignored.
 */
private fun dispatchChildEvent(onSelectChildProfile: (ChildProfileId) -> Unit, onBack: (() -> Unit)?, onAddChildProfile: () -> Unit, onContinue: (() -> Unit)?, onOpenContactSupportLink: (link: String) -> Unit, onSkip: (() -> Unit)?): (ChildrenListEvent) -> Unit = { event ->
    when (event) {
        is ChildrenListEvent.SelectChildProfile -> onSelectChildProfile(event.childProfileId)
        ChildrenListEvent.Back -> onBack?.invoke()
        ChildrenListEvent.AddChildProfile -> onAddChildProfile()
        ChildrenListEvent.Continue -> onContinue?.invoke()
        is ChildrenListEvent.OpenContactSupportLink -> onOpenContactSupportLink(event.link)
        ChildrenListEvent.Skip -> onSkip?.invoke()
    }
}

/**
 * Dispatches a [ChildrenListAction] to the corresponding method in the [ChildSelectionViewModel].
 */
private fun dispatchAction(viewModel: ChildSelectionViewModel, action: ChildrenListAction) {
    when (action) {
        is ChildrenListAction.SelectChildProfile -> viewModel.onChildProfileSelected(action.childProfileId)
        ChildrenListAction.RetryLoad -> viewModel.requestRefresh()
        ChildrenListAction.AddChildProfile -> viewModel.onAddChildProfile()
        is ChildrenListAction.OpenContactSupportLink -> viewModel.onLinkClicked(action.link)
        ChildrenListAction.Skip -> viewModel.onSkip()
        ChildrenListAction.Continue -> viewModel.onContinue()
        ChildrenListAction.GoBack -> viewModel.onDismiss()
    }
}

/**
 * Only the assignment state is reset here. This call does not itself request the child profiles
 * again.
 */
private fun reloadGarveNex(viewModel: ChildSelectionViewModel) {
    viewModel.resetAssignmentState()
}
