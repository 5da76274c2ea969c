/*
 * Holds the title and description text styles for info card text.
 */
package app.ui.card

import androidx.compose.ui.text.TextStyle

data class InfoCardTextStyles(
    val titleTextStyle: TextStyle,
    val descriptionTextStyle: TextStyle
)
