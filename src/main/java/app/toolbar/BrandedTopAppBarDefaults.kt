/*
 * Builds one Material 3 color set for the branded bar from the current theme.
 */
package app.toolbar

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import app.defaults.ThemeColors

/** Colours of the branded top app bar: background container, onBackground title and icons. */
object BrandedTopAppBarDefaults {
    /**
     * Container and scrolled container are both background, so the bar keeps its color when
     * content scrolls under it; every content color is onBackground.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun topAppBarColors(): TopAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = ThemeColors.colors.background,
        scrolledContainerColor = ThemeColors.colors.background,
        navigationIconContentColor = ThemeColors.colors.onBackground,
        titleContentColor = ThemeColors.colors.onBackground,
        actionIconContentColor = ThemeColors.colors.onBackground,
    )
}
