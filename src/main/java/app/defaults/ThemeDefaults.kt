/*
 * Supplies the theme's fallbacks: a shape set of Material's default Shapes plus fixed-radius
 * component shapes, the default Material type scale, and three static composition locals that use
 * them, with a dark color scheme for color.
 */
package app.defaults

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

/** Builds the app's shape set: Material's default [Shapes] plus the named component shapes. */
object DefaultShapes {
    /**
     * Each call builds a new set. playerActionBox uses percent = 50 of the shorter side, so a
     * 48dp-tall box gets 24dp corners, a pill.
     */
    fun create(): AppShapes = AppShapes(
        material = Shapes(),
        circle = CircleShape,
        palette = RoundedCornerShape(16.dp),
        paletteColors = RoundedCornerShape(8.dp),
        selectableChip = RoundedCornerShape(16.dp),
        sceneCard = RoundedCornerShape(32.dp),
        segmentedControl = RoundedCornerShape(16.dp),
        sceneIcon = RoundedCornerShape(24.dp),
        sceneName = RoundedCornerShape(16.dp),
        carouselPhoto = RoundedCornerShape(16.dp),
        playerSceneCard = RoundedCornerShape(16.dp),
        playerBox = RoundedCornerShape(24.dp),
        playerActionBox = RoundedCornerShape(percent = 50),
        category = RoundedCornerShape(24.dp),
        dashboardCard = RoundedCornerShape(24.dp),
        dashboardChildProfile = RoundedCornerShape(16.dp),
        selectableCard = RoundedCornerShape(40.dp),
        selectableCardLeadingIcon = RoundedCornerShape(60.dp),
        playerControlsCard = RoundedCornerShape(24.dp),
    )
}

/** The app's typography: Material's default type scale. Each call builds a new one. */
fun buildDefaultCatalog(): EvenfloTypography = EvenfloTypography(androidx.compose.material3.Typography())

/**
 * The defaults are read only where no provider sets the local; being static, a newly provided
 * value recomposes all content under the provider.
 */
val LocalColorScheme = staticCompositionLocalOf { ColorSchemeDefaults.darkScheme() }
val LocalTypography = staticCompositionLocalOf { buildDefaultCatalog() }
val LocalShapes = staticCompositionLocalOf { DefaultShapes.create() }
