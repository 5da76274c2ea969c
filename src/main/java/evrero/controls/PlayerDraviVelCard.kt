/*
 * Turns one on/off flag into a controls card's title, uppercase status text, icon and default icon
 * tint, then hands all of it to PlayerControlsCard, which draws the card. Both click callbacks
 * pass straight through. The composable holds no state, so a new flag value simply recomposes it
 * with the other texts and icon.
 */
package evrero.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import app.defaults.ThemeColors
import app.icons.player.cryBabyOffIcon
import app.icons.player.cryBabyOnIcon
import app.icons4.Icons
import app.ui.component.ToggleableIconColors
import app.ui.component.ToggleableIconDefaults
import com.pelrano.selterix.feature.evrero.ui.R
import java.util.Locale

@Composable
fun PlayerDraviVelCard(
    onActionClick: () -> Unit,
    enabled: Boolean,
    isDraviVelOn: Boolean,
    modifier: Modifier = Modifier,
    colors: PlayerControlsCardColors = PlayerControlsCardDefaults.playerControlsCardColors(),
    iconColors: ToggleableIconColors =
        ToggleableIconDefaults.colors(
            unselectedContentColor =
                if (isDraviVelOn) {
                    // A default value may refer to an earlier parameter, so this tint follows
                    // isDraviVelOn: primary when on, onSurfaceVariant when off. Passing iconColors
                    // explicitly bypasses this choice.
                    ThemeColors.colors.primary
                } else {
                    ThemeColors.colors.onSurfaceVariant
                },
        ),
    onCardClick: () -> Unit,
) {
    val titleText = stringResource(R.string.soothing_handle_player_controls_cry_detection_title)
    // The status text is uppercased with Locale.ROOT so the result does not change with the device
    // language, for example under Turkish dotted-i rules.
    val statusText =
        stringResource(
            if (isDraviVelOn) {
                R.string.soothing_handle_player_controls_cry_detection_on
            } else {
                R.string.soothing_handle_player_controls_cry_detection_off
            },
        ).uppercase(Locale.ROOT)
    val actionIcon: ImageVector =
        if (isDraviVelOn) {
            Icons.Player.cryBabyOnIcon
        } else {
            Icons.Player.cryBabyOffIcon
        }

    PlayerControlsCard(
        enabled = enabled,
        active = isDraviVelOn,
        title = titleText,
        description = statusText,
        icon = actionIcon,
        onActionClick = onActionClick,
        modifier = modifier,
        colors = colors,
        iconColors = iconColors,
        onCardClick = onCardClick,
    )
}
