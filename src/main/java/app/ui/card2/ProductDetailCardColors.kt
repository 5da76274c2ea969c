/*
 * Colors that ProductDetailCard reads; statusColor also sets backgrounds for non-image tiles.
 */
package app.ui.card2

import androidx.compose.ui.graphics.Color

data class ProductDetailCardColors(val titleColor: Color, val statusColor: Color, val containerColor: Color, val disabledContainerColor: Color, val imageBackgroundColor: Color)
