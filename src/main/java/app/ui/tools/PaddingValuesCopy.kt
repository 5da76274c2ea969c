/*
 * Builds a PaddingValues that replaces only the sides passed as non-null and keeps the others from
 * the receiver. Start and end are resolved with the current layout direction, so the copy holds
 * fixed values for that direction.
 */
package app.ui.tools

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.Dp

@Composable
fun PaddingValues.copy(
    start: Dp? = null,
    top: Dp? = null,
    end: Dp? = null,
    bottom: Dp? = null
) : PaddingValues {
    // Reading the current layout direction makes this an @Composable function; it cannot be called
    // outside composition.
    val layoutDirection = LocalLayoutDirection.current
    return PaddingValues(
        start = start ?: this.calculateStartPadding(layoutDirection),
        top = top ?: this.calculateTopPadding(),
        end = end ?: this.calculateEndPadding(layoutDirection),
        bottom = bottom ?: this.calculateBottomPadding()
    )
}
