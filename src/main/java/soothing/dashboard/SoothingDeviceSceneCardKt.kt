/*
 * Draws a dashboard card for a soothing device with a play/pause toggle, a fixed title and a
 * one-line scene label. SoothingDeviceSceneCard wraps CardContent in a battery card, and both
 * choose colors, icon and text from only isPlaying and isReachable. When the device is
 * unreachable, that state overrides playing: the card and toggle are disabled and the label shows
 * an unreachable message.
 */
package soothing.dashboard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.pelrano.selterix.feature.evrero.widget.R
import app.ui.card.DashboardCardDefaults
import app.ui.component.ToggleableIconButton
import app.ui.card.DashboardCardWithBattery
import app.ui.card.LevelState
import evrero.EvreRoScene.SceneType
import scenes.sceneNameRes
import app.defaults.ThemeColors
import app.ui.component.ToggleableIconDefaults

/**
 * level defaults to LevelState.UNKNOWN, so callers that omit it still get a battery card.
 * onPlayClick and onClick are separate, so the toggle and the card body can act differently.
 */
@Composable
internal fun SoothingDeviceSceneCard(
    sceneType: SceneType?,
    isPlaying: Boolean,
    isReachable: Boolean,
    onPlayClick: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    level: LevelState = LevelState.UNKNOWN
) {
    // The container takes the caution color only while playing. enabled = isReachable turns off
    // the whole card's click when the device cannot be reached.
    DashboardCardWithBattery(
        batteryStatus = level,
        modifier = modifier,
        colors = DashboardCardDefaults.dashboardCardColors(
            containerColor = if (isPlaying) ThemeColors.colors.containerCaution else ThemeColors.colors.cardBackground
        ),
        onClick = onClick,
        enabled = isReachable
    ) {
        CardContent(isPlaying = isPlaying, isReachable = isReachable, sceneType = sceneType, onPlayClick = onPlayClick)
    }
}

@Composable
private fun CardContent(
    isPlaying: Boolean,
    isReachable: Boolean,
    sceneType: SceneType?,
    onPlayClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // The icon shows Pause while playing and PlayArrow otherwise. Its contentDescription is
        // null, so the icon itself carries no spoken label.
        ToggleableIconButton(
            checked = isPlaying,
            onClick = onPlayClick,
            content = {
                Icon(
                    imageVector = if (isPlaying) Icons.Filled.Pause else Icons.Filled.PlayArrow,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp)
                )
            },
            modifier = Modifier.size(48.dp),
            colors = ToggleableIconDefaults.colors(
                selectedContentColor = ThemeColors.colors.toggleSelectedContent,
                selectedContainerColor = ThemeColors.colors.toggleContent,
                unselectedContentColor = ThemeColors.colors.toggleContent,
                unselectedContainerColor = ThemeColors.colors.toggleUnselectedContainer,
            ),
            true,
            enabled = isReachable
        )
        Text(
            text = stringResource(R.string.soothing_handle),
            modifier = Modifier.padding(top = 8.dp),
            color = if (isReachable) {
                // The title is active-colored while playing and primary when idle. When the device
                // is unreachable it is secondary, whatever isPlaying says.
                if (isPlaying) ThemeColors.colors.textActive
                else ThemeColors.colors.textPrimary
            } else {
                ThemeColors.colors.textSecondary
            },
            style = ThemeColors.typography.titleMedium
        )
        // Width is capped at 160.dp, with one line and an ellipsis, so a long custom scene name is
        // cut off rather than wrapped.
        Text(
            text = if (isReachable) {
                // Predefined scenes resolve a string resource through sceneNameRes, while custom
                // scenes show their stored name as is.
                when (sceneType) {
                    is SceneType.PredefinedType -> {
                        stringResource(sceneType.sceneNameRes())
                    }

                    is SceneType.CustomType -> sceneType.name
                    // A reachable device with a null scene shows the unknown-device text rather
                    // than an empty label.
                    null -> stringResource(R.string.soothing_handle_device_unknown)
                }
            } else {
                stringResource(R.string.soothing_handle_unreachable)
            },
            modifier = Modifier.widthIn(max = 160.dp),
            color = if (isReachable) {
                // Unlike the title, the idle label uses the secondary color, so only playing
                // highlights it.
                if (isPlaying) ThemeColors.colors.textActive
                else ThemeColors.colors.textSecondary
            } else {
                ThemeColors.colors.textSecondary
            },
            style = ThemeColors.typography.bodySmall,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
