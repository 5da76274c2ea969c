/*
 * Debug screen that previews the app's Compose components. A branded scaffold with a back button
 * hosts a content block. Most of the internal show functions each render one group of theme values
 * or components, filled with sample text and empty callbacks. Theme colours go into a three-column
 * grid of fixed height that does not scroll, and typography styles become sample lines. Selectable
 * cards, the expandable card and the editable input fields keep their own remembered state, so
 * they respond to taps and typing while the rest stay static.
 */
package app.appdistribution

import actionbutton.ButtonState
import actionbutton.LargeFilledActionButton
import actionbutton.LargeOutlinedActionButton
import actionbutton.LargeTextActionButton
import actionbutton.SmallFilledActionButton
import actionbutton.SmallOutlinedActionButton
import actionbutton.SmallTextActionButton
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Face
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import app.beldaza.ChildView
import app.defaults.AppTheme
import app.heightpicker.InputFieldState
import app.heightpicker.PasswordInputField
import app.heightpicker.TextInputField
import app.toolbar.NavigationBackButtonIcon
import app.ui.card.InfoCardDefaults
import app.ui.card2.BigInfoCardWithAction
import app.ui.card2.CarSeatModelCard
import app.ui.card2.DetailImage
import app.ui.card2.ExpandableCard
import app.ui.card2.ProductDetailCard
import app.ui.card2.SelectableCard
import app.ui.card2.UnableToLoadErrorCard
import app.ui.component2.OnboardingBottomSection
import app.ui.placeholder.renderLoadingPlaceholder
import app.ui.support.renderContactSupportText
import banner.InfoCardWithContent
import ui.common.singletons.ScaffoldWithBrandedToolbar

/** The debug screen that shows the app's Compose components one below the other. */
@Composable
fun showComposeComponentPreviewScreen(onBack: () -> Unit, modifier: Modifier = Modifier) {
    // The body is ComposableSingletons.paddedContent as a whole; this function adds only the title
    // and the back icon, which calls onBack.
    ScaffoldWithBrandedToolbar(
        title = "Compose Components",
        modifier = modifier,
        navigationIcon = { NavigationBackButtonIcon(onClick = onBack) },
        content = ComposableSingletons.paddedContent,
    )
}

@Composable
internal fun showColors() {
    val colors = AppTheme.colors
    // Each cell pairs a background colour with the colour its label is drawn in. The two container
    // colours use primary or error as their label colour, and accent uses onPrimary.
    val cells = listOf(
        ColorCell("primary", colors.primary, colors.onPrimary),
        ColorCell("primaryContainer", colors.primaryContainer, colors.primary),
        ColorCell("secondary", colors.secondary, colors.onSecondary),
        ColorCell("background", colors.background, colors.onBackground),
        ColorCell("surface", colors.surface, colors.onSurface),
        ColorCell("surfaceVariant", colors.surfaceVariant, colors.onSurfaceVariant),
        ColorCell("error", colors.error, colors.onError),
        ColorCell("errorContainer", colors.errorContainer, colors.error),
        ColorCell("accent", colors.accent, colors.onPrimary),
    )
    // Created on each pass through showColors and shared by every grid item. The grid height below
    // rounds rows up: 9 cells give (9 + 2) / 3 = 3 rows, so 3 × 68 = 204dp, and a tenth cell would
    // give 4 rows, 272dp.
    val content = GridItemContent(cells)
    // The grid sits in a scrolling column, so it gets a fixed height (three 60.dp cells a row) and
    // does not scroll itself.
    LazyVerticalGrid(
        columns = GridCells.Fixed(3),
        modifier = Modifier.fillMaxWidth().height((((cells.size + 2) / 3) * 68).dp),
        userScrollEnabled = false,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Items are addressed by index only. The content type comes from IndexedMapper over cells,
        // and each index is drawn by drawGridItem, called with content as its receiver.
        items(count = cells.size, contentType = IndexedMapper(NullSelector, cells)) { i ->
            with(content) { drawGridItem(i) }
        }
    }
}

/**
 * Draws one colour cell: the box fills with the cell's background and the name is centred in its
 * text colour; its size comes from the caller's modifier.
 */
@Composable
internal fun showColorBox(item: ColorCell, modifier: Modifier = Modifier) {
    Box(modifier = modifier.background(item.background), contentAlignment = Alignment.Center) {
        Text(text = item.colorName, color = item.text, style = AppTheme.typography.bodySmall)
    }
}

/**
 * Emits one Text per style straight into the caller's layout, with no container of its own, so the
 * caller decides how the ten lines are arranged.
 */
@Composable
internal fun showTypography() {
    val typography = AppTheme.typography
    listOf(
        TypographyCell("displayLarge", typography.displayLarge),
        TypographyCell("headlineMedium", typography.headlineMedium),
        TypographyCell("headlineSmall", typography.headlineSmall),
        TypographyCell("titleLarge", typography.titleLarge),
        TypographyCell("titleMedium", typography.titleMedium),
        TypographyCell("titleSmall", typography.titleSmall),
        TypographyCell("bodyLarge", typography.bodyLarge),
        TypographyCell("bodyMedium", typography.bodyMedium),
        TypographyCell("bodySmall", typography.bodySmall),
        TypographyCell("labelLarge", typography.labelLarge),
    ).forEach { Text(text = it.name, style = it.textStyle) }
}

@Composable
internal fun showActionButtons() {
    // Shows both sizes in filled, outlined and text form, plus the loading and disabled states set
    // through ButtonState; every click does nothing.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        LargeFilledActionButton("Large filled", {}, Modifier.fillMaxWidth(), enabled = true)
        LargeFilledActionButton("Large filled loading", {}, Modifier.fillMaxWidth(), state = ButtonState.LOADING)
        LargeOutlinedActionButton("Large outlined", {}, Modifier.fillMaxWidth())
        LargeTextActionButton("Large text", {}, Modifier.fillMaxWidth())
        SmallFilledActionButton("Small filled", {}, enabled = true)
        SmallOutlinedActionButton("Small outlined", {})
        SmallTextActionButton("Small text", {}, state = ButtonState.DISABLED)
    }
}

@Composable
internal fun showLoadingPlaceholder() {
    renderLoadingPlaceholder(label = "Loading…", modifier = Modifier.fillMaxWidth())
}

/**
 * Fills a ChildView with fixed sample values and the Face icon as the child's picture.
 */
@Composable
internal fun showChildView() {
    ChildView(
        painter = rememberVectorPainter(Icons.Filled.Face),
        childName = "Child name",
        childBirthDay = "01.01.2024",
        weight = "10 kg",
        height = "80 cm",
    )
}

/**
 * Shows the three InfoCardDefaults colour sets, info, warning and error, each with its own content
 * block from ComposableSingletons.
 */
@Composable
internal fun showInfoCards() {
    InfoCardWithContent(
        title = "Info card",
        description = "Description of the info card",
        colors = InfoCardDefaults.infoCardColors(),
        content = ComposableSingletons.infoCardColorsPrimary,
    )
    InfoCardWithContent(
        title = "Warning card",
        description = "Description of the warning card",
        colors = InfoCardDefaults.warningCardColors(),
        content = ComposableSingletons.infoCardColorsSecondary,
    )
    InfoCardWithContent(
        title = "Error card",
        description = "Description of the error card",
        colors = InfoCardDefaults.errorCardColors(),
        content = ComposableSingletons.infoCardColorsThird,
    )
}

@Composable
internal fun showSelectableCards() {
    // The selected index starts at 0, so the first card is selected on entry; tapping either of
    // the first two cards moves the selection.
    var selected by remember { mutableStateOf(0) }
    SelectableCard(title = "Selectable card", selected = selected == 0, onClick = { selected = 0 })
    SelectableCard(
        title = "Selectable card with subtitle",
        selected = selected == 1,
        onClick = { selected = 1 },
        subtitle = "Subtitle",
        leadingIcon = ComposableSingletons.composeLabel,
    )
    // Disabled and given no click handler, so it stays unselected whatever selected holds.
    SelectableCard(title = "Disabled selectable card", selected = false, enabled = false)
}

/**
 * Covers an icon with a subtitle, an icon with extra content below, and the disabled look.
 */
@Composable
internal fun showProductDetailCards() {
    ProductDetailCard(
        name = "Product with icon",
        productDetailImage = DetailImage.IconVector(Icons.Filled.Info),
        subtitle = "Subtitle",
    )
    ProductDetailCard(
        name = "Product with content",
        productDetailImage = DetailImage.IconVector(Icons.Filled.Info),
        content = ComposableSingletons.fullWidthContent,
    )
    ProductDetailCard(
        name = "Disabled product",
        productDetailImage = DetailImage.IconVector(Icons.Filled.Info),
        enabled = false,
    )
}

@Composable
internal fun showLoadingCards() {
    // The placeholder image stands for a product still loading; the error card's action does
    // nothing.
    ProductDetailCard(name = "Loading product", productDetailImage = DetailImage.DetailImagePlaceholder)
    UnableToLoadErrorCard(description = "The products could not be loaded.", onActionClick = {})
}

@Composable
internal fun showExpandableCards() {
    // Starts collapsed; each toggle flips the flag, and remember keeps it across recompositions
    // but not after the screen leaves composition.
    var expanded by remember { mutableStateOf(false) }
    ExpandableCard(
        title = "Expandable card",
        expanded = expanded,
        onToggle = { expanded = !expanded },
        header = ComposableSingletons.composeLabel,
        content = ComposableSingletons.expandableCardContent,
    )
}

@Composable
internal fun showCarSeatModelCards() {
    CarSeatModelCard(title = "Car seat model", productDetailImage = DetailImage.IconVector(Icons.Filled.Info))
    CarSeatModelCard(
        title = "Car seat model with content",
        productDetailImage = DetailImage.DetailImagePlaceholder,
        content = ComposableSingletons.centeredBoxContent,
    )
}

@Composable
internal fun showBigInfoCards() {
    BigInfoCardWithAction(
        iconPainter = rememberVectorPainter(Icons.Filled.Info),
        title = "Big info card",
        description = "Description of the big info card",
        actionText = "Action",
        onActionClick = {},
    )
}

@Composable
internal fun showOnboardingBottomSections() {
    OnboardingBottomSection(buttonText = "Continue", onButtonPress = {}, onLinkClick = {})
    // The second section shows its button in the loading state; the link and button callbacks do
    // nothing.
    OnboardingBottomSection(buttonText = "Loading", onButtonPress = {}, onLinkClick = {}, buttonType = ButtonState.LOADING)
}

@Composable
internal fun showContactSupportTexts() {
    renderContactSupportText(onLinkClick = {})
    // The second call sets isCentered and showAppVersion to false, next to the defaults used by
    // the first.
    renderContactSupportText(isCentered = false, showAppVersion = false, onLinkClick = {})
}

@Composable
internal fun showInputFields() {
    var text by remember { mutableStateOf("") }
    var password by remember { mutableStateOf("") }
    TextInputField(value = text, label = "Text", placeholder = "Placeholder", onValueChange = { text = it })
    // The error and disabled fields have fixed values and ignore changes, so typing leaves them as
    // they are; only the first text field and the password field keep what is typed.
    TextInputField(value = "Error", label = "Error", supportingText = "Supporting text", state = InputFieldState.ERROR, onValueChange = {})
    TextInputField(value = "Disabled", label = "Disabled", state = InputFieldState.DISABLED, onValueChange = {})
    PasswordInputField(value = password, label = "Password", onValueChange = { password = it })
}

/**
 * A small outlined button that hands its click and modifier straight through.
 */
@Composable
internal fun showComposeComponentContent(onClick: () -> Unit, modifier: Modifier = Modifier) {
    SmallOutlinedActionButton(text = "Component action", onClick = onClick, modifier = modifier)
}
