/*
 * Draws a centred card that stacks an icon, a title, a description and a small outlined action
 * button inside InfoCard. The caller's modifier and colors go to the outer InfoCard. The Column
 * starts from a fresh Modifier for its 16 dp padding and full width. The same colors value is also
 * read here for the icon tint and both text colours, so one object styles the whole card.
 */
package app.ui.card2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import actionbutton.SmallOutlinedActionButton
import app.ui.card.InfoCard
import app.ui.card.InfoCardColors
import app.ui.card.InfoCardDefaults
import app.ui.card.InfoCardTextStyles

@Composable
fun BigInfoCardWithAction(
    iconPainter: Painter,
    title: String,
    description: String,
    actionText: String,
    modifier: Modifier = Modifier,
    colors: InfoCardColors = InfoCardDefaults.infoCardColors(),
    textStyles: InfoCardTextStyles = InfoCardDefaults.infoCardTextStyles(),
    onActionClick: () -> Unit,
) {
    InfoCard(modifier = modifier, colors = colors) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The icon has no content description, so the title and description below are the only
            // readable text.
            Icon(
                painter = iconPainter,
                contentDescription = null,
                tint = colors.iconColor,
            )

            // Spacing is set on each child as top padding: 12 dp after the icon, 4 dp between
            // title and description, and 12 dp before the button.
            Text(
                text = title,
                modifier = Modifier.padding(top = 12.dp),
                color = colors.titleColor,
                textAlign = TextAlign.Center,
                style = textStyles.titleTextStyle,
            )

            Text(
                text = description,
                modifier = Modifier.padding(top = 4.dp),
                color = colors.descriptionColor,
                textAlign = TextAlign.Center,
                style = textStyles.descriptionTextStyle
            )

            // The click lambda is passed straight through, so each tap calls onActionClick with no
            // extra handling here.
            SmallOutlinedActionButton(
                text = actionText,
                onClick = onActionClick,
                modifier = Modifier.padding(top = 12.dp)
            )
        }
    }
}
