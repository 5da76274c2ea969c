/*
 * Shows the join-family screen. It gets a JoinFamilyViewModel from Koin, collects its UI state,
 * and draws JoinFamilyScreenContent. It also draws one of two confirmation dialogs, chosen by the
 * submit state. User actions from the content turn into view-model calls, and the view model's
 * navigation events become JoinFamilyFlowNavigation values passed to the caller's callback.
 */
package com.pelrano.selterix.ui.joinfamily

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.pelrano.selterix.R
import app.ui.dialog3.ConfirmDialog
import family.DomainEvent
import app.navigation.core.NavigationEffect
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import tracking3.TrackingEffect

/**
 * The default view model is resolved from Koin against the current ViewModelStoreOwner. If no
 * owner is provided, checkNotNull throws IllegalStateException with the given message before
 * anything is drawn. Passing a viewModel explicitly skips that lookup.
 */
@Composable
internal fun JoinFamilyScreen(joinFamilyParameters: JoinFamilyParameters, callbackHandler: (JoinFamilyFlowNavigation) -> Unit, modifier: Modifier = Modifier, viewModel: JoinFamilyViewModel = koinViewModel(viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }, parameters = { createParameters(joinFamilyParameters) })) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so
    // updates arriving while the screen is stopped are not observed until it starts again.
    val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // Wrapping the callback lets the navigation effect below always call the latest handler after
    // recomposition without the effect being restarted.
    val onEvent by rememberUpdatedState(callbackHandler)
    TrackingEffect(DomainEvent())
    // Every start of the screen lets the view model check the family or submit a code given in advance.
    LifecycleEventEffect(Lifecycle.Event.ON_START) { viewModel.onViewStarted() }
    // Each view-model navigation maps one to one onto the flow-level type, and
    // GoToDevicesPermission carries its two family flags across unchanged.
    NavigationEffect(viewModel) { navigation ->
        when (navigation) {
            JoinFamilyNavigation.GoBack.INSTANCE -> onEvent(JoinFamilyFlowNavigation.GoBack.INSTANCE)
            is JoinFamilyNavigation.GoToDevicesPermission -> onEvent(JoinFamilyFlowNavigation.GoToDevicesPermission(navigation.familyHasSoothingDevice, navigation.familyHasSelteRix))
            JoinFamilyNavigation.GoToSplash.INSTANCE -> onEvent(JoinFamilyFlowNavigation.GoToSplash.INSTANCE)
        }
    }

    // Only the two confirmation states draw a dialog, and every other submit state adds nothing
    // here. The check that shows them runs before any code is entered, so both dialogs confirm
    // and dismiss through clearError, and leaving the state hides the dialog.
    when (state.submitState) {
        JoinFamilyState.SubmitState.LeaveAndRemoveCurrentFamilyConfirmation -> LeaveAndRemoveCurrentFamilyConfirmDialog(onConfirm = viewModel::clearError, onDismiss = viewModel::clearError)
        JoinFamilyState.SubmitState.LeavingCurrentFamilyConfirmation -> LeaveFamilyConfirmDialog(onConfirm = viewModel::clearError, onDismiss = viewModel::clearError)
        else -> {
        }
    }
    // The content only emits actions, and each is forwarded to the matching view-model call, so
    // every change to the code or submit state goes through the view model.
    JoinFamilyScreenContent(state = state, actionsHandler = { action ->
        when (action) {
            JoinFamilyAction.Back -> viewModel.onDismiss()
            is JoinFamilyAction.CodeChanged -> viewModel.onCodeChanged(action.code)
            JoinFamilyAction.Submit -> viewModel.submitCode()
        }
    }, modifier = modifier)
}

/**
 * Only inContext is handed to Koin as a positional parameter, so the view model's definition
 * receives that value and nothing else from JoinFamilyParameters.
 */
private fun createParameters(joinFamilyParameters: JoinFamilyParameters): ParametersHolder {
    return parametersOf(joinFamilyParameters.inContext)
}

/**
 * Shares the continue and cancel labels with LeaveFamilyConfirmDialog; only the title and body
 * text differ.
 */
@Composable
private fun LeaveAndRemoveCurrentFamilyConfirmDialog(onConfirm: () -> Unit, onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    ConfirmDialog(onDismiss = onDismiss, onConfirm = onConfirm, title = stringResource(R.string.join_family_removing_old_family_warning_title), text = stringResource(R.string.join_family_removing_old_family_warning_description), confirmButtonLabel = stringResource(R.string.continue_button), dismissButtonLabel = stringResource(R.string.cancel_dialog), modifier = modifier)
}

@Composable
private fun LeaveFamilyConfirmDialog(onConfirm: () -> Unit, onDismiss: () -> Unit, modifier: Modifier = Modifier) {
    ConfirmDialog(onDismiss = onDismiss, onConfirm = onConfirm, title = stringResource(R.string.join_family_are_you_sure), text = stringResource(R.string.join_family_leaving_family_warning), confirmButtonLabel = stringResource(R.string.continue_button), dismissButtonLabel = stringResource(R.string.cancel_dialog), modifier = modifier)
}
