/*
 * Builds the night-light card by choosing localized on or off status text, uppercased, and a
 * matching icon from isNightLightOn, then forwarding them to PlayerControlsCard.
 */
package evrero.controls

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.icons2.lightOffIcon
import app.icons2.lightOnIcon
import app.icons4.Icons
import app.ui.component.ToggleableIconColors
import app.ui.component.ToggleableIconDefaults
import com.pelrano.selterix.feature.evrero.ui.R
import java.util.Locale

@Composable
fun PlayerNightLightCard(
    onClick: () -> Unit,
    enabled: Boolean,
    isNightLightOn: Boolean,
    modifier: Modifier = Modifier,
    colors: PlayerControlsCardColors = PlayerControlsCardDefaults.playerControlsCardColors(),
    iconColors: ToggleableIconColors = ToggleableIconDefaults.colors(),
) {
    val titleText =
        stringResource(R.string.soothing_handle_night_light)
    // Locale.ROOT keeps the uppercase conversion the same whatever the device language is.
    val statusText =
        stringResource(
            if (isNightLightOn) {
                R.string.soothing_handle_player_night_light_on
            } else {
                R.string.soothing_handle_player_night_light_off
            },
        ).uppercase(Locale.ROOT)
    val actionIcon =
        if (isNightLightOn) {
            Icons.Player.lightOnIcon
        } else {
            Icons.Player.lightOffIcon
        }

    PlayerControlsCard(
        enabled = enabled,
        active = isNightLightOn,
        title = titleText,
        description = statusText,
        icon = actionIcon,
        onActionClick = onClick,
        modifier = modifier,
        colors = colors,
        iconColors = iconColors,
        onCardClick = {}, // Card click does nothing; only the action is handled
    )
}
