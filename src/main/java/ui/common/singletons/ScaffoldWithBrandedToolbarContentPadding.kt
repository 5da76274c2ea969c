/*
 * Holds toolbar content padding split into wave and non-wave parts, which combinedPadding adds
 * together.
 */
package ui.common.singletons

import androidx.compose.foundation.layout.PaddingValues
import app.extensions.plus

data class BrandedToolbarContentPadding(
    val paddingWithoutWave: PaddingValues,
    val wavePadding: PaddingValues
) {
    fun combinedPadding(): PaddingValues = paddingWithoutWave + wavePadding
}
