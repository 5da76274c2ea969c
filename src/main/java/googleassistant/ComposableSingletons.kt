/*
 * Holds prebuilt composable lambdas for the Google Assistant tutorial screen, so the same lambda
 * instances are reused on every call instead of being recreated. The first lambda is passed to the
 * scaffold as its content. It lays out a scrolling column with a title, a subtitle and a steps
 * heading, then one step row for each disconnect reason. The second renders the screen with no
 * product slug and an empty back handler.
 */
package googleassistant

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.pelrano.selterix.feature.evrero.impl.R
import ui.common.singletons.BrandedToolbarContentPadding
import theme.AppTheme

internal object ComposableSingletons {
    /**
     * The scaffold padding uses the variant without the wave, and a fixed 16 dp inset follows it;
     * because verticalScroll comes before both paddings, the insets sit inside the scrolling
     * content and scroll with it.
     */
    internal val lambda1: @Composable (BrandedToolbarContentPadding) -> Unit =
        { paddingValue: BrandedToolbarContentPadding ->
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .padding(paddingValue.paddingWithoutWave)
                    .padding(16.dp),
            ) {
                // The title is centered and capped at three lines, with an ellipsis beyond that,
                // while the subtitle below it has no line cap.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 24.dp),
                    text = stringResource(R.string.google_assistant_shortcuts_tutorial_setup_soothing_handle_title),
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 3,
                    style = AppTheme.typography.titleLarge,
                )
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 8.dp),
                    text = stringResource(R.string.google_assistant_shortcuts_tutorial_setup_soothing_handle_subtitle),
                    color = AppTheme.colors.textSecondary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.bodyLarge,
                )
                // The steps heading is left-aligned, and its 48 dp top gap separates it from the
                // centered header text above.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 48.dp),
                    text = stringResource(R.string.google_assistant_shortcuts_tutorial_setup_soothing_handle_steps_title),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.titleMedium,
                )

                // Rows follow the declaration order of the DisconnectReason entries; each entry
                // supplies an icon and a string resource id, which is resolved here.
                DisconnectReason.entries.forEach { reason ->
                    StepRow(
                        icon = reason.icon,
                        text = stringResource(reason.text),
                        modifier = Modifier
                            .fillMaxWidth(),
                    )
                }
            }
        }
    /**
     * Renders the whole screen with a null product slug, so the tracked scene's product property
     * is null, and with a back handler that does nothing.
     */
    internal val lambda2: @Composable () -> Unit = { GoogleAssistantTutorialScreen(null) {} }
}
