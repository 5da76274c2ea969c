/*
 * Draws a clickable Material 3 card with a title, an optional subtitle and an optional leading
 * icon, and shows when it is selected with a primary-colored border and a check badge.
 * SelectableCard holds the card container and its dimming, then passes selected, title, subtitle
 * and icon to SelectableCardMainSegment. That row hands the framed icon to LeadingIcon and the
 * badge to SelectionCheckmark. Colors, shapes and text styles all come from ThemeColors, and
 * trailingContent is stacked under the row in the same padded column.
 */
package app.ui.card2

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors

@Composable
fun SelectableCard(
    title: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    enabled: Boolean = true,
    leadingIcon: @Composable (() -> Unit)? = null,
    subtitle: String? = null,
    trailingContent: @Composable (() -> Unit)? = null
){
    // A null border leaves an unselected card with no outline, so the 3 dp stroke alone marks
    // selection.
    val border = if (selected) BorderStroke(3.dp, ThemeColors.colors.primary) else null

    // Half opacity adds to Card's own disabled styling, and enabled = false also keeps onClick
    // from firing.
    Card(
        modifier = modifier
            .alpha(if (enabled) 1f else 0.5f),
        shape = ThemeColors.shapes.medium,
        onClick = onClick,
        enabled = enabled,
        border = border,
    ) {
        Column(
            modifier = Modifier
                .padding(horizontal = 16.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SelectableCardMainSegment(
                selected = selected,
                title = title,
                subtitle = subtitle,
                leadingIcon = leadingIcon
            )
            // Nothing is drawn here when trailingContent is null.
            trailingContent?.invoke()
        }
    }
}

@Composable
private fun SelectableCardMainSegment(
    selected: Boolean,
    title: String,
    subtitle: String?,
    leadingIcon: (@Composable () -> Unit)? = null,
){
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        if (leadingIcon != null) {
            LeadingIcon(
                selected = selected,
                content = leadingIcon,
                modifier = Modifier.padding(end = 8.dp)
            )
        }
        // weight(1f) gives the text all the width the icon and checkmark leave over. The checkmark
        // then stays at the row's end for short titles, and long titles wrap instead of pushing it
        // out.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = ThemeColors.colors.onBackground,
                style = ThemeColors.typography.bodyLarge
            )
            // The subtitle and its 8 dp top gap appear only for a non-null subtitle, and an empty
            // string still adds the gap.
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    color = ThemeColors.colors.onSurfaceVariant,
                    style = ThemeColors.typography.bodySmall,
                    modifier = Modifier.padding(top = 8.dp)
                )
            }
        }
        // The badge is composed only while selected, so toggling selection changes the width left
        // for the text.
        if (selected) {
            SelectionCheckmark(modifier = Modifier.padding(start = 8.dp))
        }
    }
}


@Composable
private fun LeadingIcon(
    selected: Boolean,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .let {
                // The outline is primary when selected and onSurface otherwise, so it follows the
                // card's selection state.
                val outlineColor = if (selected)
                    ThemeColors.colors.primary
                else
                    ThemeColors.colors.onSurface
                // The border comes before clip and padding, so it traces the small shape at the
                // outer edge and the content sits 7 dp and 8 dp inside it.
                it.border(2.dp, outlineColor, ThemeColors.shapes.small)
            }
            .clip(ThemeColors.shapes.small)
            .padding(horizontal = 7.dp, vertical = 8.dp),
    ) {
        content()
    }
}

@Composable
private fun SelectionCheckmark(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .size(24.dp)
            .background(ThemeColors.colors.primary, CircleShape),
        contentAlignment = Alignment.Center
    ) {
        // A 16 dp icon centered in the 24 dp circle leaves a 4 dp ring on each side. A null
        // contentDescription keeps screen readers from announcing it.
        Icon(
            imageVector = Icons.Default.Check,
            contentDescription = null,
            tint = ThemeColors.colors.onPrimary,
            modifier = Modifier.size(16.dp)
        )
    }
}
