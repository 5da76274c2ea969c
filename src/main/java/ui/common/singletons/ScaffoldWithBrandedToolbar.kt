/*
 * Wraps a Material 3 Scaffold whose top bar is a TopAppBar with branded colors, and lays a
 * decorative wave image just under that bar. The wave's measured height is kept in remembered
 * state. It is handed to the content together with the scaffold's own padding, so callers can keep
 * their content clear of both. Content is emitted before the image inside a Box, so the wave draws
 * over it.
 */
package ui.common.singletons

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import app.toolbar.BrandedTopAppBarDefaults
import brand.Brand
import brand.icons.ToolbarLogoWave

/**
 * The opt-in is required because TopAppBar is an experimental Material 3 API.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ScaffoldWithBrandedToolbar(
    title: String,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {

    },
    snackbarHost: @Composable () -> Unit = {},
    content: @Composable (BrandedToolbarContentPadding) -> Unit
) {
    // Measured height of the wave image in pixels, added as top padding for the content.
    var waveHeight by remember { mutableIntStateOf(0) }
    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(text = title) },
                navigationIcon = navigationIcon,
                actions = actions,
                colors = BrandedTopAppBarDefaults.topAppBarColors(),
            )
        },
        snackbarHost = snackbarHost
    ) { contentPadding ->
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Converts the stored pixel height to dp for the current density; for example, 90 px
            // at density 3.0 gives 30.dp.
            val wavePadding = with(LocalDensity.current) { waveHeight.toDp() }
            // The two paddings stay separate, and the wave padding carries only a top value, so
            // the caller decides how to combine them.
            content(
                BrandedToolbarContentPadding(
                    paddingWithoutWave = contentPadding,
                    wavePadding = PaddingValues(top = wavePadding)
                )
            )
            // Padding by contentPadding places the wave below the top bar. Each size change writes
            // waveHeight, which recomposes with the new padding, so the first pass uses zero.
            Image(
                imageVector = Brand.ToolbarLogoWave,
                contentDescription = null,
                modifier = Modifier
                    .padding(contentPadding)
                    .fillMaxWidth()
                    .onSizeChanged { waveHeight = it.height },
                contentScale = ContentScale.Fit
            )
        }
    }
}
