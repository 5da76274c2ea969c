/*
 * Forwards everything to ProductDetailCard unchanged: title, image and modifier by position,
 * content and onClick by name, both defaulting to empty lambdas.
 */
package app.ui.card2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun CarSeatModelCard(
    title: String,
    productDetailImage: DetailImage,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit = {},
    onClick: () -> Unit = {}
) {
    ProductDetailCard(
        title,
        productDetailImage,
        modifier,
        content = content,
        onClick = onClick
    )
}
