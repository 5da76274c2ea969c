/*
 * Builds the product setup options screen: a branded scaffold with the product image as a dynamic
 * header, the product name, two selectable option cards and a continue footer. The screen keeps no
 * state of its own. Selection, enabled options, loading and continue availability all arrive as
 * parameters, and each user interaction is reported by calling handler with a
 * ProductSetupOptionsAction. ProductSetupOptionsLayout passes handler down to Content, which hands
 * SelectableOptions a callback, so a card tap comes back up as ToggleOption. showBackButton
 * decides whether the toolbar offers a back icon that sends Dismiss or a done label that sends
 * OpenMainScreen.
 */
package com.pelrano.selterix.ui.device.productsetupoptions

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import app.image.pickClosestUrl
import app.soothing.mode.Product
import app.selterix.setup.ProductSetupOption
import app.toolbar.NavigationBackButtonIcon
import app.ui.component2.SeatImage
import app.ui.component2.ContentWithDynamicHeader
import app.ui.component2.OnboardingBottomSection
import app.ui.card2.SelectableCard
import actionbutton.ButtonState
import com.pelrano.selterix.R
import identifiers.ImageSize
import java.util.Locale
import ui.common.singletons.BrandedToolbarContentPadding
import ui.common.singletons.ScaffoldWithBrandedToolbar
import kotlinx.collections.immutable.ImmutableSet

/**
 * The caller owns all screen state: it must pass the current selected and enabled sets and the
 * loading and continue flags again after handling each action, or the UI will not change.
 */
@Composable
fun ProductSetupOptionsLayout(
    selectedOptions: ImmutableSet<ProductSetupOption>,
    enabledOptions: ImmutableSet<ProductSetupOption>,
    continueEnabled: Boolean,
    product: Product,
    handler: (ProductSetupOptionsAction) -> Unit,
    isLoading: Boolean,
    showBackButton: Boolean,
    modifier: Modifier = Modifier
) {
    // The title is an empty string, so the toolbar shows no title text. The body is padded with
    // paddingWithoutWave taken from the scaffold's content padding.
    ScaffoldWithBrandedToolbar(
        title = "",
        modifier = modifier,
        content = { paddingValue: BrandedToolbarContentPadding ->
            ContentWithDynamicHeader(
                dynamicHeader = {
                    val imageUrl = product.mainImage.pickClosestUrl(ImageSize.URL304)
                    val imageModifier = Modifier.fillMaxSize().padding(top = 16.dp)
                    SeatImage(url = imageUrl, modifier = imageModifier)
                },
                modifier = Modifier.fillMaxSize().padding(paddingValue.paddingWithoutWave),
                content = {
                    Content(
                        modifier = Modifier.fillMaxWidth()
                            .padding(start = 16.dp, top = 48.dp, end = 16.dp, bottom = 16.dp),
                        product = product,
                        selectedOptions = selectedOptions,
                        enabledOptions = enabledOptions,
                        handler = handler
                    )
                },
                footer = {
                    val str = stringResource(R.string.continue_button)
                    val buttonState = when {
                        // isLoading is checked first, so it wins over continueEnabled: with
                        // isLoading true and continueEnabled false the button is LOADING, not
                        // DISABLED.
                        isLoading -> ButtonState.LOADING
                        !continueEnabled -> ButtonState.DISABLED
                        else -> ButtonState.NORMAL
                    }
                    OnboardingBottomSection(
                        buttonText = str,
                        onButtonPress = { handler(ProductSetupOptionsAction.Reload) },
                        onLinkClick = { uri -> handler(ProductSetupOptionsAction.OpenUri(uri)) },
                        modifier = Modifier.fillMaxWidth(),
                        buttonType = buttonState
                    )
                },
            )
        },
        navigationIcon = {
            if (showBackButton) {
                // The back icon shows only when showBackButton is true. The actions slot below
                // shows the done label only when it is false, so exactly one of the two exit
                // controls is on screen.
                NavigationBackButtonIcon(onClick = { handler(ProductSetupOptionsAction.Dismiss) })
            }
        },
        actions = {
            if (!showBackButton) {
                // The label is uppercased with Locale.ROOT, so its casing does not follow
                // locale-specific rules such as the Turkish dotted i.
                BasicText(
                    text = AnnotatedString(
                        stringResource(R.string.product_setup_options_done_button).uppercase(Locale.ROOT)
                    ),
                    modifier = Modifier.padding(end = 8.dp)
                        .clickable(onClick = { handler(ProductSetupOptionsAction.OpenMainScreen) }),
                    style = ThemeColors.typography.labelLarge.copy(color = ThemeColors.colorScheme.primary)
                )
            }
        }
    )
}

/**
 * Lays out the product name, an instruction line and the option cards in one centered column. Its
 * outer padding, including the 48dp top gap below the header image, comes from the caller's
 * modifier.
 */
@Composable
private fun Content(
    modifier: Modifier = Modifier,
    product: Product,
    selectedOptions: ImmutableSet<ProductSetupOption>,
    enabledOptions: ImmutableSet<ProductSetupOption>,
    handler: (ProductSetupOptionsAction) -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = product.name,
            color = ThemeColors.colorScheme.onSurface,
            style = ThemeColors.typography.titleLarge
        )
        val str = stringResource(R.string.product_setup_options_choose_option)
        val chooseOptionModifier = Modifier.padding(top = 8.dp)
        Text(
            text = str,
            modifier = chooseOptionModifier,
            color = ThemeColors.colorScheme.onSurfaceVariant,
            style = ThemeColors.typography.bodyLarge
        )
        // Each tapped option is wrapped in ToggleOption. Whether that adds or removes it is
        // decided by handler, not here.
        SelectableOptions(
            modifier = Modifier.padding(top = 24.dp),
            selectedOptions = selectedOptions,
            enabledOptions = enabledOptions,
            onSelect = { handler.invoke(ProductSetupOptionsAction.ToggleOption(it)) }
        )
    }
}

@Composable
private fun SelectableOptions(
    modifier: Modifier = Modifier,
    selectedOptions: ImmutableSet<ProductSetupOption>,
    enabledOptions: ImmutableSet<ProductSetupOption>,
    onSelect: (ProductSetupOption) -> Unit
) {
    // spacedBy puts 16dp between the two cards and no extra space before the first or after the
    // last.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Each card takes its flags from set membership alone. An option in selectedOptions but
        // not in enabledOptions is drawn selected and disabled at once. An empty enabledOptions
        // set disables both cards.
        SelectableCard(
            title = stringResource(R.string.product_setup_options_add_sensor_safe),
            selected = selectedOptions.contains(ProductSetupOption.AddSelteRix),
            modifier = Modifier.fillMaxWidth(),
            onClick = { onSelect.invoke(ProductSetupOption.AddSelteRix) },
            enabled = enabledOptions.contains(ProductSetupOption.AddSelteRix)
        )
        SelectableCard(
            title = stringResource(R.string.product_setup_options_add_soothing_handle),
            selected = selectedOptions.contains(ProductSetupOption.AddEvreRo),
            modifier = Modifier.fillMaxWidth(),
            onClick = { onSelect.invoke(ProductSetupOption.AddEvreRo) },
            enabled = enabledOptions.contains(ProductSetupOption.AddEvreRo)
        )
    }
}
