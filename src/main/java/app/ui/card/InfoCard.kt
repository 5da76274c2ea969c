/*
 * Renders a Material 3 card with 16dp rounded corners and a 1.5dp outline, taking colors from
 * InfoCardColors and passing content straight into the card.
 */
package app.ui.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun InfoCard(
    modifier: Modifier = Modifier,
    colors: InfoCardColors = InfoCardDefaults.infoCardColors(),
    content: @Composable ColumnScope.() -> Unit
) {
    // Only the container and outline colors are read here; the other InfoCardColors fields are
    // unused by this call.
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(16.dp),
        colors = CardDefaults.cardColors(
            containerColor = colors.cardContainerColor,
        ),
        border = BorderStroke(
            1.5.dp,
            color = colors.cardOutlineColor,
        ),
        content = content
    )
}
