/*
 * Builds an info card: a header row with a leading icon, a title and at most one trailing icon,
 * then an optional description and a wrapping row of caller content. InfoCardWithContent wraps
 * both in InfoCard and makes the body clickable when onClick is set. Header and body get the same
 * colors, styles and callbacks in the same order, and the content lambda can pass those colors to
 * primaryActionButton or secondaryActionButton.
 */
package banner

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.pelrano.selterix.common.ui.R
import actionbutton.ActionButtonDefaults
import actionbutton.SmallOutlinedActionButton
import actionbutton.SmallTextActionButton
import app.ui.card.InfoCard
import app.ui.card.InfoCardColors
import app.ui.card.InfoCardDefaults
import app.ui.card.InfoCardTextStyles

/**
 * Lays out the card body under the header. The two callbacks are only checked for null, and they
 * decide the end padding. With an icon, the start inset is 8 + 24 = 32dp, which lines the text up
 * with the title.
 */
@Composable
private fun infoCardContent(
    icon: ImageVector?,
    onIconClick: (() -> Unit)?,
    onSecondaryIconClick: (() -> Unit)?,
    description: String?,
    textStyles: InfoCardTextStyles,
    colors: InfoCardColors,
    content: (@Composable FlowRowScope.(InfoCardColors) -> Unit)?
) {
    val startPadding = 8.dp
    Column(
        // Align with the title (past the 24.dp icon and its spacing) and keep clear of the trailing icon
        modifier = when {
            icon != null -> Modifier.padding(start = startPadding + 24.dp)
            else -> Modifier
        }
            .let {
                // This check matches infoCardHeader, which draws a 24dp trailing icon exactly when
                // either callback is non-null.
                when (onIconClick != null || onSecondaryIconClick != null) {
                    true -> it.padding(end = 24.dp)
                    false -> it
                }
            },
        horizontalAlignment = Alignment.Start
    ) {
        description?.let {
            Text(
                text = it, modifier = Modifier.padding(top = 4.dp),
                color = colors.descriptionColor,
                style = textStyles.descriptionTextStyle
            )
        }
        // With null content no FlowRow is drawn, so the 12dp gap under the description is also
        // left out.
        content?.let {
            FlowRow(
                modifier = Modifier.padding(top = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Calls the extension lambda with the FlowRow scope as receiver and hands it the
                // card colors.
                it(this, colors)
            }
        }
    }
}

/**
 * Draws the top row. weight(1f) gives the title all width left after the fixed 24dp icons.
 */
@Composable
private fun infoCardHeader(
    icon: ImageVector?,
    colors: InfoCardColors,
    title: String,
    textStyles: InfoCardTextStyles,
    onIconClick: (() -> Unit)?,
    onSecondaryIconClick: (() -> Unit)?
) {
    Row(
        modifier = Modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        icon?.let {
            Icon(
                it,
                contentDescription = "",
                modifier = Modifier.size(24.dp),
                tint = colors.iconColor
            )
        }
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = colors.titleColor,
            style = textStyles.titleTextStyle
        )
        // onIconClick wins: when both callbacks are set, only the close icon shows, and it calls
        // onIconClick. The arrow has no click handler of its own, so a tap on it depends on a
        // clickable parent.
        if (onIconClick != null) {
            Icon(
                Icons.Default.Close,
                contentDescription = "",
                modifier = Modifier
                    .size(24.dp)
                    .clickable(onClick = onIconClick)
            )
        } else if (onSecondaryIconClick != null) {
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = "",
                modifier = Modifier.size(24.dp)
            )
        }
    }
}

/**
 * Outlined small button that takes its content and outline colors from the card colors passed to
 * the content lambda.
 */
@Composable
fun primaryActionButton(
    colors: InfoCardColors,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    SmallOutlinedActionButton(
        text, onClick, modifier, colors = ActionButtonDefaults.outlinedButtonColors(
            contentColor = colors.buttonContentColor,
            borderColor = colors.buttonOutlineColor
        )
    )
}

/**
 * Text-only version of primaryActionButton; only the content color comes from the card.
 */
@Composable
fun secondaryActionButton(
    colors: InfoCardColors,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    SmallTextActionButton(
        text, onClick, modifier, colors = ActionButtonDefaults.textButtonColors(
            contentColor = colors.buttonContentColor
        )
    )
}

/**
 * Displays a card with optional icon, title, and description and optional content.
 */
@Composable
fun InfoCardWithContent(
    title: String,
    modifier: Modifier = Modifier,
    description: String? = null,
    onClick: (() -> Unit)? = null,
    onSecondaryClick: (() -> Unit)? = null,
    icon: ImageVector = ImageVector.vectorResource(R.drawable.ic_info),
    textStyles: InfoCardTextStyles = InfoCardDefaults.infoCardTextStyles(),
    colors: InfoCardColors = InfoCardDefaults.infoCardColors(),
    content: (@Composable FlowRowScope.(InfoCardColors) -> Unit)? = null
) {
    // onSecondaryClick goes to the header as its close-icon handler, and onClick goes to the arrow
    // case. With only onClick set, the card shows an arrow and the whole body is clickable. Also
    // setting onSecondaryClick shows a close icon in place of the arrow.
    InfoCard(
        modifier = modifier,
        colors = colors,
        content = {
            val contentModifier = when {
                // clickable comes before padding, so the 16dp inset lies inside the click area.
                onClick != null -> Modifier
                    .clickable(onClick = onClick)
                    .padding(16.dp)

                else -> Modifier.padding(16.dp)
            }
            Column(modifier = contentModifier) {
                // Header row with icon, title
                infoCardHeader(icon, colors, title, textStyles, onSecondaryClick, onClick)
                // The callbacks go in the same order as in the header call, so the end padding
                // follows the trailing icon.
                infoCardContent(icon, onSecondaryClick, onClick, description, textStyles, colors, content)
            }
        }
    )
}
