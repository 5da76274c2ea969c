package app.log

import androidx.compose.ui.graphics.Color

/**
 * Equality compares all three fields, colour included; date stays unparsed text.
 */
data class Log(
    val action: String,
    val actionColor: Color,
    val date: String
)
