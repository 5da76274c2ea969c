/*
 * Builds the inline product list section as a padded column: a header, a "not found" card and a
 * search field, followed by an area that cross-fades between loading, error and loaded views as
 * the ProductsState changes. Padding and spacing come from AppDimensions theme values, and both
 * fades use AppAnimation.QuickDurationMillis.
 */
package productselection

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.h
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * onRetryClicked is passed both to the error view's retry action and to the loaded list's
 * onProductClick, so both events reach the same ProductSelectionEvent handler.
 */
@Composable
private fun InlineProductList(
    listState: ProductsState,
    onRetryClicked: (ProductSelectionEvent) -> Unit,
) {
    // The header, card and search field sit outside AnimatedContent, so only the list area fades
    // when listState changes while the rows above it stay in place.
    Column(
        Modifier.padding(horizontal = AppDimensions.ContentPadding.themeValue),
        verticalArrangement = Arrangement.spacedBy(AppDimensions.ListSpacing.themeValue),
    ) {
        // Section header with "Choose product" and Scan Barcode button
        ProductListSectionHeader(isSimplified = false)

        // "No product found" card
        NoProductFoundCard()

        // Search field
        ProductSearchField()

        // List content based on state
        AnimatedContent(
            targetState = listState,
            transitionSpec = {
                fadeIn(tween(AppAnimation.QuickDurationMillis)) togetherWith
                    fadeOut(tween(AppAnimation.QuickDurationMillis))
            },
            label = "inlineProductListContent",
        ) { state ->
            when (state) {
                is ProductsState.Loading -> LoadingContent(modifier = Modifier.h())
                is ProductsState.LoadingError -> ErrorContent(
                    modifier = Modifier.h(),
                    onRetryClicked = onRetryClicked,
                )
                is ProductsState.Loaded -> ProductList(
                    allProducts = state.allProducts,
                    carSeatProducts = state.carSeats,
                    homeGoodProducts = state.homeGoods,
                    onProductClick = onRetryClicked,
                    modifier = Modifier.h(),
                )
            }
        }
    }
}
