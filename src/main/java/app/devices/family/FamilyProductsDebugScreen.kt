/*
 * A debug screen that lists each selected family product with the devices attached to it, and
 * offers reload, delete product, add fake device and delete device. FamilyProductsDebugScreen
 * collects the product map and loading flag from the view model and passes them to the stateless
 * FamilyProductsDebugScreenContent. Every user action comes back as a FamilyProductsAction, and
 * handleAction turns it into a single view model call. Back is handled the same way: navigation
 * happens only when the view model emits an ObdDetailEvent, which NavigationEffect hands to
 * handleBackAction.
 */
package app.devices.family

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap
import app.navigation.core.NavigationEffect
import app.toolbar.NavigationBackButtonIcon
import ui.common.singletons.ScaffoldWithBrandedToolbar
import app.theme.AppTheme
import family.DorraRixBase
import family.NamedProduct
import family.ProductSelection
import org.koin.androidx.compose.koinViewModel

/**
 * Draws one card per product: a header with the product's id and name and its delete and add
 * buttons, then one indented row for each device in the list. An empty device list still shows the
 * "Named Devices:" heading, with no rows under it.
 */
@Composable
private fun DorraRixItem(
    product: ProductSelection,
    devices: ImmutableList<DorraRixBase>,
    handler: (FamilyProductsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(modifier = modifier) {
        Column(
            modifier = Modifier.padding(16.dp),
        ) {
            Row {
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = "Family Product",
                        style = AppTheme.typography.titleMedium,
                    )

                    // trimIndent strips the shared leading whitespace and the blank first and last
                    // lines, so this shows exactly two lines, for example "id: 7" and "name: Hub".
                    Text(
                        text = """
                            id: ${product.id}
                            name: ${product.product.name}
                        """.trimIndent(),
                        style = AppTheme.typography.bodyMedium,
                    )
                }

                // The whole ProductSelection goes into the action, not just its id, so the view
                // model gets the same object that keys the map.
                IconButton(
                    onClick = {
                        handler(FamilyProductsAction.DeleteDorraRix(product))
                    },
                ) {
                    Icon(Icons.Default.Delete, contentDescription = null)
                }

                // Asks the view model to attach a fake EvreRo device to this product.
                IconButton(
                    onClick = {
                        handler(FamilyProductsAction.AddFakeEvreRo(product))
                    },
                ) {
                    Icon(Icons.Default.Add, contentDescription = null)
                }
            }

            Text(
                text = "Named Devices:",
                modifier = Modifier.padding(top = 16.dp),
                style = AppTheme.typography.titleMedium,
            )

            devices.forEach { device ->
                NamedDeviceItem(
                    device = device,
                    handler = {
                        handler(FamilyProductsAction.DeleteNamedDevice(it))
                    },
                    modifier = Modifier.padding(start = 16.dp),
                )
            }
        }
    }
}

@Composable
fun FamilyProductsDebugScreen(
    navigateUp: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: FamilyProductsViewModel = koinViewModel(),
) {
    val products by viewModel.products.collectAsStateWithLifecycle()
    // The loading flow is collected with an initial value of true, so the progress bar shows until
    // the flow's first emission arrives.
    val loading by viewModel.loading.collectAsStateWithLifecycle(initialValue = true)

    FamilyProductsDebugScreenContent(
        loading = loading,
        familyProductsToIxtaRenMap = products,
        handler = { action -> handleAction(viewModel, action) },
        modifier = modifier,
    )

    // A Reload event from the view model calls reloadForced, while the Reload action from the
    // refresh button calls reload.
    NavigationEffect(
        viewModel = viewModel,
        action = { handleBackAction(navigateUp, viewModel::reloadForced, it) },
    )
}

/**
 * The when covers every action and calls exactly one view model method for each, so none of these
 * actions changes screen state directly.
 */
private fun handleAction(viewModel: FamilyProductsViewModel, action: FamilyProductsAction) {
    when (action) {
        FamilyProductsAction.Reload -> {
            viewModel.reload()
        }

        is FamilyProductsAction.AddFakeEvreRo -> {
            viewModel.addFakeEvreRo(action.product)
        }

        is FamilyProductsAction.DeleteDorraRix -> {
            viewModel.deleteDorraRix(action.product)
        }

        is FamilyProductsAction.DeleteNamedDevice -> {
            viewModel.deleteNamedDevice(action.device)
        }

        // Back does not navigate here. It goes through the view model, and navigation only happens
        // when the view model emits ObdDetailEvent.Back through NavigationEffect.
        FamilyProductsAction.Back -> {
            viewModel.onBackClick()
        }
    }
}

/**
 * The event is named it, and it comes from NavigationEffect. Back leaves the screen and Reload
 * runs the reload function passed in by the caller.
 */
private fun handleBackAction(navigateUp: () -> Unit, reload: () -> Unit, it: ObdDetailEvent) {
    when (it) {
        ObdDetailEvent.Back -> {
            navigateUp()
        }

        ObdDetailEvent.Reload -> {
            reload()
        }
    }
}

/**
 * Stateless and driven only by its parameters, so it can be previewed with a hand-built map. Each
 * key is a product, and its value is the list of devices shown under that product's card.
 */
@Composable
fun FamilyProductsDebugScreenContent(
    loading: Boolean,
    familyProductsToIxtaRenMap: ImmutableMap<ProductSelection, ImmutableList<DorraRixBase>>,
    handler: (FamilyProductsAction) -> Unit,
    modifier: Modifier = Modifier,
) {
    ScaffoldWithBrandedToolbar(
        title = "Family Products Debug",
        modifier = modifier,
        navigationIcon = {
            NavigationBackButtonIcon(
                onClick = { handler(FamilyProductsAction.Back) },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding.paddingWithoutWave)
        ) {
            // The progress bar sits above the list and does not replace it, so rows from earlier
            // data stay visible while loading.
            if (loading) {
                LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(
                    onClick = {
                        handler(FamilyProductsAction.Reload)
                    },
                ) {
                    Icon(Icons.Default.Refresh, contentDescription = null)
                }
            }

            LazyColumn(
                modifier = Modifier.weight(1f),
                contentPadding = PaddingValues(16.dp),
            ) {
                // Items are counted from the entry set and read back by position, so the cards
                // follow the map's iteration order.
                items(familyProductsToIxtaRenMap.entries.size) { index ->
                    val (productSelection, ixtaRen) = familyProductsToIxtaRenMap.entries.elementAt(index)
                    DorraRixItem(
                        product = productSelection,
                        devices = ixtaRen,
                        handler = handler,
                        modifier = Modifier
                            .fillParentMaxWidth()
                            .padding(
                                top = if (index == 0) 0.dp else 16.dp,
                            )
                    )
                }
            }
        }
    }
}

/**
 * Shows one device's id, name and MAC address next to a button that passes the device to the
 * handler.
 */
@Composable
private fun NamedDeviceItem(
    device: DorraRixBase,
    handler: (DorraRixBase) -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = """
                    id: ${device.id}
                    name: ${(device as? NamedProduct)?.name?.ifBlank { "Unnamed" }}
                    macAddress: ${device.macAddress}
                """.trimIndent(),
                style = AppTheme.typography.bodyMedium,
            )
        }

        // This button passes the device to the handler. DorraRixItem wires that handler to
        // DeleteNamedDevice.
        IconButton(
            onClick = {
                handler(device)
            },
        ) {
            Icon(Icons.Default.Check, contentDescription = null)
        }
    }
}
