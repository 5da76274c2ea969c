/*
 * Pairs a display name with the text style it labels.
 */
package app.appdistribution

import androidx.compose.ui.text.TextStyle

data class TypographyCell(
    val name: String,
    val textStyle: TextStyle
)
