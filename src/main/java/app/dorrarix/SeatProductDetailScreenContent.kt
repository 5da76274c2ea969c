/*
 * Builds a product detail screen inside a branded scaffold: a back button, an overflow menu with a
 * remove entry, a scrolling list of product, profile, assigned-device and help sections, and a
 * contact-support line fixed below the list. Every user interaction becomes a ProductFlowAction
 * sent through the single onAction callback, so the caller owns all navigation and reloading.
 * Section content comes from SeatProductDetailState. The two Boolean parameters only decide
 * whether the device section has permission and whether the help section is enabled. The only
 * state held locally is whether the toolbar menu is open.
 */
package app.dorrarix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.device.assigneddevices.AssignedDevicesSection
import app.extensions.plus
import app.productdetail.helpsection.ProductDetailHelpSection
import Hc.ProductDetailProductSection
import app.productdetail.section.ProductDetailProductSectionState
import app.toolbar.NavigationBackButtonIcon
import app.toolbar.actions.ToolbarMenu
import app.toolbar.actions.ToolbarMenuItem
import app.defaults.ThemeColors
import app.ui.effect.FadeDirection
import app.ui.effect.fadeOutBackground
import app.ui.support.renderContactSupportText
import evvaro.ChildrenProfileState
import evvaro.EvvaRoSection
import com.pelrano.selterix.R
import ui.common.singletons.ScaffoldWithBrandedToolbar

/**
 * Keeps no data of its own apart from the menu flag. Several callbacks read state when they are
 * invoked, so they act on whatever state the latest recomposition passed in.
 */
@Composable
fun SeatProductDetailScreenContent(
    state: SeatProductDetailState,
    showAssignedDevices: Boolean,
    showHelpSection: Boolean,
    modifier: Modifier = Modifier,
    onAction: (ProductFlowAction) -> Unit
) {
    // rememberSaveable keeps this flag across configuration changes, so an open menu stays open
    // after, for example, a rotation.
    var showRemoveConfirmation by rememberSaveable { mutableStateOf(false) }
    // The back icon sends Exit. The menu's expanded state follows the flag: tapping the icon sets
    // it to true, and dismissing sets it to false.
    ScaffoldWithBrandedToolbar(
        title = stringResource(R.string.product_detail_title),
        modifier = modifier,
        navigationIcon = { NavigationBackButtonIcon { onAction(ProductFlowAction.Exit) } },
        actions = {
            ToolbarMenu(
                expanded = showRemoveConfirmation,
                onIconClick = { showRemoveConfirmation = true },
                onDismiss = { showRemoveConfirmation = false }
            ) {
                // Choosing remove only asks the caller to show a confirmation through
                // ShowRemoveProductConfirmation. It then closes the menu, so nothing is removed
                // here.
                ToolbarMenuItem(
                    name = stringResource(R.string.product_detail_remove),
                    icon = Icons.Default.Delete,
                    onMenuItemClick = {
                        onAction(ProductFlowAction.ShowRemoveProductConfirmation)
                        showRemoveConfirmation = false
                    }
                )
            }
        }
    ) { contentPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(contentPadding.paddingWithoutWave),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // weight(1f) gives this Box the height left after the support text below is measured,
            // so the list scrolls inside that space and the support text stays on screen. The Box
            // also lets the fade Spacer sit on top of the list.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.TopStart
            ) {
                // The Column applies only paddingWithoutWave, so the wave part of the scaffold
                // padding is added here as list content padding together with 16dp on every side.
                // For example, a wave top inset of 20dp puts the first item 36dp below the list's
                // top edge while still letting items scroll through that area.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.spacedBy(40.dp),
                    contentPadding = contentPadding.wavePadding + PaddingValues(16.dp)
                ) {

                    // Each section is one item, and items are spaced 40dp apart.
                    item {
                        // Retry asks the caller to reload the product detail. The section draws
                        // loading, loaded or error itself from its state.
                        ProductDetailProductSection(
                            state = state.productDetailProductSectionState,
                            onRetry = {
                                onAction(ProductFlowAction.ReloadProductDetail)
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                        )
                    }

                    item {
                        // Assigning a child always sends the dorraRixId with null as the second
                        // argument. Opening forwards the value supplied by the section unchanged.
                        EvvaRoSection(
                            state = state.childrenProfile,
                            onChildAssign = {
                                onAction(
                                    ProductFlowAction.ChildAssign(
                                        state.dorraRixId,
                                        null
                                    )
                                )
                            },
                            onRetry = {
                                onAction(ProductFlowAction.ReloadEvvaRo)
                            },
                            onOpenEvvaRo = {
                                onAction(
                                    ProductFlowAction.OpenEvvaRo(
                                        it
                                    )
                                )
                            },
                            onEditEvvaRo = {
                                onAction(ProductFlowAction.EditEvvaRo)
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                        )

                    }

                    item {
                        // hasPermission comes straight from showAssignedDevices. The section
                        // decides what to show when permission is missing.
                        AssignedDevicesSection(
                            assignedDevicesState = state.assignedDevicesState,
                            hasPermission = showAssignedDevices,
                            addNewProduct = {
                                val childrenProfile =
                                    state.childrenProfile as? ChildrenProfileState.Loaded
                                val productSection = state.productDetailProductSectionState as?
                                        ProductDetailProductSectionState.Loaded
                                if (productSection != null) {
                                    // The child profile is optional. If profiles are not Loaded,
                                    // or any link in profile.originalProfile.id is null, the id is
                                    // null. For example, a loaded product with profiles still
                                    // loading sends AddNewProduct(dorraRixId, product, null).
                                    val childProfileId = childrenProfile?.profile?.originalProfile?.id
                                    // This is reached only when the product section is Loaded.
                                    // Before that, the add-product click does nothing.
                                    onAction(
                                        ProductFlowAction.AddNewProduct(
                                            state.dorraRixId,
                                            productSection.product,
                                            childProfileId
                                        )
                                    )
                                }
                            },
                            onRetry = {
                                onAction(ProductFlowAction.ReloadConnectedDevices)
                            },
                            onCalraZoDetailClick = {
                                onAction(ProductFlowAction.OpenCalraZoDetail(it.namedDeviceId))
                            },
                            onEvreRoControlsClick = {
                                onAction(
                                    ProductFlowAction.OpenEvreRoControls(
                                        it.identifier,
                                        it.namedDeviceId
                                    )
                                )
                            },
                            modifier = Modifier.fillMaxWidth()
                        )
                    }


                    // Detail clicks pass only the device's namedDeviceId. Controls clicks pass
                    // both its identifier and its namedDeviceId.
                    item {
                        // The manuals action fires only when the product section is Loaded and the
                        // product has a non-null slug. It pairs that slug with the argument the
                        // help section passes. In any other case the tap is ignored.
                        ProductDetailHelpSection(
                            values = state.helpSectionValues,
                            enabled = showHelpSection,
                            onManuals = {
                                (state.productDetailProductSectionState as?
                                        ProductDetailProductSectionState.Loaded)
                                    ?.product?.slug?.let { slug ->
                                        onAction(
                                            ProductFlowAction.Manuals(
                                                slug,
                                                it
                                            )
                                        )
                                    }
                            },
                            onTroubleshooting = {
                                onAction(ProductFlowAction.Troubleshooting)
                            },
                            onRegisterProductClick = {
                                onAction(ProductFlowAction.RegisterProduct)
                            },
                            modifier = Modifier
                                .fillMaxWidth()
                        )
                    }
                }
                // This is declared after the LazyColumn, so it draws over the bottom 24dp of the
                // list. It fades the list into the theme background colour in the BottomTop
                // direction.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .align(Alignment.BottomCenter)
                        .height(24.dp)
                        .fadeOutBackground(
                            color = ThemeColors.colors.background,
                            direction = FadeDirection.BottomTop,
                        )
                )
            }

            // This sits outside the weighted Box, so it keeps its own height below the list
            // whatever the list's length. Link taps hand the URL to the caller as OpenBrowser.
            renderContactSupportText(
                modifier = Modifier
                    .fillMaxWidth().padding(
                        top = 16.dp
                    ),
                isCentered = false,
                onLinkClick = { url ->
                    onAction(ProductFlowAction.OpenBrowser(url))
                }
            )
        }
    }

}
