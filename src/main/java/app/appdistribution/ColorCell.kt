/*
 * Pairs a named background color with the text color shown on it.
 */
package app.appdistribution

import androidx.compose.ui.graphics.Color

data class ColorCell(
    val colorName: String,
    val background: Color,
    val text: Color
)
