/*
 * Wraps a Material 3 Typography and re-exposes its fifteen text styles as read-only properties, so
 * callers can take every title, body, label, display and headline style from one object.
 */
package app.defaults

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/**
 * As a data class, equals, hashCode and copy() depend only on material, because the style
 * properties have no backing fields.
 */
data class EvenfloTypography(

    val material: Typography

    ) {
    /**
     * Each getter reads material on every access, so a copy() with another Typography changes
     * every style it returns.
     */
    val titleLarge: TextStyle
        get() = material.titleLarge
    val titleMedium: TextStyle
        get() = material.titleMedium
    val titleSmall: TextStyle
        get() = material.titleSmall
    val bodyLarge: TextStyle
        get() = material.bodyLarge
    val bodyMedium: TextStyle
        get() = material.bodyMedium
    val bodySmall: TextStyle
        get() = material.bodySmall
    val labelLarge: TextStyle
        get() = material.labelLarge
    val labelMedium: TextStyle
        get() = material.labelMedium
    val labelSmall: TextStyle
        get() = material.labelSmall
    val displayLarge: TextStyle
        get() = material.displayLarge
    val displayMedium: TextStyle
        get() = material.displayMedium
    val displaySmall: TextStyle
        get() = material.displaySmall
    val headlineLarge: TextStyle
        get() = material.headlineLarge
    val headlineMedium: TextStyle
        get() = material.headlineMedium
    val headlineSmall: TextStyle
        get() = material.headlineSmall
}
