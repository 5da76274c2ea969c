/*
 * Shows the tutorials settings page and routes its taps to navigation. The screen reads
 * SettingsTutorialsState from the view model and draws the content, which receives only the flag
 * and a single callback. Each SettingsTutorialsNavEvent from a button becomes one view-model call.
 * That call sends a SettingsTutorialNavigationEvent, which NavigationEffect passes to navHandler.
 */
package ui.settings.tutorials

import actionbutton.LargeFilledActionButton
import app.navigation.core.NavigationEffect
import app.toolbar.NavigationBackButtonIcon
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pelrano.selterix.R
import org.koin.androidx.compose.koinViewModel
import ui.common.singletons.ScaffoldWithBrandedToolbar

@Composable
fun SettingsTutorialsScreen(navHandler: (SettingsTutorialNavigationEvent) -> Unit, modifier: Modifier = Modifier, viewModel: SettingsTutorialsViewModel = koinViewModel()) {
    // Until the view model's flow emits, this holds the default state, so the four gated buttons
    // are hidden at first.
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Keeps the newest navHandler without restarting NavigationEffect when the caller passes a new
    // lambda on recomposition.
    val currentNavHandler by rememberUpdatedState(navHandler)

    // The view model is an ActionSink of SettingsTutorialNavigationEvent, so the events its click
    // methods send reach the handler through this effect.
    NavigationEffect(viewModel = viewModel, action = currentNavHandler)

    SettingsTutorialsScreenContent(
        hasHomeGoodsEnabled = state.hasHomeGoodsEnabled,
        modifier = modifier,
    ) { action ->
        when (action) {
            // Event names do not follow button order. The back icon sends StringHolder, which
            // calls onTitleClick. The bassinet button sends SceneState, which calls
            // onFirstItemClick and so sends SettingsTutorialNavigationEvent.First.
            SettingsTutorialsNavEvent.StringHolder -> viewModel.onTitleClick()
            SettingsTutorialsNavEvent.SceneState -> viewModel.onFirstItemClick()
            SettingsTutorialsNavEvent.SecondItem -> viewModel.onSecondItemClick()
            SettingsTutorialsNavEvent.ThirdItem -> viewModel.onThirdItemClick()
            SettingsTutorialsNavEvent.FourthItem -> viewModel.onFourthItemClick()
            SettingsTutorialsNavEvent.FifthItem -> viewModel.onFifthItemClick()
            SettingsTutorialsNavEvent.SixthItem -> viewModel.onSixthItemClick()
        }
    }
}

@Composable
private fun SettingsTutorialsScreenContent(
    hasHomeGoodsEnabled: Boolean,
    modifier: Modifier = Modifier,
    onAction: (SettingsTutorialsNavEvent) -> Unit,

    ) {
    // The column scrolls first, so the padding after it sits inside the scrolled area. It applies
    // paddingWithoutWave and marks those same insets as consumed, so inset-aware children do not
    // add them again. wavePadding is added last and is not marked consumed.
    ScaffoldWithBrandedToolbar(
        title = stringResource(R.string.tutorial_settings_title),
        modifier = modifier,
        navigationIcon = { NavigationBackButtonIcon(onClick = { onAction(SettingsTutorialsNavEvent.StringHolder) }) },
        content = { paddingValues ->
            Column(Modifier
                .verticalScroll(rememberScrollState())
                .padding(paddingValues.paddingWithoutWave)
                .consumeWindowInsets(paddingValues.paddingWithoutWave)
                .padding(paddingValues.wavePadding)) {
                // These two buttons always show; FourthItem and FifthItem reach onFourthItemClick
                // and onFifthItemClick.
                LargeFilledActionButton(
                    stringResource(R.string.sensor_safe_tutorial_settings_title),
                    { onAction(SettingsTutorialsNavEvent.FourthItem) },
                    Modifier.fillMaxWidth(),
                )

                LargeFilledActionButton(
                    stringResource(R.string.soothing_handle_tutorial_settings_title),
                    { onAction(SettingsTutorialsNavEvent.FifthItem) },
                    Modifier.fillMaxWidth(),
                )

                // The remaining four buttons exist only when hasHomeGoodsEnabled is true; with the
                // default false, the page shows just two buttons.
                if (hasHomeGoodsEnabled) {
                    LargeFilledActionButton(
                        stringResource(R.string.swing_tutorial_settings_title),
                        { onAction(SettingsTutorialsNavEvent.SixthItem) },
                        Modifier.fillMaxWidth(),
                    )

                    LargeFilledActionButton(
                        stringResource(R.string.bassinet_tutorial_settings_title),
                        { onAction(SettingsTutorialsNavEvent.SceneState) },
                        Modifier.fillMaxWidth(),
                    )

                    LargeFilledActionButton(
                        stringResource(R.string.playard_tutorial_settings_title),
                        onClick = { onAction(SettingsTutorialsNavEvent.SecondItem) },
                        modifier = Modifier.fillMaxWidth(),
                    )

                    LargeFilledActionButton(
                        stringResource(R.string.rocker_tutorial_settings_title),
                        onClick = { onAction(SettingsTutorialsNavEvent.ThirdItem) },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = true,
                    )
                }
            }
        },
    )
}
