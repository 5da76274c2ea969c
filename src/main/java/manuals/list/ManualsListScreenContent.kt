/*
 * Renders the manuals list screen from a ManualsListState, choosing content by state kind and
 * fading between kinds. A loaded state is drawn as sections, each made of a category header
 * followed by two-column rows of product cards. Tapping a card sends OpenManual with that product
 * to the caller's action handler. The error content's callback sends CloseManual.
 */
package manuals.list

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.pelrano.selterix.R
import ui.common.singletons.drawNetworkErrorContent
import ui.common.singletons.ScaffoldWithWave
import app.ui.component2.AsyncImageWithShimmerLoad
import app.ui.component2.EqualHeightGridRow
import app.defaults.ThemeColors
import app.image.pickClosestUrl
import identifiers.ImageSize
import kotlinx.collections.immutable.toImmutableList
import app.extensions.plus
import app.soothing.mode.Product

/**
 * Each section adds one header item and then one list item per row. chunked(2) splits the products
 * into rows, so 5 products give rows of 2, 2 and 1, and the odd last row still passes 2 as the
 * column count. A section with no products shows only its header.
 */
@Composable
private fun ManualsListLoadedState(
    contentPadding: PaddingValues,
    state: ManualsListState.LoadedState,
    onActionsHandler: (Product) -> Unit,
    modifier: Modifier = Modifier
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = contentPadding.plus(PaddingValues(16.dp)),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Sections appear in the order state.sections yields them, and products keep their order
        // within each section.
        for ((category, products) in state.sections) {
            item {
                SectionHeader(formatSectionName(category), Modifier.fillMaxWidth())
            }

            // Two products per row
            val sectionItems = products.chunked(2)
            items(sectionItems) { rowProducts ->
                EqualHeightGridRow(rowProducts.toImmutableList(), 2, Modifier.fillMaxWidth()) { item, itemModifier ->
                    ProductManualCard(item, { onActionsHandler(item) }, itemModifier)
                }
            }
        }
    }
}

@Composable
fun ManualsListScreenContent(
    state: ManualsListState,
    actionsHandler: (ManualsAction) -> Unit,
    modifier: Modifier = Modifier
) {
    // contentKey uses the state's class name, so the fade runs only when the kind of state
    // changes. A new LoadedState with different data updates in place without fading.
    ScaffoldWithWave(modifier) { contentPadding ->
        AnimatedContent(
            targetState = state,
            modifier = Modifier.fillMaxSize(),
            transitionSpec = { fadeIn().togetherWith(fadeOut()) },
            contentKey = { it.javaClass.simpleName }
        ) { inState ->
            when (inState) {
                // The idle state draws nothing under the scaffold.
                ManualsListState.IdleState -> {}
                ManualsListState.LoadingState -> LoadingIndicatorContent(
                    contentPadding.combinedPadding(), Modifier.fillMaxSize())
                is ManualsListState.LoadedState -> ManualsListLoadedState(
                    contentPadding.combinedPadding(),
                    inState,
                    { product: Product -> actionsHandler(ManualsAction.OpenManual(product)) },
                    Modifier.fillMaxSize()
                )
                ManualsListState.ErrorState -> drawNetworkErrorContent(
                    { actionsHandler(ManualsAction.CloseManual) }, Modifier.fillMaxSize(), contentPadding.combinedPadding())
            }
        }
    }
}

/**
 * The whole card is the click target. The image is made square with aspectRatio(1f) after 8dp
 * start, top and end padding, so each side equals the card width minus 16dp. The URL is picked for
 * the 700 size, and FillHeight scales the image to the square's height and crops any overflow.
 */
@Composable
private fun ProductManualCard(
    product: Product,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(24.dp),
        colors = CardDefaults.cardColors(containerColor = ThemeColors.colors.surface)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            AsyncImageWithShimmerLoad(
                model = product.mainImage.pickClosestUrl(ImageSize.URL700),
                contentDescription = product.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 8.dp, top = 8.dp, end = 8.dp)
                    .aspectRatio(1f)
                    .clip(RoundedCornerShape(16.dp))
                    .background(ThemeColors.colors.imageBackground),
                contentScale = ContentScale.FillHeight
            )
            Text(
                text = product.name,
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .wrapContentHeight(Alignment.CenterVertically)
                    .padding(8.dp, 16.dp),
                color = ThemeColors.colors.onSurface,
                textAlign = TextAlign.Center,
                style = ThemeColors.typography.bodyLarge
            )
        }
    }
}

@Composable
private fun SectionHeader(title: String, modifier: Modifier = Modifier) {
    Text(
        text = title,
        modifier = modifier,
        color = ThemeColors.colors.onSurface,
        style = ThemeColors.typography.titleMedium
    )
}

/**
 * This function is composable because stringResource needs composition. The when covers every
 * category with no else branch, so a new category will not compile until it is given a string.
 * SENSOR_SAFE uses the generic device name rather than a section-header string.
 */
@Composable
private fun formatSectionName(category: ProductCategory): String {
    val resourceID = when (category) {
        ProductCategory.YOUR_PRODUCTS -> R.string.manuals_list_section_header_your_products
        ProductCategory.SENSOR_SAFE -> R.string.device_generic_name
        ProductCategory.HOME_PRODUCTS -> R.string.manuals_list_section_header_home_products
        ProductCategory.CAR_SEAT_PRODUCTS -> R.string.manuals_list_section_header_car_seats
        ProductCategory.OTHERS -> R.string.manuals_list_section_header_others
    }

    return stringResource(resourceID)
}
