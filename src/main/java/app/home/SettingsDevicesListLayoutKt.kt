/*
 * Shows the settings list of a user's products, driven by the ui state of a HomeViewModel.
 * SettingsDevicesListLayout collects that state and passes its productsListState to
 * SettingsDevicesListLayoutContent. That composable draws a header with an add button and
 * cross-fades between loading, error and loaded views. A non-empty loaded list goes to
 * SettingsDevicesListContent, which draws one card per item. Dongle taps only go through while the
 * service is connected; otherwise a toast is shown. A retry calls the view model's refresh.
 */
package app.home

import android.widget.Toast
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.defaults.ThemeColors
import app.soothing.mode.ProductClass
import app.ui.card2.CarSeatModelCard
import app.ui.card2.DetailImage
import app.ui.card2.ProductDetailCard
import app.ui.card2.ProductDetailCardDefaults
import app.ui.card2.UnableToLoadErrorCard
import app.ui.component2.HeaderWithActionView
import app.ui.icons.ObdDongle
import app.ui.iconsets.AntennaGain
import app.ui.placeholder.renderLoadingPlaceholder
import banner.InfoCardWithContent
import com.pelrano.selterix.R
import family.DorraRixId
import org.koin.androidx.compose.koinViewModel
import kotlinx.collections.immutable.ImmutableList

/**
 * Stateless list renderer: it draws whatever items it is given and sends taps back through the two
 * callbacks, holding no state of its own.
 */
@Composable
fun SettingsDevicesListContent(
    products: ImmutableList<SettingsDeviceItem>,
    modifier: Modifier = Modifier,
    onDorraRixClick: (DorraRixId, ProductClass) -> Unit,
    onSS2DongleClick: (String) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Cards appear in list order, with 16 dp between them; each item becomes a family card or
        // a dongle card depending on its subtype.
        products.forEach { product ->
            when (product) {
                is SettingsDeviceItem.FamilyItem -> {
                    // The title and image come from the item, and a tap reports the item's id
                    // together with its productClass.
                    CarSeatModelCard(
                        title = product.name,
                        productDetailImage = DetailImage.DetailImageModel(product.imageUri),
                        modifier = Modifier,
                        content = {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                                contentDescription = null,
                                modifier = modifier,
                                tint = ThemeColors.colors.iconTint
                            )
                        },
                        onClick = { onDorraRixClick(product.id, product.productClass) }
                    )
                }
                is SettingsDeviceItem.DongleItem -> {
                    // The when is used as a value, so Kotlin requires these three branches to
                    // cover every connection state; a new state would not compile until it is
                    // mapped here.
                    val stateText = when (product.state) {
                        SettingsDeviceItem.DongleItem.ConnectionState.Connected -> stringResource(R.string.connected)
                        SettingsDeviceItem.DongleItem.ConnectionState.Disconnected -> stringResource(R.string.disconnected)
                        SettingsDeviceItem.DongleItem.ConnectionState.Connecting -> stringResource(R.string.connecting)
                    }
                    // The card title is a fixed resource string, so every dongle row shows the
                    // same name; rows differ only by subtitle, colours and the identifier used on
                    // tap.
                    val deviceName = stringResource(R.string.settings_products_obd_dongle)
                    ProductDetailCard(
                        name = deviceName,
                        productDetailImage = DetailImage.IconVector(AntennaGain.ObdDongle),
                        subtitle = stateText,
                        colors = when (product.state) {
                            // Only Connected gets the connected palette; Disconnected and
                            // Connecting both fall to the offline colours.
                            SettingsDeviceItem.DongleItem.ConnectionState.Connected -> ProductDetailCardDefaults.DeviceStateColors.connectedColors()
                            else -> ProductDetailCardDefaults.DeviceStateColors.offlineColors()
                        },
                        content = {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                                contentDescription = null,
                                modifier = modifier,
                                tint = ThemeColors.colors.iconTint
                            )
                        },
                        onClick = { onSS2DongleClick(product.identifier) }
                    )
                }
            }
        }
    }
}

/**
 * Stateful entry point: the view model comes from Koin unless a caller supplies one, and
 * navigation is left to the caller's callbacks.
 */
@Composable
fun SettingsDevicesListLayout(
    modifier: Modifier = Modifier,
    viewModel: HomeViewModel = koinViewModel(),
    addNewProduct: () -> Unit,
    onDorraRixClick: (DorraRixId, ProductClass) -> Unit,
    onSS2DongleClick: (String) -> Unit
) {
    // collectAsStateWithLifecycle stops collecting while the lifecycle is below STARTED, so
    // updates that arrive in the background are skipped and the latest value is picked up on
    // return.
    val uiState = viewModel.getUiState().collectAsStateWithLifecycle()
    val context = LocalContext.current

    // Reading value here during composition makes this layout recompose whenever the view model
    // emits a new state.
    val state = uiState.value

    // The dongle callback reads uiState.value when tapped rather than using the captured state, so
    // the connection check sees the newest value.
    SettingsDevicesListLayoutContent(
        productsState = state.productsListState,
        modifier = modifier.fillMaxWidth(),
        addNewProduct = addNewProduct,
        onDorraRixClick = { id, productClass ->
                onDorraRixClick(id, productClass)
        },
        onSS2DongleClick = { identifier ->
            if (!uiState.value.isServiceConnected) {
                // Without a connected service the tap only shows a short toast and never calls the
                // caller's navigation callback.
                Toast.makeText(
                    context,
                    R.string.device_detail_missing_permission_to_open_detail_android,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Only reached when isServiceConnected is true at the moment of the tap.
                onSS2DongleClick(identifier)
            }
        },
        onRetry = {
            viewModel.refresh()
        }
    )
}

/**
 * Takes the products state as a plain parameter, so each of its branches can be rendered without a
 * view model.
 */
@Composable
fun SettingsDevicesListLayoutContent(
    productsState: SettingDevicesListState.ProductsListState,
    modifier: Modifier = Modifier,
    addNewProduct: () -> Unit,
    onDorraRixClick: (DorraRixId, ProductClass) -> Unit,
    onSS2DongleClick: (String) -> Unit,
    onRetry: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The header's add button sits outside the animated area, so it stays usable while
        // loading, on error and when the list is empty.
        HeaderWithActionView(
            text = stringResource(R.string.settings_products),
            actionContent = {
                OutlinedIconButton(
                    onClick = addNewProduct,
                    border = BorderStroke(color = ThemeColors.colors.outline, width = 0.5.dp),
                    content = {
                        Icon(
                            imageVector = Icons.Filled.Add, contentDescription = null
                        )
                    },
                )
            })
        // The content cross-fades whenever productsState changes by equality. The branches read
        // the lambda's state rather than productsState, so the outgoing view keeps showing its own
        // data while it fades out.
        AnimatedContent(productsState, transitionSpec = {
            fadeIn() togetherWith fadeOut()
        }, label = "SettingsDevicesListContent") { state ->
            when (state) {
                is SettingDevicesListState.ProductsListState.Loading -> {
                    // Full-width placeholder shown while the list is being fetched.
                    renderLoadingPlaceholder(
                        label = stringResource(R.string.please_wait_loading_message), modifier = Modifier.fillMaxWidth()
                    )
                }
                is SettingDevicesListState.ProductsListState.Error -> {
                    // The try-again action calls onRetry, which the stateful layout wires to
                    // viewModel.refresh().
                    UnableToLoadErrorCard(
                        title = stringResource(R.string.network_connection_error_title),
                        description = stringResource(R.string.network_error),
                        actionText = stringResource(R.string.try_again),
                        onActionClick = onRetry,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
                is SettingDevicesListState.ProductsListState.Loaded -> {
                    // An empty loaded list shows an info card instead of an empty column.
                    if (state.products.isEmpty()) {
                        InfoCardWithContent(
                            title = stringResource(R.string.no_device_found_title_new),
                            modifier = Modifier.fillMaxWidth()
                        )
                    } else {
                        // No modifier is passed, so the inner list uses the default Modifier, and
                        // its own spacing sits inside this column's spacing.
                        SettingsDevicesListContent(
                            products = state.products,
                            onDorraRixClick = onDorraRixClick,
                            onSS2DongleClick = onSS2DongleClick
                        )
                    }
                }
            }

        }
    }
}
