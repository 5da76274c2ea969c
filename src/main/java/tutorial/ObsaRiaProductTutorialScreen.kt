package tutorial

import actionbutton.SmallTextActionButton
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.navigation.core.NavigationEffect
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import ui.tutorial.TutorialScreenBaseContent

/**
 * The top level screen for the Soothing Home Product Product Tutorial flow.
 *
 * @param onContinue Callback called when the tutorial is completed and the user is ready to move
 * to the next screen.
 * @param modifier Layout modifiers.
 * @param viewModel View model for the tutorial.
 * @param skipOverride When non-null, the default skip button is not shown and this callback is
 * passed to the base content instead.
 */
@Composable
public fun ObsaRiaProductTutorialScreen(
    parameters: ObsaRiaProductTutorialParameters,
    onContinue: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ObsaRiaProductTutorialViewModel = koinViewModel { parametersOf(parameters) },
    skipOverride: (() -> Unit)? = null,
) {
    // FinishTutorial from the view model reaches onContinue here, so onContinue runs only after
    // completion has been saved.
    NavigationEffect(viewModel) { action -> handleAction(onContinue, action) }
    // Throws for ProductClass.SEAT, so this screen must not be opened for seat products.
    val contentParameters = ObsaRiaProductTutorialStepsAndStrings.forProduct(parameters.productClass)

    // Continue and skip both go through the view model rather than straight to onContinue, so
    // completion is stored before leaving.
    ObsaRiaProductTutorialScreenContent(
        stepsAndStrings = contentParameters,
        onContinue = viewModel::continueToNextStep,
        onSkip = viewModel::skip,
        modifier = modifier,
        skipOverride = skipOverride,
    )
}

private fun handleAction(onContinue: () -> Unit, action: TutorialAction) =
    when (action) {
        TutorialAction.FinishTutorial -> onContinue()
    }

@Composable
private fun ObsaRiaProductTutorialScreenContent(
    stepsAndStrings: ObsaRiaProductTutorialStepsAndStrings,
    onContinue: () -> Unit,
    onSkip: () -> Unit,
    modifier: Modifier = Modifier,
    skipOverride: (() -> Unit)? = null,
) {
    TutorialScreenBaseContent(
        tutorialSteps = stepsAndStrings.steps,
        onFinish = onContinue,
        modifier = modifier,
        bottomBar = {
            if (skipOverride == null) {
                SmallTextActionButton(
                    modifier = Modifier.padding(end = 8.dp),
                    onClick = onSkip,
                    text = stringResource(stepsAndStrings.skipButton).uppercase(),
                )
            }
        },
        onBack = skipOverride,
    )
}
