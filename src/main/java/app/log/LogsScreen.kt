/*
 * Shows the journal log screen. LogsScreen reads the view model's state with lifecycle awareness,
 * turns UI events into view model calls and passes navigation events to the navigateUp callback.
 * LogsScreenContent holds no state of its own: from the current LogsState it picks a loading,
 * error, empty or list view inside a branded scaffold. LogRow draws one entry. State flows down
 * from the view model, and events flow back up through the onEvent lambda.
 */
package app.log

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.navigation.core.NavigationEffect
import org.koin.androidx.compose.koinViewModel
import app.ui.placeholder.renderLoadingPlaceholder
import ui.common.singletons.ScaffoldWithBrandedToolbar
import theme.AppTheme
import app.toolbar.NavigationBackButtonIcon

@Composable
fun LogsScreen(
    navigateUp: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: JournalLogViewModel = koinViewModel(),
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least started, and state
    // always holds the latest value emitted.
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    // The when is exhaustive, so a new LogsEvent subtype will not compile until it is handled
    // here.
    val handleEvent: (LogsEvent) -> Unit = { event: LogsEvent ->
        when (event) {
            LogsEvent.Refresh -> viewModel.refresh()
        }
    }

    LogsScreenContent(state, handleEvent, modifier)

    // Navigation is handled apart from the state, so LogsScreenContent never sees it; NavigateUp
    // is the only case, and it calls the caller's lambda.
    NavigationEffect(viewModel) { event: NavigationEvent ->
        when (event) {
            NavigationEvent.NavigateUp -> navigateUp()
        }
    }
}

/**
 * Takes only the state and an event callback, so it has no dependency on the view model.
 */
@Composable
private fun LogsScreenContent(
    state: LogsState,
    onEvent: (LogsEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    ScaffoldWithBrandedToolbar(
        modifier = modifier,
        title = "Logs",
        navigationIcon = {
            NavigationBackButtonIcon {
                onEvent(LogsEvent.Refresh)
            }
        },
    ) { padding ->
        AnimatedContent(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding.paddingWithoutWave)
                .consumeWindowInsets(padding.paddingWithoutWave),
            targetState = state,
            // Animate only when the kind of state changes, not on every content update
            contentKey = { it::class },
        ) { state: LogsState ->
            when (state) {
                // The container applies only paddingWithoutWave, so each branch adds
                // padding.wavePadding itself, plus 16.dp here; the list instead passes it as
                // contentPadding, so the padding is applied inside the scrolling content.
                LogsState.Loading -> renderLoadingPlaceholder(
                    label = "Loading logs…",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(padding.wavePadding)
                        .padding(16.dp),
                )

                is LogsState.Error ->
                    Text(
                        text = state.error.message ?: "\ud83d\udca5 An error occurred. Try again later.",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(padding.wavePadding)
                            .padding(16.dp),
                        textAlign = TextAlign.Center,
                    )

                is LogsState.Loaded -> when {
                    // A Loaded state with no entries shows a message instead of an empty list.
                    state.logs.isEmpty() -> Text(
                        text = "\ud83d\udced No logs.",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(padding.wavePadding)
                            .padding(16.dp),
                        textAlign = TextAlign.Center,
                    )

                    else -> LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = padding.wavePadding,
                    ) {
                        // No key is given, so rows are matched to entries by their position in the
                        // list.
                        items(state.logs) { entry: LogEntry ->
                            LogRow(
                                entry = entry,
                                modifier = Modifier
                                    .fillMaxWidth(),
                            )
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun LogRow(modifier: Modifier = Modifier, entry: LogEntry) {
    // The 8.dp padding comes after the caller's modifier, so it insets the text within whatever
    // size the caller set.
    Column(
        modifier = modifier.padding(8.dp),
    ) {
        // Only the action line takes the entry's own color; the date line keeps the style's
        // default color.
        Text(
            text = entry.action,
            style = AppTheme.typography.bodyLarge,
            color = entry.color,
        )
        Text(
            text = entry.date,
            style = AppTheme.typography.bodySmall,
        )
    }
}
