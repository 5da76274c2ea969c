/*
 * Renders the product detail screen from a ProductDetailState and sends user actions to a single
 * handler callback as ProductDetailAction values. The main composable builds a branded toolbar
 * with a back button and a remove menu, a scrolling list of product, EvvaRo and help sections, and
 * a bottom area with connection controls and contact support text. DisconnectedControls picks what
 * to show from the connection state, and ConnectButton adds a countdown caption under the connect
 * button. The only local state is whether the toolbar menu is open; everything else arrives as a
 * new state from the caller.
 */
package app.homeproduct.detail

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import app.extension.formatMinutesSeconds
import app.extensions.plus
import app.toolbar.NavigationBackButtonIcon
import app.toolbar.actions.ToolbarMenu
import app.toolbar.actions.ToolbarMenuItem
import app.ui.effect.FadeDirection
import app.ui.effect.fadeOutBackground
import app.ui.support.renderContactSupportText
import actionbutton.ActionButtonDefaults
import actionbutton.LargeFilledActionButton
import actionbutton.LargeOutlinedActionButton
import evvaro.EvvaRoSection
import app.productdetail.helpsection.ProductDetailHelpSection
import countdown.rememberCountdownTimer
import ui.common.singletons.ScaffoldWithBrandedToolbar
import Hc.ProductDetailProductSection
import app.productdetail.section.ProductDetailProductSectionState
import com.pelrano.selterix.R

/**
 * Aside from the menu flag, this composable holds no state, so each visible change must come from
 * the caller passing an updated state in response to a handled action.
 */
@Composable
fun ProductDetailScreenContent(
    state: ProductDetailState,
    isHelpSectionEnabled: Boolean,
    modifier: Modifier = Modifier,
    handler: (ProductDetailAction) -> Unit,
) {
    // rememberSaveable keeps the menu's open flag across configuration changes such as rotation,
    // not just recompositions.
    var isMenuOpen by rememberSaveable { mutableStateOf(false) }
    ScaffoldWithBrandedToolbar(
        modifier = modifier,
        title = stringResource(R.string.product_detail_title),
        navigationIcon = { NavigationBackButtonIcon { handler(ProductDetailAction.Exit) } },
        actions = {
            ToolbarMenu(
                expanded = isMenuOpen,
                onIconClick = { isMenuOpen = true },
                onDismiss = { isMenuOpen = false },
            ) {
                // The remove item sends ShowRemoveProductConfirmation and then closes the menu
                // itself, because selecting an item does not go through onDismiss.
                ToolbarMenuItem(
                    name = stringResource(R.string.product_detail_remove),
                    icon = Icons.Default.Delete,
                    onMenuItemClick = {
                        handler(ProductDetailAction.ShowRemoveProductConfirmation)
                        isMenuOpen = false
                    },
                )
            }
        },
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding.paddingWithoutWave),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Inside a Column, weight(1F) gives this box whatever height is left after the
            // unweighted connection controls and support text are measured. The list scrolls
            // within that space while those controls stay pinned at the bottom.
            Box(modifier = Modifier.weight(1F)) {
                // The outer column uses only paddingWithoutWave, while wavePadding is added here
                // as list content padding together with 16 dp on every side. Content padding sits
                // inside the scroll area, so the first item starts clear of that inset but can
                // still scroll through it.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = contentPadding.wavePadding + PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(40.dp),
                ) {
                    // onRetry lets the product section request a reload, for example after a
                    // failed load.
                    item {
                        ProductDetailProductSection(
                            state = state.productState,
                            onRetry = { handler(ProductDetailAction.ReloadProductDetail) },
                            modifier = Modifier.fillMaxWidth(),
                        )
                    }
                    // The callbacks are passed by position, so their order must match
                    // EvvaRoSection's parameters. The first sends ChildAssign with the state's
                    // dorraRixId and null as its second argument.
                    item {
                        EvvaRoSection(
                            state.childrenProfile,
                            { handler(ProductDetailAction.ChildAssign(state.dorraRixId, null)) },
                            { handler(ProductDetailAction.EditEvvaRo) },
                            { childProfile -> handler(ProductDetailAction.OpenEvvaRo(childProfile)) },
                            { handler(ProductDetailAction.ReloadEvvaRo) },
                            Modifier.fillMaxWidth(),
                        )
                    }
                    // isHelpSectionEnabled is passed straight through. A manuals request made
                    // while productState is any case other than Loaded is dropped without sending
                    // an action.
                    item {
                        ProductDetailHelpSection(
                            state.helpSectionValues,
                            isHelpSectionEnabled,
                            { type ->
                                // Help is only offered once the product has been loaded
                                (state.productState as? ProductDetailProductSectionState.Loaded)?.product?.let { product ->
                                    handler(ProductDetailAction.Manuals(product.slug, type))
                                }
                            },
                            { handler(ProductDetailAction.Troubleshooting) },
                            { handler(ProductDetailAction.RegisterProduct) },
                            Modifier.fillMaxWidth(),
                        )
                    }
                }
                // Fades out the bottom edge of the list
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .height(24.dp)
                        .fadeOutBackground(ThemeColors.colors.background, FadeDirection.BottomTop),
                )
            }
            // Named arguments let modifier come before onConnect without changing meaning.
            DisconnectedControls(
                connectionState = state.connectionState,
                onTemporarilyDisconnect = { handler(ProductDetailAction.TemporarilyDisconnect) },
                modifier = Modifier.padding(horizontal = 16.dp),
                onConnect = { handler(ProductDetailAction.Connect) },
            )
            // Links inside the support text are not opened here; each URL goes to the handler as
            // OpenBrowser.
            renderContactSupportText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                isCentered = false,
                onLinkClick = { url -> handler(ProductDetailAction.OpenBrowser(url)) },
            )
        }
    }
}

/**
 * Maps the connection state to a disconnect button, a connect button with countdown, or nothing,
 * and animates between them.
 */
@Composable
private fun DisconnectedControls(
    connectionState: ProductDetailState.ConnectionState,
    onTemporarilyDisconnect: () -> Unit,
    modifier: Modifier = Modifier,
    onConnect: () -> Unit,
) {
    // contentKey uses the state's class, so a transition runs only when the kind of state changes.
    // For example, two ConnectedAt values with different connectedAt share a key, and the button
    // updates in place without animating.
    AnimatedContent(
        modifier = modifier,
        targetState = connectionState,
        contentKey = { it::class },
    ) { targetConnectionState ->
        when (targetConnectionState) {
            is ProductDetailState.ConnectionState.Connected -> {
                // Show Disconnect button
                LargeOutlinedActionButton(
                    text = stringResource(R.string.swing_detail_disconnect),
                    onClick = onTemporarilyDisconnect,
                    modifier = Modifier.fillMaxWidth(),
                    colors = ActionButtonDefaults.outlinedButtonColors(
                        ThemeColors.colors.accent,
                        ThemeColors.colors.accent,
                    ),
                )
            }
            is ProductDetailState.ConnectionState.ConnectedAt -> {
                // Show Connect Countdown
                ConnectButton(
                    connectedAt = targetConnectionState.connectedAt,
                    onConnect = onConnect,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            // Disconnected is matched by equality, not with is, so it is a single object rather
            // than a class with fields.
            ProductDetailState.ConnectionState.Disconnected -> {
                // Show nothing with 0 height
            }
        }
    }
}

/**
 * connectedAt is a Long that is passed unchanged to rememberCountdownTimer.
 */
@Composable
private fun ConnectButton(
    connectedAt: Long,
    onConnect: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // remaining is read by delegation and formatted with formatMinutesSeconds into the caption
    // below.
    val remaining by rememberCountdownTimer(connectedAt)
    // The button and its caption are grouped in one column so that AnimatedContent treats them as
    // a single piece of content.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        // Show connect button
        LargeFilledActionButton(
            text = stringResource(R.string.swing_detail_connect),
            onClick = onConnect,
            modifier = Modifier.fillMaxWidth(),
        )
        // Show helper text
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            text = stringResource(
                R.string.swing_detail_reconnect_countdown,
                remaining.formatMinutesSeconds(),
            ),
            color = ThemeColors.colors.textSecondary,
            textAlign = TextAlign.Center,
            style = ThemeColors.typography.caption,
        )
    }
}
