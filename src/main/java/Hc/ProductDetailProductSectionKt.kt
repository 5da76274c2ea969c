/*
 * Renders the product section of a product detail screen. It shows a one-line title above a body
 * that cross-fades between a loading card, a retryable error card and the loaded product card,
 * chosen by the section state. The caller owns both the state and the retry callback. This
 * composable only reads the state and forwards taps on the error card's action to onRetry.
 */
package Hc

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.image.pickClosestUrl
import app.defaults.ThemeColors
import app.ui.card2.CarSeatModelCard
import app.ui.card2.DetailImage
import app.ui.card2.LoadingCard
import app.ui.card2.UnableToLoadErrorCard
import app.productdetail.section.ProductDetailProductSectionState
import identifiers.ImageSize
import com.pelrano.selterix.R

/**
 * Stateless: it recomposes whenever a new state arrives, and the modifier parameter applies only
 * to the outer column, while each card fills the width on its own modifier.
 */
@Composable
fun ProductDetailProductSection(
    state: ProductDetailProductSectionState,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Children are centred horizontally with 16 dp gaps between the title and the animated body.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The title is held to one line with an ellipsis, so a long localized string cannot push
        // the body down.
        Text(
            text = stringResource(R.string.product_detail_model_title),
            color = ThemeColors.colors.textPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = ThemeColors.typography.sectionTitle,
        )

        // The transition is keyed on the state value, so a change such as Loading to Loaded fades
        // the old card out while the new one fades in; the branches read productState rather than
        // state so the outgoing card keeps rendering its own state during the fade.
        AnimatedContent(
            targetState = state,
            transitionSpec = { fadeIn() togetherWith fadeOut() }
        ) { productState ->
            when (productState) {
                // Idle and Loading share the same placeholder card, so the user sees no difference
                // between a load not yet started and one in progress.
                ProductDetailProductSectionState.Idle, ProductDetailProductSectionState.Loading -> {
                    LoadingCard(
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                is ProductDetailProductSectionState.Error -> {
                    // The texts are fixed string resources, whatever the Error state holds; the
                    // action button calls onRetry.
                    UnableToLoadErrorCard(
                        description = stringResource(R.string.network_error),
                        modifier = Modifier.fillMaxWidth(),
                        title = stringResource(R.string.network_connection_error_title),
                        actionText = stringResource(R.string.try_again),
                        onActionClick = onRetry
                    )
                }
                is ProductDetailProductSectionState.Loaded -> {
                    // Picks the main image variant closest to the URL350 size.
                    val imageUrl = productState.product.mainImage.pickClosestUrl(ImageSize.URL350)

                    // A blank URL falls back to the placeholder image instead of building an image
                    // model from it.
                    CarSeatModelCard(
                        title = productState.product.name,
                        productDetailImage = if (imageUrl.isNotBlank()) DetailImage.DetailImageModel(imageUrl) else DetailImage.DetailImagePlaceholder,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}
