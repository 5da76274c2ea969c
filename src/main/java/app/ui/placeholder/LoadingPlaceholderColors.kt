/*
 * Colours the loading placeholder applies to its progress bar and to its label.
 */
package app.ui.placeholder

import androidx.compose.ui.graphics.Color

internal data class LoadingPlaceholderColors(
    val progressBarColor: Color,
    val textColor: Color,
)
