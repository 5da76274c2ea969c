/*
 * Shows the product found by a barcode scan and asks the user to confirm it or go back and scan
 * again. The public screen collects the view model's product state, reports a scan-found tracking
 * event, and turns the view model's navigation actions into the caller's onContinue and onBack
 * callbacks. The private content composable only renders what it is given. Both the system back
 * gesture and the toolbar back icon go to the view model rather than straight to onBack, which is
 * only reached through the ScanAgain action. While the product is null, shimmer placeholders fill
 * the body and the confirm button shows a loading state.
 */
package productselection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.pelrano.selterix.R
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import app.barcode.ScanEvent
import identifiers.ImageSize
import app.image.pickClosestUrl
import app.soothing.mode.Product
import app.toolbar.NavigationBackButtonIcon
import app.ui.component2.AsyncImageWithShimmerLoad
import app.ui.component2.OnboardingBottomSection
import app.ui.effect.shimmerPlaceholder
import app.defaults.AppTheme
import actionbutton.ButtonState
import app.navigation.core.NavigationEffect
import tracking3.TrackingEffect
import ui.common.singletons.ScaffoldWithBrandedToolbar

/**
 * The view model is obtained from Koin with the screen parameters passed in, unless the caller
 * supplies one.
 */
@Composable
internal fun ProductSelectionScannedProductFoundScreen(
    parameters: ProductSelectionScannedProductFoundParameters,
    onBack: () -> Unit,
    onContinue: (Product) -> Unit,
    onOpenUrl: (String) -> Unit,
    modifier: Modifier = Modifier,
    productSelectionVM: ProductSelectionViewModel = koinViewModel { parametersOf(parameters) },
) {
    // Null until the view model has a product, and collection follows the lifecycle, so the state
    // is not gathered while the screen is stopped.
    val product by productSelectionVM.state.collectAsStateWithLifecycle()

    // Overrides the system back so it behaves like the toolbar back icon instead of popping the
    // screen directly.
    androidx.activity.compose.BackHandler(onBack = productSelectionVM::onScanAgainClicked)

    // Reports the barcode-found event to tracking while this screen is shown.
    TrackingEffect(ScanEvent.ScanBarcodeFoundEvent.INSTANCE)

    // The view model decides navigation. ProductLoaded hands its product to onContinue, which is
    // why the content's argument-free continue callback can still yield a Product.
    NavigationEffect(productSelectionVM) { event ->
        when (event) {
            is ProductSelectionAction.ProductLoaded -> onContinue(event.product)
            ProductSelectionAction.ScanAgain -> onBack()
        }
    }

    // The content receives the view model's handlers for back and continue, while onOpenUrl passes
    // straight through from the caller.
    ProductSelectionScannedProductFoundScreenContent(
        product = product,
        onBack = productSelectionVM::onScanAgainClicked,
        onContinue = productSelectionVM::onContinueClicked,
        onOpenUrl = onOpenUrl,
        modifier = modifier,
    )
}

@Composable
private fun ProductSelectionScannedProductFoundScreenContent(
    product: Product?,
    onBack: () -> Unit,
    onContinue: () -> Unit,
    onOpenUrl: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    ScaffoldWithBrandedToolbar(
        title = "",
        modifier = modifier,
        navigationIcon = { NavigationBackButtonIcon(onClick = onBack) },
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues.paddingWithoutWave)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            // A null product means loading, so only placeholders appear, while the bottom section
            // below is still drawn.
            if (product == null) {
                ContentLoadingPlaceholder()
            } else {
                // weight(1f) lets the image take the vertical space that the texts and the bottom
                // section leave over.
                AsyncImageWithShimmerLoad(
                    model = product.mainImage.pickClosestUrl(ImageSize.URL700),
                    contentDescription = product.name,
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth()
                        .weight(1f),
                )

                Text(
                    text = product.name,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = AppTheme.colors.textPrimary,
                    style = AppTheme.typography.title,
                )

                Text(
                    text = stringResource(R.string.device_found_confirm),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body,
                )
            }

            OnboardingBottomSection(
                buttonText = stringResource(R.string.scan_seat_result_confirm_seat),
                onButtonPress = onContinue,
                onLinkClick = onOpenUrl,
                modifier = Modifier.fillMaxWidth(),
                buttonType = if (product == null) ButtonState.LOADING else ButtonState.NORMAL,
            )
        }
    }
}

/** Shimmering blocks shown while the product is still loading. */
@Composable
private fun ColumnScope.ContentLoadingPlaceholder() {
    // This weighted block takes the image's place, and the 48dp and 32dp blocks below stand in for
    // the title and the confirmation text.
    Spacer(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .shimmerPlaceholder()
            .fillMaxWidth()
            .weight(1f)
            .clip(RoundedCornerShape(16.dp))
    )
    Spacer(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .shimmerPlaceholder()
            .fillMaxWidth()
            .height(48.dp)
            .clip(RoundedCornerShape(16.dp))
    )
    Spacer(
        modifier = Modifier
            .padding(horizontal = 16.dp)
            .shimmerPlaceholder()
            .fillMaxWidth()
            .height(32.dp)
            .clip(RoundedCornerShape(16.dp))
    )
}
