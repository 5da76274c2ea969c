/*
 * Renders the swing-motion dashboard card. Tapping the card goes to onClick, and the inner toggle
 * button goes to onPlayClick, so playing and opening are separate actions. isSelected picks the
 * container colour, the active or idle motion icon, and the text colours. isReachable disables
 * both the card and the button, and replaces the subtitle with an unreachable message. All output
 * is derived from the parameters, and no state is kept.
 */
package soothing.dashboard

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import app.ui.card.DashboardCard
import app.ui.card.DashboardCardDefaults
import app.ui.component.ToggleableIconDefaults
import app.ui.component.ToggleableIconButton
import app.icons.player.getMotionActiveIcon
import app.icons.player.getMotionIcon
import app.icons4.Icons
import app.model.BralaTec
import com.pelrano.selterix.feature.evrero.widget.R

@Composable
fun swingMotionCard(
    bralaTec: BralaTec,
    isSelected: Boolean,
    isReachable: Boolean,
    onPlayClick: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The card sizes to its content and turns primary-coloured when selected, otherwise surface.
    DashboardCard(
        modifier = modifier.wrapContentSize(),
        onClick = onClick,
        enabled = isReachable,
        colors = DashboardCardDefaults.dashboardCardColors(
            containerColor = if (isSelected) ThemeColors.colors.primary else ThemeColors.colors.surface
        )
    ) {
        // Disabled content uses the same colour as unselected, so an unreachable button stands out
        // only through its surfaceVariant container.
        val iconColors = ToggleableIconDefaults.colors(
            selectedContentColor = ThemeColors.colors.onPrimary,
            unselectedContentColor = ThemeColors.colors.iconDefault,
            disabledContentColor = ThemeColors.colors.iconDefault,
            disabledContainerColor = ThemeColors.colors.surfaceVariant,
        )

        // A 48dp touch target holds a 32dp icon, and checked mirrors isSelected.
        ToggleableIconButton(
            checked = isSelected,
            onClick = onPlayClick,
            content = {
                Icon(
                    imageVector = if (isSelected) Icons.Player.getMotionActiveIcon
                    else Icons.Player.getMotionIcon,
                    contentDescription = null,
                    modifier = Modifier
                        .size(32.dp)
                )
            },
            modifier = Modifier.size(48.dp),
            colors = iconColors,
            true,
            enabled = isReachable
        )

        Text(
            text = stringResource(R.string.swing_motion_card_title),
            color = when {
                // Reachability is checked first, so a selected but unreachable card shows
                // textSecondary rather than textOnPrimary on its title.
                !isReachable -> ThemeColors.colors.textSecondary
                isSelected -> ThemeColors.colors.textOnPrimary
                else -> ThemeColors.colors.onSurface
            },
            style = ThemeColors.typography.titleSmall,
            modifier = Modifier.padding(top = 8.dp)
        )

        // The subtitle shows the bralaTec title only when the handle is reachable. It is limited
        // to one line and ellipsized past 160dp.
        Text(
            text = if (isReachable) stringResource(bralaTec.titleRes)
            else stringResource(R.string.soothing_handle_unreachable),
            color = when {
                // Unlike the title, a reachable unselected subtitle also falls back to
                // textSecondary, so selection is the only thing that changes its colour.
                !isReachable -> ThemeColors.colors.textSecondary
                isSelected -> ThemeColors.colors.textOnPrimary
                else -> ThemeColors.colors.textSecondary
            },
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeColors.typography.bodySmall,
            modifier = Modifier
                .widthIn(max = 160.dp)
        )
    }
}
