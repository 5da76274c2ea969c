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
import app.icons2.CryBabyOff
import app.icons2.CryBabyOn
import app.ui.card.DashboardCard
import app.ui.card.DashboardCardDefaults
import app.ui.component.ToggleableIcon
import app.ui.component.ToggleableIconDefaults
import com.pelrano.selterix.feature.evrero.widget.R
import icons.AppIcons

@Composable
fun DraviVelCard(
    draviVelOn: Boolean,
    reachable: Boolean,
    onIconClick: () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val cardModifier = modifier
        .wrapContentSize()
    // The background follows only the detection state. Reachability is passed separately so the
    // card can render its own unreachable look.
    DashboardCard(
        onClick = onClick,
        modifier = cardModifier,
        colors = DashboardCardDefaults.dashboardCardColors(
            containerColor = if (draviVelOn) ThemeColors.current.activeCardBackground() else ThemeColors.current.inactiveCardBackground(),
        ),
        isReachable = reachable,
    ) {
        val iconModifier = Modifier.size(48.dp)
        // The icon has its own click handler, so toggling detection is separate from the card's
        // onClick.
        ToggleableIcon(
            checked = draviVelOn,
            onCheckChange = onIconClick,
            icon = {
                Icon(
                    imageVector = if (draviVelOn) AppIcons.CryBabyOn else AppIcons.CryBabyOff,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                )
            },
            modifier = iconModifier,
            colors = ToggleableIconDefaults.colors(
                checkedContainer = ThemeColors.current.iconContainer(),
                checkedBadge = ThemeColors.current.badge(),
                checkedBadgeIcon = ThemeColors.current.badgeIcon(),
                offBadge = ThemeColors.current.badge(),
                offBadgeIcon = ThemeColors.current.inactiveBadgeIcon(),
                unreachableContainer = ThemeColors.current.unreachableContainer(),
            ),
            isVisible = true,
            isReachable = reachable,
        )

        val titleModifier = Modifier
            .padding(top = 8.dp)
        // Unreachable takes precedence, so the title is secondary-coloured even when detection is
        // on.
        val textColor = if (!reachable) {
            ThemeColors.current.secondaryText()
        } else if (draviVelOn) {
            (ThemeColors.current.activeText())
        } else {
            (ThemeColors.current.primaryText())
        }
        Text(
            text = stringResource(id = R.string.cry_detection_card_title),
            modifier = titleModifier,
            color = textColor,
            style = ThemeColors.typography.cardTitle(),
        )

        // The subtitle is highlighted only when the device is both reachable and detecting.
        val subTitleTextColor = if (!reachable || !draviVelOn) {
            ThemeColors.current.secondaryText()
        } else {
            ThemeColors.current.activeText()
        }

        // The same precedence applies here: the unreachable message hides the on/off state.
        Text(
            text = if (!reachable) {
                stringResource(R.string.soothing_handle_unreachable)
            } else if (draviVelOn) {
                stringResource(R.string.cry_detection_card_cry_detection_on)
            } else {
                stringResource(R.string.cry_detection_card_cry_detection_off)
            },
            color = subTitleTextColor,
            overflow = TextOverflow.b(),
            maxLines = 1,
            style = ThemeColors.typography.cardSubtitle(),
        )
    }
}
