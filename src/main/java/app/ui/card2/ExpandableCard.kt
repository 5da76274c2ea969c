/*
 * Draws a full-width card whose header row collapses and expands a body. The card keeps no
 * expanded state of its own. The caller passes expanded in and flips it inside onToggle. The arrow
 * icon and the AnimatedVisibility body both read that one flag, so they change together on the
 * next recomposition.
 */
package app.ui.card2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Card whose header row (leading [header], [title], arrow) toggles it through [onToggle]; the
 * [content] below shows only while [expanded].
 */
@Composable
fun ExpandableCard(
    title: String,
    expanded: Boolean,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier,
    header: @Composable () -> Unit = {},
    colors: CardColors = CardDefaults.cardColors(),
    content: @Composable () -> Unit,
) {
    Card(modifier = modifier.fillMaxWidth(), colors = colors) {
        // The whole header row, its padding included, is the click target, because clickable comes
        // before padding in the modifier chain.
        Row(
            modifier = Modifier.fillMaxWidth().clickable(onClick = onToggle).padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            header()
            // Weight 1f gives the title all the width left over after the header slot and the
            // icon, which keeps the arrow at the end edge.
            Text(text = title, modifier = Modifier.weight(1f))
            Icon(
                imageVector = if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                contentDescription = null,
            )
        }
        AnimatedVisibility(visible = expanded) {
            // This padding has no top value, so the body sits directly under the header row's own
            // 16 dp bottom padding.
            Column(modifier = Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp)) {
                content()
            }
        }
    }
}
