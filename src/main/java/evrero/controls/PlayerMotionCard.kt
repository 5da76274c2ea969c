/*
 * Builds the motion card from a fixed title resource, an icon picked by isMotionOn and the
 * caller's lastActiveMotion text, passing all of them and both click callbacks to
 * PlayerControlsCard.
 */
package evrero.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.icons.player.getMotionActiveIcon
import app.icons.player.getMotionIcon
import app.icons4.Icons
import app.ui.component.ToggleableIconColors
import app.ui.component.ToggleableIconDefaults
import com.pelrano.selterix.feature.evrero.ui.R

@Composable
fun PlayerMotionCard(
    onCardClick: () -> Unit,
    onActionClick: () -> Unit,
    enabled: Boolean,
    isMotionOn: Boolean,
    lastActiveMotion: String,
    modifier: Modifier = Modifier,
    colors: PlayerControlsCardColors = PlayerControlsCardDefaults.playerControlsCardColors(),
    iconColors: ToggleableIconColors = ToggleableIconDefaults.colors(),
) {
    val titleText = stringResource(R.string.soothing_handle_player_controls_motion)
    val actionIcon =
        if (isMotionOn) {
            Icons.Player.getMotionActiveIcon
        } else {
            Icons.Player.getMotionIcon
        }

    PlayerControlsCard(
        enabled = enabled,
        active = isMotionOn,
        title = titleText,
        description = lastActiveMotion,
        icon = actionIcon,
        onActionClick = onActionClick,
        modifier = modifier,
        colors = colors,
        iconColors = iconColors,
        onCardClick = onCardClick,
    )
}
