/*
 * Builds a dashboard card whose background, toggle icon, title color and status text are all
 * derived from the two flags isOn and isReachable. The toggle button is the only control that
 * reacts to taps, and reachability disables both the card and the toggle. The title and status
 * colors and the status text check reachability before isOn, so an unreachable device shows the
 * unreachable label and secondary color whatever its light state.
 */
package soothing.dashboard

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import app.icons4.Icons
import app.icons2.lightOffIcon
import app.icons2.lightOnIcon
import app.ui.card.DashboardCard
import app.ui.card.DashboardCardDefaults
import app.ui.component.ToggleableIconButton
import app.ui.component.ToggleableIconDefaults
import com.pelrano.selterix.feature.evrero.widget.R
import java.util.Locale

/**
 * Displays a `DashboardCard` with a toggle for the Soothing Device night light.
 * The card itself does nothing when clicked; the toggle calls [onClick].
 * The card is enabled only while the device is reachable.
 */
@Composable
public fun SoothingDeviceNightLightCard(
    isOn: Boolean,
    isReachable: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The background depends only on isOn, so an unreachable card with isOn true still gets the
    // active background.
    val color = if (isOn) {
        ThemeColors.colors.cardActiveBackground
    } else {
        ThemeColors.colors.cardBackground
    }
    val dashboardCardColors = DashboardCardDefaults.dashboardCardColors(
        containerColor = color
    )

    DashboardCard(
        onClick = {},
        modifier = modifier,
        colors = dashboardCardColors,
        enabled = isReachable
    ) {
        // This is a fixed 48 dp button. The selected container uses toggleContent, the same color
        // as the unselected content, so the checked and unchecked states trade that color between
        // icon and container.
        ToggleableIconButton(
            checked = isOn,
            onClick = onClick,
            modifier = Modifier.size(48.dp),
            colors = ToggleableIconDefaults.colors(
                selectedContentColor = ThemeColors.colors.toggleSelectedContent,
                unselectedContentColor = ThemeColors.colors.toggleContent,
                disabledContentColor = ThemeColors.colors.toggleDisabledContent,
                selectedContainerColor = ThemeColors.colors.toggleContent,
                unselectedContainerColor = ThemeColors.colors.toggleUnselectedContainer,
                disabledContainerColor = ThemeColors.colors.toggleDisabledContainer
            ),
            content = {
                Icon(
                    imageVector = if (isOn) {
                        // The icon follows isOn even when unreachable, because isReachable only
                        // feeds the enabled flag. The icon has no content description, so the
                        // visible status text carries the state.
                        Icons.Player.lightOnIcon
                    } else {
                        Icons.Player.lightOffIcon
                    },
                    contentDescription = null,
                    modifier = Modifier.size(32.dp)
                )
            },
            enabled = isReachable
        )

        // The title and status share this color, so both grey out the same way when the device
        // cannot be reached.
        val unreachableColor = ThemeColors.colors.textSecondary
        val nightLightTitle = stringResource(R.string.soothing_handle_night_light)
        val typographyTitleMedium = ThemeColors.typography.titleMedium
        // The branch order matters because reachability wins. For example, isReachable=false with
        // isOn=true gives the secondary color, not textActive.
        val titleColor = when {
            !isReachable -> unreachableColor
            isOn -> ThemeColors.colors.textActive
            else -> ThemeColors.colors.textPrimary
        }
        Text(
            text = nightLightTitle,
            modifier = Modifier.padding(top = 8.dp),
            color = titleColor,
            style = typographyTitleMedium
        )

        // The on and off labels are uppercased with Locale.ROOT, so the result does not vary with
        // the device locale. The unreachable label keeps the casing from its resource.
        val lightsStatus: String = when {
            !isReachable -> {
                stringResource(id = R.string.soothing_handle_unreachable)
            }
            isOn -> {
                stringResource(R.string.soothing_handle_light_on)
                    .uppercase(Locale.ROOT)
            }
            else -> {
                stringResource(R.string.soothing_handle_light_off)
                    .uppercase(Locale.ROOT)
            }
        }

        val typographyBodySmall = ThemeColors.typography.bodySmall
        // This uses the same precedence as titleColor. A reachable card that is off also gets
        // textSecondary, matching the unreachable color, so only the text tells those two states
        // apart.
        val statusColor = when {
            !isReachable -> unreachableColor
            isOn -> ThemeColors.colors.textHighlight
            else -> ThemeColors.colors.textSecondary
        }
        // A single line with an ellipsis keeps a long status string from wrapping and growing the
        // card's height.
        Text(
            text = lightsStatus,
            modifier = Modifier.fillMaxWidth(),
            color = statusColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = typographyBodySmall
        )
    }
}
