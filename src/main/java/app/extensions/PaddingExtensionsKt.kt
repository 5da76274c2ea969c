/*
 * Stacks two paddings into one by adding each of their sides, e.g. to combine insets with content
 * spacing.
 */
package app.extensions

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.ui.unit.LayoutDirection

// Start and end sides are resolved as left-to-right before adding.
operator fun PaddingValues.plus(other: PaddingValues): PaddingValues {
    // Because the direction is fixed here, the operator needs no layout direction from the caller.
    val dir = LayoutDirection.Ltr
    // Sides add independently: a start of 4.dp plus a start of 8.dp gives 12.dp.
    return PaddingValues(
        start = calculateStartPadding(dir) + other.calculateStartPadding(dir),
        top = calculateTopPadding() + other.calculateTopPadding(),
        end = calculateEndPadding(dir) + other.calculateEndPadding(dir),
        bottom = calculateBottomPadding() + other.calculateBottomPadding()
    )
}
