/*
 * Builds one scrolling page that stacks every show… section in a single Column, in the order
 * listed and 16 dp apart. It takes its outer spacing from the BrandedToolbarContentPadding passed
 * in.
 */
package app.appdistribution

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.common.singletons.BrandedToolbarContentPadding

internal object PaddedContentLambda {
    @Composable
    fun Content(padding: BrandedToolbarContentPadding) {
        // Remembered so the scroll offset survives recomposition.
        val scroll = rememberScrollState()
        // Order matters here. verticalScroll comes before the paddings, so the padded area scrolls
        // with the content. paddingWithoutWave is applied as real padding, while wavePadding is
        // only marked as consumed, so descendants do not add it again. The last 16 dp forms the
        // inner margin.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .verticalScroll(scroll)
                .padding(padding.paddingWithoutWave)
                .consumeWindowInsets(padding.wavePadding)
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            showColors()
            showTypography()
            showActionButtons()
            showLoadingPlaceholder()

            showChildView()

            showInfoCards()
            showSelectableCards()
            showProductDetailCards()
            showLoadingCards()
            showExpandableCards()
            showCarSeatModelCards()

            showBigInfoCards()
            showOnboardingBottomSections()
            showContactSupportTexts()

            showInputFields()
        }
    }
}
