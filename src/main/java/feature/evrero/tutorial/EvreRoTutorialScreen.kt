/*
 * Hosts the tutorial flow. UI callbacks go to the view model, which emits TutorialAction values
 * that NavigationEffect maps to the caller's navigation lambdas. The screen also tracks the
 * tutorial scene. The private content builds the steps from TutorialPages and shows a skip button
 * only when skipping is allowed.
 */
package feature.evrero.tutorial

import analytics.events2.EvreRoScenes
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.core.NavigationEffect
import kotlinx.collections.immutable.toPersistentList
import com.pelrano.selterix.feature.evrero.impl.R
import java.util.Locale
import org.koin.androidx.compose.koinViewModel
import tracking3.TrackingEffect
import actionbutton.SmallTextActionButton
import ui.tutorial.TutorialScreenBaseContent

@Composable
fun EvreRoTutorialScreen(
    onSkip: (() -> Unit)?,
    onContinue: () -> Unit,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: EvreRoTutorialViewModel = koinViewModel(),
) {
    NavigationEffect(viewModel) { action ->
        when (action) {
            TutorialAction.Continue -> onContinue()
            // A null onSkip makes this branch do nothing. The content also hides the skip button
            // in that case.
            TutorialAction.Skip -> onSkip?.invoke()
            TutorialAction.BackClick -> onBackClick()
        }
    }

    // Callbacks go through the view model, not straight to the lambdas, so tracking and the
    // completion task run before navigation.
    EvreRoTutorialScreenContent(
        onSkip = viewModel::tutorialSkipped.takeIf { onSkip != null },
        onBack = viewModel::navigateBack,
        onFinish = viewModel::tutorialFinished,
        modifier = modifier,
    )

    TrackingEffect(EvreRoScenes.TutorialScreen.INSTANCE)
}

@Composable
private fun EvreRoTutorialScreenContent(
    onSkip: (() -> Unit)?,
    onBack: () -> Unit,
    onFinish: () -> Unit,
    modifier: Modifier = Modifier
) {
    TutorialScreenBaseContent(
        tutorialSteps = TutorialPages.pages().toPersistentList(),
        onFinish = onFinish,
        modifier = modifier,
        onBack = onBack,
        bottomBar = {
        onSkip?.let {
            // The label is uppercased with Locale.ROOT, so the result does not depend on the
            // device locale.
            SmallTextActionButton(
                text = stringResource(R.string.soothing_handle_tutorial_skip).uppercase(Locale.ROOT),
                onClick = it,
                modifier = Modifier.padding(end = 8.dp)
            )
        }
    })
}
