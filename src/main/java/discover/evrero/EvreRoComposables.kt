/*
 * Builds the content lambda that AnimatedContent calls for each EvreRoSearchState, drawing that
 * state's header in a full-width, padded container. It also holds composable lambdas that render
 * the screen content for fixed states, each with a back handler that does nothing.
 */
package discover.evrero

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import identifiers.MacAddress
import evrero.EvreRoIdentifier

object EvreRoComposables {

    private const val LEFT_AND_RIGHT_PADDING = 16
    private const val TOP_PADDING = 40

    /**
     * The returned lambda receives the target state from AnimatedContent and builds a new modifier
     * on each call, so every state gets the same layout.
     */
    fun getAnimatedContent(): @Composable AnimatedContentScope.(targetState: EvreRoSearchState) -> Unit {
        return { targetState ->
            val modifier = Modifier.fillMaxWidth().padding(start = LEFT_AND_RIGHT_PADDING.dp, top = TOP_PADDING.dp, end = LEFT_AND_RIGHT_PADDING.dp)
            showHeader(searchState = targetState, modifier = modifier)
        }
    }

    private val scanning = @Composable {
        showScreenContent(state = EvreRoSearchState.ScanningState, onBackPressed = {})
    }

    private val notFound = @Composable {
        showScreenContent(state = EvreRoSearchState.NotFoundState, onBackPressed = {})
    }

    private val multipleFound = @Composable {
        showScreenContent(state = EvreRoSearchState.MultipleFoundState, onBackPressed = {})
    }

    private val found = @Composable {
        showScreenContent(state = EvreRoSearchState.FoundState, onBackPressed = {})
    }

    private val remoteRequestFailed = @Composable {
        val evreRo = EvreRoIdentifier(MacAddress(""))
        // Here the failed state is shown with no retry in progress.
        val state = EvreRoSearchState.RemoteRequestFailedState(false, evreRo)
        showScreenContent(state = state, onBackPressed = {})
    }
}
