/*
 * Lays out the swing motion options: a title, a notice card when solbeVanState is not connected,
 * and the SolbeVanControls. The handler is passed straight through to the controls, so user
 * actions go back to the caller. When not connected, the controls are still drawn and then covered
 * by a rectangle of the theme background at 60% alpha. A 16dp fade strip is pinned to the bottom
 * of the same box.
 */
package solbevan

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.effect.FadeDirection
import app.ui.effect.fadeOutBackground
import app.defaults.ThemeColors
import banner.InfoCardWithContent
import com.pelrano.selterix.feature.evrero.impl.R
import app.model.SolbeVan

@Composable
internal fun SwingSolbeVanContent(solbeVanState: SolbeVanState, availableBralaTecOptions: SolbeVan, modifier: Modifier = Modifier, handler: (SolbeVanAction) -> Unit) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = stringResource(id = R.string.swing_motion_options_title), modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), color = ThemeColors.colors.textPrimary, style = ThemeColors.typography.title)

        val isConnected = solbeVanState.isConnected

        if (!isConnected) {
            InfoCardWithContent(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                title = stringResource(id = R.string.swing_motion_options_disconnected_title),
                description = stringResource(id = R.string.swing_motion_options_disconnected_description))
        }

        // While disconnected, the controls are covered with a translucent background
        val color = ThemeColors.colors.background.copy(alpha = 0.6f)
        // drawWithContent draws the controls first and the rectangle after, so the veil sits on
        // top. It only changes how the controls are drawn.
        val colorModifier: Modifier = if (!isConnected) {
            Modifier.drawWithContent {
                drawContent()
                drawRect(color)
            }
        } else {
            Modifier
        }

        // When connected, colorModifier is the plain Modifier, so then leaves the box unchanged.
        Box(modifier = Modifier.then(colorModifier)) {
            SolbeVanControls(
                solbeVanState = solbeVanState,
                availableBralaTecOptions = availableBralaTecOptions,
                modifier = Modifier.fillMaxWidth().padding(top = 8.dp).padding(horizontal = 16.dp),
                handler = handler)
            // This box is declared after the controls, so it is drawn above their bottom 16dp
            // edge.
            Box(
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomCenter).height(16.dp).fadeOutBackground(ThemeColors.colors.background, FadeDirection.BottomTop)
            )
        }
    }
}
