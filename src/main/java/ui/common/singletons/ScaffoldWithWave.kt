/*
 * Builds the same wave layout as the branded-toolbar scaffold but with no app bar: the topBar slot
 * is empty, and the wave is offset only by the status bar inset. Its measured height is converted
 * to dp and passed to the content beside the scaffold padding.
 */
package ui.common.singletons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import brand.Brand
import brand.icons.ToolbarLogoWave

@Composable
fun ScaffoldWithWave(
    modifier: Modifier = Modifier,
    content: @Composable (BrandedToolbarContentPadding) -> Unit,
) {
    // Measured height of the wave image in pixels, added as top padding for the content.
    var waveHeight by remember { mutableIntStateOf(0) }
    Scaffold(
        modifier = modifier,
        topBar = { }
    ) { contentPadding ->
        val wavePadding = with(LocalDensity.current) { waveHeight.toDp() }
        // Until the image is first measured, waveHeight is 0, so the wave padding starts at zero
        // dp.
        content(
            BrandedToolbarContentPadding(
                contentPadding,
                PaddingValues(top = wavePadding)
            )
        )
        // statusBarsPadding is used instead of contentPadding, so the wave sits under the status
        // bar rather than under a top bar.
        Image(
            imageVector = Brand.ToolbarLogoWave,
            contentDescription = null,
            modifier = Modifier
                .statusBarsPadding()
                .fillMaxWidth()
                .onSizeChanged { waveHeight = it.height },
            contentScale = ContentScale.Fit
        )
    }
}
