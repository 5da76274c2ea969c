/*
 * Shows a scrollable debug screen of grouped buttons whose taps are forwarded to
 * AppDistributionViewModel. DebugScreen collects the view model's state, turns each DebugEvent
 * into one view model call and passes navigation values from NavigationEffect to the caller's
 * handler. DebugScreenContent holds no state of its own: it draws the sections and builds the
 * tester button's label and the caption below it from AppTesterState. Each time the screen
 * resumes, DebugScreen asks the view model to check for an update.
 */
package app.appdistribution

import actionbutton.SmallOutlinedActionButton
import app.defaults.ThemeColors
import app.navigation.core.NavigationEffect
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import org.koin.androidx.compose.koinViewModel
import ui.common.singletons.BrandedToolbarContentPadding
import ui.common.singletons.ScaffoldWithWave

/**
 * The view model defaults to the Koin-provided instance, so callers need only supply the
 * navigation handler; passing a view model explicitly replaces that lookup.
 */
@Composable
fun DebugScreen(
    handler: (DebugDestinationAction) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: AppDistributionViewModel = koinViewModel(),
) {
    // Collection follows the lifecycle, so state emitted while the screen is stopped is not drawn
    // until it is visible again, and then the latest value is shown.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    // Each event is mapped to exactly one view model call here, which keeps the content composable
    // unaware of the view model.
    DebugScreenContent(
        state = state,
        onEvent = { event ->
            when (event) {
                DebugEvent.ChangeObd -> viewModel.changeObdSensitivity()
                // The tester button sends SignIn whatever label it shows, so every AppTesterState
                // reaches this same call.
                DebugEvent.SignIn -> viewModel.signIn()
                DebugEvent.JoinFamily -> viewModel.joinCreateFamily()
                DebugEvent.ComposeComponents -> viewModel.openComponentsPreview()
                DebugEvent.LegacyComponents -> viewModel.openLegacyComponentsPreview()
                DebugEvent.SoothingList -> viewModel.openSoothingDevicesList()
                // The button labelled "Share database" ends up in shareJournals.
                DebugEvent.ShareDatabase -> viewModel.shareJournals()
                DebugEvent.SeatChecklists -> viewModel.showChecklists()
                DebugEvent.ConnectionLogs -> viewModel.showConnectionLogs()
                DebugEvent.FamilyProducts -> viewModel.showFamilyProducts()
                DebugEvent.Feedback -> viewModel.showFeedbackNotification()
            }
        },
        modifier = modifier,
    )

    // The block runs on every resume, not just the first, so coming back to the screen repeats the
    // update check; a different viewModel instance restarts the effect.
    LifecycleResumeEffect(viewModel) {
        viewModel.checkForUpdate()

        // onPauseOrDispose has to be the block's final statement; it is left empty here, so
        // nothing runs on pause or disposal.
        onPauseOrDispose {
        }
    }
    // Each value this effect delivers is passed unchanged to handler, so the caller decides where
    // the screen navigates.
    NavigationEffect(viewModel) {
        handler(it)
    }
}

/**
 * Takes only state and a callback, so it can be drawn with any AppTesterState without a view
 * model.
 */
@Composable
private fun DebugScreenContent(
    state: AppTesterState,
    onEvent: (DebugEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The scaffold padding is applied after verticalScroll, so it becomes part of the scrolled
    // content rather than a fixed frame around it; consumeWindowInsets marks those insets as used
    // so inset-aware children do not pad for them again.
    ScaffoldWithWave(modifier = modifier) { padding ->
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(padding.combinedPadding())
                    .consumeWindowInsets(padding.paddingWithoutWave)
                    .padding(horizontal = 16.dp)
                    .padding(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // Section titles add 8dp of vertical padding on top of the column's 8dp spacing,
            // separating the groups more widely than the buttons.
            Text(
                text = "UI components",
                modifier =
                    Modifier.padding(vertical = 8.dp),
                style = ThemeColors.typography.sectionTitle,
            )
            SmallOutlinedActionButton(
                text = "UI components (Compose)",
                onClick = { onEvent(DebugEvent.ComposeComponents) },
                modifier = Modifier.fillMaxWidth(),
            )
            SmallOutlinedActionButton(
                text = "UI components (Legacy)",
                onClick = { onEvent(DebugEvent.LegacyComponents) },
                modifier = Modifier.fillMaxWidth(),
            )
            Text(
                text = "Soothing devices",
                modifier =
                    Modifier
                        .padding(vertical = 8.dp),
                style = ThemeColors.typography.sectionTitle,
            )
            SmallOutlinedActionButton(
                text = "Soothing devices list",
                onClick = { onEvent(DebugEvent.SoothingList) },
                modifier = Modifier.fillMaxWidth(),
            )
            Text(
                text = "SelteRix",
                modifier =
                    Modifier
                        .padding(vertical = 8.dp),
                style = ThemeColors.typography.sectionTitle,
            )
            SmallOutlinedActionButton(
                text = "Share database",
                onClick = { onEvent(DebugEvent.ShareDatabase) },
                modifier = Modifier.fillMaxWidth(),
            )
            SmallOutlinedActionButton(
                text = "Change OBD sensitivity",
                onClick = { onEvent(DebugEvent.ChangeObd) },
                modifier = Modifier.fillMaxWidth(),
            )
            SmallOutlinedActionButton(
                text = "Show connection logs",
                onClick = { onEvent(DebugEvent.ConnectionLogs) },
                modifier = Modifier.fillMaxWidth(),
            )
            Text(
                text = "Firebase App Distribution",
                modifier =
                    Modifier
                        .padding(vertical = 8.dp),
                style = ThemeColors.typography.sectionTitle,
            )
            SmallOutlinedActionButton(
                text = "Show feedback notification",
                onClick = { onEvent(DebugEvent.Feedback) },
                modifier = Modifier.fillMaxWidth(),
            )
            // The label is chosen per state; for example, a SignedOut state shows "Enroll as
            // tester", while UpdateAvailable and SignedIn, which carry data, get fixed labels here
            // and show their data in the caption below.
            SmallOutlinedActionButton(
                text =
                    when (state) {
                        AppTesterState.SignedOut -> "Enroll as tester"
                        AppTesterState.NoNewRelease -> "(Update button)"
                        is AppTesterState.UpdateAvailable -> "\u203c\ufe0f New Update in App Tester \u203c\ufe0f"
                        is AppTesterState.SignedIn -> "Installing\u2026"
                    },
                onClick = { onEvent(DebugEvent.SignIn) },
                modifier = Modifier.fillMaxWidth(),
            )
            // The caption shows state detail: the message for UpdateAvailable and the progress
            // text for SignedIn. It is centred by its own align, overriding the column's Start
            // alignment for this line only.
            Text(
                text =
                    when (state) {
                        AppTesterState.SignedOut -> "\u203c\ufe0f User is not signed in as tester"
                        AppTesterState.NoNewRelease -> "No update"
                        is AppTesterState.UpdateAvailable -> state.message
                        is AppTesterState.SignedIn -> state.progress
                    },
                modifier =
                    Modifier.align(Alignment.CenterHorizontally),
                style = ThemeColors.typography.caption,
            )
            // The last group collects the remaining entries, each sending its own event back
            // through onEvent.
            Text(
                text = "Misc",
                modifier =
                    Modifier
                        .padding(vertical = 8.dp),
                style = ThemeColors.typography.sectionTitle,
            )
            SmallOutlinedActionButton(
                text = "Join or create family",
                onClick = { onEvent(DebugEvent.JoinFamily) },
                modifier = Modifier.fillMaxWidth(),
            )
            SmallOutlinedActionButton(
                text = "Family products",
                onClick = { onEvent(DebugEvent.FamilyProducts) },
                modifier = Modifier.fillMaxWidth(),
            )
            SmallOutlinedActionButton(
                text = "Seat checklists",
                onClick = { onEvent(DebugEvent.SeatChecklists) },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
