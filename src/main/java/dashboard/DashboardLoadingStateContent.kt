/*
 * Draws a shimmer skeleton of the dashboard while its data loads: one full-width 120dp block, then
 * two placeholder sections. Each section has a circle-and-title header above a row of three cards.
 * The layout is fixed and reads no state, so the caller controls only the outer modifier.
 */
package dashboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import app.ui.effect.shimmerPlaceholder

@Composable
fun DashboardLoadingStateContent(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        SelteRixSectionShimmer(Modifier.fillMaxWidth())
        // Only the first section gets an extra 16dp on top, so it has 16 + 16 = 32dp above it.
        // Between the two sections the first one's bottom padding and the second one's top padding
        // also add up to 32dp.
        repeat(2) {
            DevicesSectionShimmer(
                modifier = Modifier
                    .then(
                        if (it == 0) {
                            Modifier.padding(top = 16.dp)
                        } else {
                            Modifier
                        },
                    )
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
            )
        }
    }
}

@Composable
private fun DevicesSectionShimmer(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A 40dp circle marks the section icon, followed by a 120 by 24dp bar for its title.
            Box(modifier = Modifier.size(40.dp).shimmerPlaceholder(shape = CircleShape))
            Box(
                modifier = Modifier
                    .padding(start = 16.dp)
                    .size(width = 120.dp, height = 24.dp)
                    .shimmerPlaceholder(),
            )
        }
        // Cards may overflow the screen width to the end.
        Row(
            modifier = Modifier
                .wrapContentWidth(align = Alignment.Start, unbounded = true)
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The cards need 16 + 3 × 160 + 2 × 8 = 512dp. Because wrapContentWidth comes before
            // fillMaxWidth and is unbounded, the row is measured at that width and start-aligned
            // rather than limited to the screen.
            repeat(3) { index ->
                Box(
                    modifier = Modifier
                        .then(
                            if (index == 0) {
                                // Only the first card is inset by 16dp, which lines it up with the
                                // header above. The later cards are spaced by the 8dp arrangement.
                                Modifier.padding(start = 16.dp)
                            } else {
                                Modifier
                            },
                        )
                        .width(160.dp)
                        .height(120.dp)
                        .clip(ThemeColors.shapes.card)
                        .shimmerPlaceholder(),
                )
            }
        }
    }
}

@Composable
private fun SelteRixSectionShimmer(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(120.dp)
            .shimmerPlaceholder(),
    )
}
