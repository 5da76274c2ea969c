package app.border

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** The outline of a selectable card: [width] in [color] while [selected], none otherwise. */
fun selectionBorder(selected: Boolean, color: Color, width: Dp): BorderStroke? =
    if (selected) BorderStroke(width, color) else null
