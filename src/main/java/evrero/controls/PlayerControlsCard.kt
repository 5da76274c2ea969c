/*
 * Draws a clickable card that pairs a toggleable icon with a title and a one-line description. The
 * public composable builds the row contents and passes them to the private wrapper. The wrapper
 * picks container and content colors from the active flag and wraps the row in a Material 3 Card.
 * The icon fires onActionClick and the card fires onCardClick, and the same enabled flag gates
 * both.
 */
package evrero.controls

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import app.ui.component.ToggleableIcon
import app.ui.component.ToggleableIconColors
import app.ui.component.ToggleableIconDefaults

/**
 * Every parameter after modifier has a default except onCardClick, so callers pass it by name or
 * as a trailing lambda.
 */
@Composable
fun PlayerControlsCard(
    enabled: Boolean,
    active: Boolean,
    title: String,
    description: String,
    icon: ImageVector,
    onActionClick: () -> Unit,
    modifier: Modifier = Modifier,
    colors: PlayerControlsCardColors = PlayerControlsCardDefaults.playerControlsCardColors(),
    iconColors: ToggleableIconColors = ToggleableIconDefaults.colors(),
    onCardClick: () -> Unit,
) = PlayerControlsCardContent(
    onCardClick = onCardClick,
    modifier = modifier,
    colors = colors,
    enabled = enabled,
    active = active,
) {
    // The icon's checked state follows the card's active flag, so both always show the same state;
    // the 48 dp box holds a 32 dp glyph.
    ToggleableIcon(
        checked = active,
        onClick = onActionClick,
        modifier = Modifier.size(48.dp),
        colors = iconColors,
        selectable = true,
        enabled = enabled,
        icon = {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(32.dp),
            )
        },
    )

    // Start padding separates the text from the icon, and fillMaxWidth gives the column the rest
    // of the row width.
    Column(
        modifier = Modifier
            .padding(start = 8.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            style = ThemeColors.typography.titleStyle,
        )
        // The description is capped at one ellipsized line, so long text never makes the card
        // taller.
        Text(
            text = description,
            modifier = Modifier.fillMaxWidth(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeColors.typography.descriptionStyle,
        )
    }
}

@Composable
private fun PlayerControlsCardContent(
    onCardClick: () -> Unit,
    enabled: Boolean,
    active: Boolean,
    modifier: Modifier = Modifier,
    colors: PlayerControlsCardColors = PlayerControlsCardDefaults.playerControlsCardColors(),
    content: @Composable RowScope.() -> Unit = {},
) {
    // When active is true, the card uses activeContainerColor and activeContentColor; when it is
    // false, it uses containerColor and contentColor.
    val container = if (active) colors.activeContainerColor else colors.containerColor
    val contentColor = if (active) colors.activeContentColor else colors.contentColor
    // widthIn(240.dp) sets a 240 dp minimum width, and IntrinsicSize.Max sizes the card to its
    // content's widest intrinsic width above that.
    Card(
        onClick = onCardClick,
        modifier = modifier
            .widthIn(240.dp)
            .width(IntrinsicSize.Max),
        enabled = enabled,
        shape = ThemeColors.shapes.card,
        // The disabled state reuses the inactive colors.
        colors = CardColors(
            containerColor = container,
            contentColor = contentColor,
            disabledContainerColor = colors.containerColor,
            disabledContentColor = colors.contentColor,
        ),
    ) {
        // The content runs in this Row's scope, so the icon and text sit side by side, centered
        // vertically inside 12 dp padding.
        Row(
            modifier = Modifier.padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content()
        }
    }
}
