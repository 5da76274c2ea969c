/*
 * Lays out a scrollable column of an optional header, a dynamic header sized to fill the leftover
 * viewport, and the content, with an optional footer pinned below the scroll area. Measured pixel
 * heights feed back into state, so each size change recomposes and recomputes the dynamic header's
 * height. A 24.dp fade can overlay the bottom of the scroll area just above the footer.
 */
package app.ui.component2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import app.ui.effect.FadeDirection
import app.ui.effect.fadeOutBackground
import app.extensions.hasEitherState

/**
 * Content with adjustable header height calculations.
 *
 * - Header can occupy up to [maxHeaderHeight].
 * - The [dynamicHeader] height is what is left after the [content] height,
 *   the vertical content padding and the [header] height.
 * - When that height is below [minHeaderHeight], the [dynamicHeader] is not shown.
 */
@Composable
fun ContentWithDynamicHeader(
    dynamicHeader: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    header: @Composable (() -> Unit)? = null,
    footer: @Composable (() -> Unit)? = null,
    showFadeOut: Boolean = false,
    maxHeaderHeight: Dp = 280.dp,
    minHeaderHeight: Dp = 100.dp,
    contentPadding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
    content: @Composable () -> Unit,
) {
    val density = LocalDensity.current
    val scrollState = rememberScrollState()

    // Pixel heights written by onSizeChanged after layout; each write recomposes, so the dynamic
    // header height is settled on a later pass than the one that measured it.
    var contentHeight by remember { mutableIntStateOf(0) }
    var headerHeight by remember { mutableIntStateOf(0) }
    var viewportHeight by remember { mutableIntStateOf(0) }

    // Keyed on contentPadding, so the sum is recomputed only when the padding object changes.
    val paddingTotal = remember(contentPadding) {
        contentPadding.calculateTopPadding() + contentPadding.calculateBottomPadding()
    }
    val contentMaxHeight = with(density) { viewportHeight.toDp() }
    // Example: a 600.dp viewport, 200.dp of content and 16.dp top and bottom padding leave 368.dp;
    // with a 60.dp header that gives 308.dp, then capped.
    val availableHeight = contentMaxHeight - with(density) { contentHeight.toDp() } - paddingTotal
    // Capped at maxHeaderHeight, so with the defaults 350.dp of room gives 280.dp. Before the
    // first layout the viewport height is 0, so the dynamic header stays hidden until it is
    // measured.
    val dynamicHeight = (availableHeight - with(density) { headerHeight.toDp() })
        .coerceAtMost(maxHeaderHeight)

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives this box all the height the footer leaves, so viewportHeight excludes
        // the footer.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .onSizeChanged { viewportHeight = it.height },
            contentAlignment = Alignment.TopStart,
        ) {
            // Padding sits inside verticalScroll, so it scrolls with the items, which is why
            // paddingTotal is subtracted from the available height.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(scrollState)
                    .padding(contentPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                header?.let {
                    Box(modifier = Modifier.fillMaxWidth().onSizeChanged { headerHeight = it.height }) {
                        it()
                    }
                }

                // Example: with a 300.dp header in the 368.dp case above, only 68.dp remains,
                // below the 100.dp default, so the dynamic header is dropped and the content moves
                // up.
                if (dynamicHeight >= minHeaderHeight) {
                    Box(
                        modifier = Modifier.fillMaxWidth().height(dynamicHeight),
                        contentAlignment = Alignment.Center
                    ) {
                        dynamicHeader()
                    }
                }

                // Only this box feeds contentHeight; the header and dynamic header are measured
                // separately, so the dynamic header's own height never counts against itself.
                Box(
                    modifier = Modifier.fillMaxWidth().onSizeChanged { contentHeight = it.height },
                    contentAlignment = Alignment.TopStart,
                ) {
                    content()
                }
            }

            // The fade is drawn only when a footer exists, and it is aligned to the bottom of the
            // scroll box so it overlays content just above the footer.
            if (showFadeOut && footer != null && scrollState.hasEitherState) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(24.dp)
                        .align(Alignment.BottomCenter)
                        .fadeOutBackground(
                            color = ThemeColors.colorScheme.background,
                            direction = FadeDirection.BottomTop
                        )
                )
            }
        }

        // Outside the scrolling column, so the footer stays fixed while the content scrolls.
        footer?.let {
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                it()
            }
        }
    }
}
