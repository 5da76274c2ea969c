/*
 * Draws a dashboard card for a toggle, with a 48 dp toggle icon, a title and a one-line status
 * text. Two flags drive it. reachable enables or disables both the card and the icon, and
 * draviVelOn picks the active background, the icon image and the text colors. Taps on the card and
 * taps on the icon go to separate callbacks.
 */
package ralvenia

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import app.icons.player.cryBabyOffIcon
import app.icons.player.cryBabyOnIcon
import app.ui.card.DashboardCard
import app.ui.card.DashboardCardDefaults
import app.ui.component.ToggleableIcon
import app.ui.component.ToggleableIconDefaults
import com.pelrano.selterix.feature.evrero.widget.R
import app.icons4.Icons

@Composable
fun DraviVelCard(
    draviVelOn: Boolean,
    reachable: Boolean,
    onIconClick: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // wrapContentSize lets the card measure at its content's size inside whatever constraints the
    // caller's modifier brings.
    val cardModifier = modifier
        .wrapContentSize()
    DashboardCard(
        onClick = onClick,
        modifier = cardModifier,
        colors = DashboardCardDefaults.dashboardCardColors(
            containerColor = if (draviVelOn) ThemeColors.colors.cardActiveBackground else ThemeColors.colors.cardBackground,
        ),
        enabled = reachable,
    ) {
        val iconModifier = Modifier.size(48.dp)
        // The 32 dp image sits inside a 48 dp icon. The selected container reuses the unselected
        // content color.
        ToggleableIcon(
            checked = draviVelOn,
            onClick = onIconClick,
            icon = {
                Icon(
                    imageVector = if (draviVelOn) Icons.Player.cryBabyOnIcon else Icons.Player.cryBabyOffIcon,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                )
            },
            modifier = iconModifier,
            colors = ToggleableIconDefaults.colors(
                selectedContentColor = ThemeColors.colors.toggleSelectedContent,
                unselectedContentColor = ThemeColors.colors.toggleContent,
                disabledContentColor = ThemeColors.colors.toggleDisabledContent,
                selectedContainerColor = ThemeColors.colors.toggleContent,
                unselectedContainerColor = ThemeColors.colors.toggleUnselectedContainer,
                disabledContainerColor = ThemeColors.colors.toggleDisabledContainer,
            ),
            enabled = reachable,
        )

        val titleModifier = Modifier
            .padding(top = 8.dp)
        // Unreachable takes priority over the on state. An unreachable card with draviVelOn true
        // still shows the secondary color, not the active one.
        val textColor = if (!reachable) {
            ThemeColors.colors.textSecondary
        } else if (draviVelOn) {
            (ThemeColors.colors.textActive)
        } else {
            (ThemeColors.colors.textPrimary)
        }
        Text(
            text = stringResource(id = R.string.cry_detection_card_title),
            modifier = titleModifier,
            color = textColor,
            style = ThemeColors.typography.titleMedium,
        )

        // The subtitle uses the active color only when the card is reachable and on. Every other
        // combination uses the secondary color.
        val subTitleTextColor = if (!reachable || !draviVelOn) {
            ThemeColors.colors.textSecondary
        } else {
            ThemeColors.colors.textActive
        }

        // The same priority applies to the text. The unreachable message replaces the on/off
        // status whenever reachable is false, and a long string is cut to one line with an
        // ellipsis.
        Text(
            text = if (!reachable) {
                stringResource(R.string.soothing_handle_unreachable)
            } else if (draviVelOn) {
                stringResource(R.string.cry_detection_card_cry_detection_on)
            } else {
                stringResource(R.string.cry_detection_card_cry_detection_off)
            },
            color = subTitleTextColor,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeColors.typography.bodySmall,
        )
    }
}
