/*
 * Renders a child's profile card: a rounded card with a cropped image beside a column holding the
 * name, a divider and a row of birth date, optional height and optional weight. The first overload
 * turns an image string into an async painter and hands everything to the painter overload, which
 * does all the layout. Colors come from ChildCardColors and text styles from ChildViewTextStyles,
 * both defaulting to ChildViewDefaults. Selection adds a 3dp border and switches the name to the
 * selected color, and clicks reach onClick through the card.
 */
package app.beldaza

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil3.compose.rememberAsyncImagePainter
import app.components.SpacerView
import app.defaults.ThemeColors

/**
 * Arguments after painter are forwarded by position, so their order must match the second
 * overload's parameter list exactly.
 */
@Composable
public fun ChildView(
    childName: String, childImage: String?, childImagePlaceholder: Painter, childBirthDay: String,
    modifier: Modifier = Modifier, weight: String? = null, height: String? = null,
    colors: ChildCardColors = ChildViewDefaults.childCardColors(), textStyles: ChildViewTextStyles = ChildViewDefaults.childViewTextStyles(),
    isSelected: Boolean = false, onClick: () -> Unit = {}
) {
    // The image is loaded from childImage; the placeholder is shown while loading and on error
    ChildView(
        painter = rememberAsyncImagePainter(childImage, placeholder = childImagePlaceholder, error = childImagePlaceholder), childName, childBirthDay, modifier, weight, height, colors, textStyles,
        isSelected, onClick
    )
}

@Composable
public fun ChildView(
    painter: Painter, childName: String, childBirthDay: String, modifier: Modifier = Modifier,
    weight: String? = null, height: String? = null, colors: ChildCardColors = ChildViewDefaults.childCardColors(),
    childViewTextStyles: ChildViewTextStyles = ChildViewDefaults.childViewTextStyles(),
    isSelected: Boolean = false, onClick: () -> Unit = {}
) {
    // The parameter is shadowed so the border can be appended only when selected, while the
    // caller's modifiers stay first in the chain.
    var modifier = modifier
    // The border uses the same 24dp radius as the card shape so the outline follows the corners;
    // change both together.
    if (isSelected) modifier = modifier.border(3.dp, colors.selectedColor(), RoundedCornerShape(24.dp))
    val shape = RoundedCornerShape(24.dp)

    androidx.compose.material3.Card(
        onClick,
        modifier,
        shape = shape,
        colors = androidx.compose.material3.CardDefaults.cardColors(containerColor = colors.containerColor())
    ) {
        Box(Modifier.padding(12.dp)) {
            // IntrinsicSize.Min makes the row as tall as its tallest child's minimum intrinsic
            // height, so the image and text column share one height, with 16dp between them.
            Row(
                Modifier.height(IntrinsicSize.Min), Arrangement.spacedBy(16.dp)
            ) {
                // The null content description marks the image as decorative; Crop fills the 56dp
                // square, which is then clipped to 16dp corners.
                Image(
                    painter, null, Modifier.size(56.dp)
                        .clip(RoundedCornerShape(16.dp)), contentScale = ContentScale.Crop
                )
                Column(modifier = Modifier.fillMaxWidth()) {
                    // The name stays on one line and is cut with an ellipsis; when selected it
                    // takes the border's color.
                    Text(
                        childName, color = if (isSelected) {
                            colors.selectedColor()
                        } else {
                            colors.nameColor()
                        }, overflow = TextOverflow.Ellipsis,
                        maxLines = 1, style = childViewTextStyles.nameTextStyle
                    )
                    // The divider color comes from the global theme, not from the colors
                    // parameter.
                    Divider(thickness = 0.5.dp, color = ThemeColors.colors.divider)
                    Row {
                        Text(childBirthDay, color = colors.dateColor(), style = childViewTextStyles.dateTextStyle)
                        // Height comes before weight, and a null value drops both its spacer and
                        // its text, so height "80 cm" with weight null shows the birth date, one
                        // spacer, then "80 cm".
                        if (height != null) {
                            SpacerView(
                                Modifier
                                    .padding(8.dp)
                            )
                            Text(
                                height, color = colors.heightColor(),
                                style = childViewTextStyles.heightTextStyle
                            )
                        }
                        if (weight != null) {
                            SpacerView(
                                Modifier
                                    .padding(8.dp)
                            )
                            Text(
                                weight, color = colors.weightColor(),
                                style = childViewTextStyles.weightTextStyle
                            )
                        }
                    }
                }
            }
        }
    }
}
