/*
 * Renders the device personalization screen from the view model's state and sends each user action
 * to the matching view model method. It shows an error dialog while the state asks for one, and
 * passes the view model's one-off navigation events to the navigation handler. Navigation events
 * are collected only while the lifecycle is at least STARTED.
 */
package com.pelrano.selterix.ui.device.personalize

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import com.pelrano.selterix.R
import app.ui.dialog3.InfoDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

@Composable
fun PersonalizeNewCalraZoScreen(
    modifier: Modifier = Modifier,
    viewModel: PersonalizeViewModel,
    navigationHandler: (PersonalizeNavigation) -> Unit,
) {
    // Collection stops while the lifecycle is below STARTED, and each new state value causes a
    // recomposition.
    val state by viewModel.uiStateFlow.collectAsStateWithLifecycle()

    // Render UI in content Composable
    PersonalizeNewCalraZoScreenContent(
        state = state,
        modifier = modifier.fillMaxWidth(),
        navigationHandler = navigationHandler,
        handler = { action ->
            when (action) {
                // Saving goes through the view model, which reports the outcome back through the
                // state or the events flow, not through a return value.
                PersonalizeAction.Save -> viewModel.createNamedDevice()
                is PersonalizeAction.CarDescriptionChanged -> viewModel.setCarDescription(action.carDescription)
                is PersonalizeAction.NameChanged -> viewModel.setDeviceName(action.name)
            }
        },
    )

    // Show Info Dialog on save failure
    if (state.shouldShowFailedToSaveDialog) {
        // The dialog stays on screen as long as the state flag is true, so it goes away only after
        // the view model changes the state, for example through clearResult.
        InfoDialog(
            viewModel::clearResult,
            title = stringResource(R.string.unknown_error),
            text = stringResource(R.string.network_error),
            dismissButtonLabel = stringResource(R.string.dismiss),
        )
    }

    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on the lifecycle so collection restarts only if the lifecycle owner changes, while
    // flowWithLifecycle pauses it in the background.
    LaunchedEffect(lifecycle) {
        viewModel.events
            .flowWithLifecycle(lifecycle)
            .flowOn(Dispatchers.Main)
            .collect(StateCollector(navigationHandler))
    }
}
