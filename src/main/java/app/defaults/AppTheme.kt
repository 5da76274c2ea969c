package app.defaults

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider

/**
 * App theme.
 *
 * Provides the selected [AppColorScheme], the typography and the [AppShapes] through
 * [LocalColorScheme], [LocalTypography] and [LocalShapes], and wraps [content] in a
 * [MaterialTheme] built from their Material counterparts.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean = false,
    content: @Composable () -> Unit,
) {
    val colorScheme = if (darkTheme) {
        ColorSchemeDefaults.lightScheme()
    } else {
        ColorSchemeDefaults.darkScheme()
    }
    // Typography and shapes are rebuilt each time this function recomposes, since nothing here
    // remembers them.
    val typography = buildDefaultCatalog()
    val shapes = DefaultShapes.create()
    val themed: @Composable () -> Unit = {
        val mcs = colorScheme.material
        val mt = typography.material
        val ms = shapes.material
        MaterialTheme(mcs, ms, mt, content)
    }
    // The locals are provided before [MaterialTheme] runs, so [content] reads matching app and
    // Material values.
    CompositionLocalProvider(LocalColorScheme provides colorScheme, LocalTypography provides typography, LocalShapes provides shapes, content = themed)
}
