/*
 * Draws a tappable card that invites the user to add a product. The card is a box clipped to the
 * theme's card shape, holding a centered column with a plus icon button, a title and a
 * description, both read from string resources. The whole box and the icon button both call the
 * same onAddClick, so a tap anywhere on the card starts the same action.
 */
package app.dashboard

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import com.pelrano.selterix.feature.selterix.widget.R

@Composable
fun AddProductDashboardCard(onAddClick: () -> Unit, modifier: Modifier = Modifier) {
    // The caller's modifier is applied first, so its size and placement come before the fixed
    // outer padding. clip comes before clickable so the touch ripple stays inside the card shape.
    // The card is at least 160 dp wide, and its height follows the tallest intrinsic height of its
    // content.
    Box(
        modifier = modifier
            .padding(top = 4.dp, end = 4.dp)
            .defaultMinSize(minWidth = 160.dp)
            .height(IntrinsicSize.Max)
            .clip(ThemeColors.shapes.card)
            .clickable { onAddClick() },
        contentAlignment = Alignment.CenterStart,
    ) {
        Column(
            modifier = Modifier
                .padding(12.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The button handles taps on itself and calls onAddClick directly. The icon has no
            // content description.
            IconButton(
                onClick = onAddClick,
                content = { Icon(
                    imageVector = Icons.Filled.Add,
                    contentDescription = null
                ) },
            )
            Text(
                modifier = Modifier.padding(top = 8.dp),
                text = stringResource(R.string.dashboard_add_product_card_name),
                color = ThemeColors.colors.primaryText,
                style = ThemeColors.typography.titleStyle,
            )
            // The description fills the column width, and an ellipsis marks text that is cut off.
            Text(
                modifier = Modifier.fillMaxWidth(),
                text = stringResource(R.string.dashboard_add_product_card_description),
                color = ThemeColors.colors.secondaryText,
                style = ThemeColors.typography.bodyStyle,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
