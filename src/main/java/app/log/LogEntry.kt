/*
 * Holds one log line's action text, display color and date string.
 */
package app.log

import androidx.compose.ui.graphics.Color

data class LogEntry(
    val action: String,
    val color: Color,
    val date: String
)
