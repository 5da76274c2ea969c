/*
 * Connects the manual detail screen to its view model. Koin supplies the view model, built from
 * the screen's parameters. Its state is collected in a lifecycle-aware way and drawn by
 * ManualDetailScreenContent. UI actions are passed back to the view model through handleEvent.
 * One-off effects are handled by handleEffect, which either calls onBack or starts a share intent.
 */
package app.ui.manual

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.intent.IntentFactory
import app.navigation.core.NavigationEffect
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

@Composable
internal fun ManualDetailScreen(
    parameters: ManualDetailParameters,
    onBack: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ProductManualViewModel = koinViewModel<ProductManualViewModel>(
        parameters = { parametersOf(parameters) }
    )
) {
    // Read here because handleEffect is a plain function and can't read LocalContext itself.
    val context = LocalContext.current

    NavigationEffect(viewModel) { effect ->
        handleEffect(onBack, context, effect)
    }

    // Collection pauses while the lifecycle is below STARTED.
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    ManualDetailScreenContent(
        state = uiState,
        modifier = modifier,
        actionHandler = { event ->
            handleEvent(viewModel, event)
        }
    )
}

private fun handleEvent(
    viewModel: ProductManualViewModel,
    event: NavigationAction
) = viewModel.run {
    when (event) {
        NavigationAction.GoBack -> refresh()
        NavigationAction.Reload -> requestLoad()
        NavigationAction.ShareProduct -> openManual()
    }
}

private fun handleEffect(
    onBack: () -> Unit,
    context: Context,
    effect: ManualDetailEffect
) {
    when (effect) {
        ManualDetailEffect.NavigateBack -> {
            onBack()
        }

        is ManualDetailEffect.Share -> {
            // The text to share comes from the effect.
            val shareIntent = IntentFactory.shareTextIntent(effect.text)

            context.startActivity(shareIntent)
        }
    }
}
