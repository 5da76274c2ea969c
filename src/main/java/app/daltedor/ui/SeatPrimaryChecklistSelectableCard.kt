/*
 * Draws a selectable card with a picture above a localized label, plus a checkmark badge that
 * animates in at the top-end corner while the card is checked. The card holds no state: a click
 * reports the flipped value through onToggle, and the card's look changes only after the caller
 * passes the new checked value back in.
 */
package app.daltedor.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.border.selectionBorder
import app.defaults.ThemeColors
import app.extensions.getByCurrentLocale
import app.image.pickClosestUrl
import app.ui.component2.AsyncImageWithShimmerLoad
import identifiers.ImageSize
import app.resources2.ImageResource
import app.resources2.LocalizedString
import androidx.compose.foundation.shape.RoundedCornerShape

@Composable
fun SeatPrimaryChecklistSelectableCard(
    text: LocalizedString,
    image: ImageResource,
    checked: Boolean,
    onToggle: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // IntrinsicSize.Min gives the Box the height its content needs. Without it, the card's
    // fillMaxSize would stretch the card to the parent's full height, and the badge would no
    // longer align to the card's real corner.
    Box(
        modifier = modifier.height(IntrinsicSize.Min)
    ) {
        // onClick passes !checked, so an unchecked card reports true and a checked card reports
        // false.
        Card(
            onClick = { onToggle(!checked) },
            modifier = Modifier.fillMaxSize(),
            shape = RoundedCornerShape(32.dp),
            colors = CardDefaults.outlinedCardColors().copy(
                containerColor = ThemeColors.colors.surface
            ),
            border = selectionBorder(checked, ThemeColors.colors.primary, 3.dp)
        ) {
            Column(
                modifier = Modifier.padding(16.dp).fillMaxWidth(),
            ) {
                    // aspectRatio(1f) makes the picture a square as wide as the column. For
                    // example, a 200dp card minus 2×16dp of padding gives a 168dp square. The URL
                    // is picked from image for the ImageSize.URL456 target.
                    AsyncImageWithShimmerLoad(
                            model = image.pickClosestUrl(ImageSize.URL456),
                            contentDescription = text.getByCurrentLocale(),
                            modifier = Modifier.aspectRatio(1f).clip(RoundedCornerShape(16.dp)),
                        )
                // The same localized text also serves as the image's content description above.
                Text(
                    text.getByCurrentLocale(),
                    modifier = Modifier.padding(top = 10.dp).fillMaxWidth(),
                    color = if (checked) ThemeColors.colors.primary else ThemeColors.colors.onSurface,
                    textAlign = TextAlign.Center,
                    style = ThemeColors.typography.body,
                )
            }
        }
        // Checkmark badge overlapping the card's top-end corner while checked
        AnimatedVisibility(
            visible = checked,
            modifier = Modifier.align(Alignment.TopEnd).size(40.dp)
                .offset { IntOffset(4.dp.roundToPx(), -4.dp.roundToPx()) },
            content = ComposableSingletons.lambda1,
        )
    }
}
