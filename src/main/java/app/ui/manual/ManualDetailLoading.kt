/*
 * Draws a shimmering skeleton of the manual detail page while it loads. The caller's modifier goes
 * on an outer column with 16dp padding and 16dp gaps, which stacks three parts: a large rounded
 * block, a centred bar at 60% width, and a left-aligned group of four thin lines. Each part gets
 * its rounded shape and animated fill from shimmerPlaceholder.
 */
package app.ui.manual

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.effect.shimmerPlaceholder

@Composable
fun ManualDetailPageLoadingContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this block whatever height is left after the 32dp bar, the text lines
        // and the spacing. It is the only child whose size follows the screen height.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .shimmerPlaceholder(shape = RoundedCornerShape(12.dp))
        )
        Box(
            modifier = Modifier
                .fillMaxWidth(0.6f)
                .height(32.dp)
                .shimmerPlaceholder(shape = RoundedCornerShape(6.dp))
        )
        // Start alignment here overrides the outer CenterHorizontally, so the shorter lines below
        // line up on the left like paragraph text instead of being centred.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The width falls by 0.1 per row: index 0 to 3 gives 0.9, 0.8, 0.7 and 0.6 of the full
            // width, a ragged paragraph edge.
            repeat(4) { index ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth(0.9f - (index * 0.1f))
                        .height(16.dp)
                        .shimmerPlaceholder(shape = RoundedCornerShape(4.dp))
                )
            }
        }
    }
}
