/*
 * Shows the devices assigned to the user, under a header whose plus button calls addNewProduct.
 * The body depends on assignedDevicesState: a loading placeholder, an error card whose action
 * calls onRetry, an empty-state card with its own add button, or a column of device cards. Each
 * card takes its subtitle and colors from the device's ConnectionState. A temporarily disconnected
 * device's subtitle shows a countdown timer ending at reconnectAtMillis. Clicks on CalraZo cards
 * are gated by hasPermission and fall back to a short toast, while clicks on EvreRo cards go
 * straight to their callback.
 */
package app.device.assigneddevices

import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedIconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import app.extension.formatMinutesSeconds
import app.ui.card.InfoCardDefaults
import app.ui.card2.DetailImage
import app.ui.card2.ProductDetailCard
import app.ui.card2.ProductDetailCardColors
import app.ui.card2.ProductDetailCardDefaults
import app.ui.card2.UnableToLoadErrorCard
import app.ui.component2.HeaderWithActionView
import app.ui.icons.CalraZo
import app.ui.icons.EvreRo
import app.ui.iconsets.AntennaGain
import app.ui.placeholder.renderLoadingPlaceholder
import banner.InfoCardWithContent
import banner.primaryActionButton
import com.pelrano.selterix.R
import countdown.rememberCountdownTimer
import kotlinx.collections.immutable.ImmutableList

/**
 * Menampilkan section perangkat terpasang dan status pemuatan.
 *
 * @param assignedDevicesState State daftar perangkat atau status loading/error.
 * @param hasPermission State izin pengguna untuk membuka detail perangkat.
 * @param addNewProduct Aksi tambah perangkat baru.
 * @param onRetry Aksi retry saat terjadi error.
 * @param onCalraZoDetailClick Aksi klik kartu perangkat CalraZo.
 * @param onEvreRoControlsClick Aksi klik kartu perangkat EvreRo.
 * @param modifier Modifier untuk Composable.
 */
@Composable
fun AssignedDevicesSection(
    assignedDevicesState: AssignedDevicesState,
    hasPermission: Boolean,
    addNewProduct: () -> Unit,
    onRetry: () -> Unit,
    onCalraZoDetailClick: (DeviceEntry.CalraZo) -> Unit,
    onEvreRoControlsClick: (DeviceEntry.EvreRo) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The header and the state-dependent body are stacked with 16dp between them, whichever state
    // branch is rendered below.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The header is drawn in every state, so adding a device stays reachable during loading
        // and after an error, not only from the empty-state card.
        HeaderWithActionView(
            text =
                stringResource(
                    id = R.string.product_detail_assigned_devices,
                ),
            actionContent = {
                OutlinedIconButton(
                    onClick = addNewProduct,
                    border =
                        BorderStroke(
                            width = 0.5.dp,
                            color = ThemeColors.colors.outline,
                        ),
                ) {
                    // Renders a small plus icon to indicate add action.
                    Icon(
                        imageVector = Icons.Filled.Add,
                        contentDescription =
                            stringResource(
                                id = R.string.add_device,
                            ),
                        modifier = Modifier.size(12.dp),
                    )
                }
            },
        )

        // Binding the state to a local val lets Kotlin smart-cast it to Loaded inside that branch,
        // so state.devices can be read without a cast.
        when (val state = assignedDevicesState) {
            is AssignedDevicesState.Loaded -> {
                // An empty list gets a dedicated card with a title, a description and an add
                // button, instead of an empty column with nothing under the header.
                if (state.devices.isEmpty()) {
                    InfoCardWithContent(
                        title =
                            stringResource(
                                id = R.string.no_device_found_title_new,
                            ),
                        modifier = Modifier.fillMaxHeight(),
                        description =
                            stringResource(
                                id = R.string.no_device_found_description,
                            ),
                        content = { colors ->
                            primaryActionButton(
                                colors,
                                stringResource(R.string.add_device),
                                addNewProduct,
                            )
                        },
                    )
                } else {
                    // The context is read here, during composition, because the click lambda runs
                    // later outside composition, where CompositionLocals cannot be read. The
                    // lambda captures it for the toast.
                    val context = LocalContext.current
                    AssignedProductsLayout(
                        devices = state.devices,
                        onEvreRoClick = onEvreRoControlsClick,
                        onCalraZoClick = { device ->
                            if (hasPermission) {
                                // hasPermission is the value captured at the last recomposition.
                                // The check therefore happens on each click, not when the card is
                                // built, and a change in permission takes effect once the section
                                // recomposes.
                                onCalraZoDetailClick(device)
                            } else {
                                // This uses the Toast overload that takes a string resource id, so
                                // the message is resolved from the context rather than through
                                // stringResource.
                                Toast.makeText(
                                    context,
                                    R.string.device_detail_missing_permission_to_open_detail_android,
                                    Toast.LENGTH_SHORT,
                                ).show()
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }

            // Idle and Loading share one placeholder, so the user cannot tell whether loading has
            // started or not.
            AssignedDevicesState.Idle, AssignedDevicesState.Loading -> {
                renderLoadingPlaceholder(
                    label =
                        stringResource(
                            id = R.string.please_wait_loading_message,
                        ),
                    modifier = Modifier.fillMaxWidth(),
                )
            }

            // Error carries no details, so every failure shows the same network error wording,
            // whatever its actual cause.
            AssignedDevicesState.Error -> {
                val title =
                    stringResource(
                        id = R.string.network_connection_error_title,
                    )
                val message =
                    stringResource(
                        id = R.string.network_error,
                    )
                val buttonText =
                    stringResource(
                        id = R.string.try_again,
                    )
                // The card's action calls onRetry directly. Whatever state follows the retry, such
                // as Loading, comes back in through assignedDevicesState and replaces this card on
                // recomposition.
                UnableToLoadErrorCard(
                    description = message,
                    modifier = Modifier.fillMaxWidth(),
                    title = title,
                    actionText = buttonText,
                    colors = InfoCardDefaults.errorCardColors(),
                    textStyles = InfoCardDefaults.infoCardTextStyles(),
                    onActionClick = onRetry,
                )
            }
        }
    }
}

/**
 * Menyusun daftar kartu perangkat yang sudah terpasang.
 *
 * @param devices Daftar perangkat yang akan ditampilkan.
 * @param onEvreRoClick Aksi klik kartu EvreRo.
 * @param onCalraZoClick Aksi klik kartu CalraZo.
 * @param modifier Modifier untuk Composable.
 */
@Composable
private fun AssignedProductsLayout(
    devices: ImmutableList<DeviceEntry>,
    onEvreRoClick: (DeviceEntry.EvreRo) -> Unit,
    onCalraZoClick: (DeviceEntry.CalraZo) -> Unit,
    modifier: Modifier = Modifier,
) {
    // This column receives the caller's fillMaxWidth modifier and keeps the same 16dp spacing as
    // the outer section, so the gaps between cards match the gap below the header.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // One card per entry, in list order. Only CalraZo and EvreRo entries produce a
        // card, each with its own click callback that receives the entry.
        devices.forEach {
            // In each branch, it is smart-cast to the matching subtype, so the typed callback
            // receives the entry itself. The wrapping lambda then adapts the callback to the
            // card's no-argument onClick.
            when (it) {
                is DeviceEntry.CalraZo ->
                    CalraZoDeviceDetailCard(
                        device = it,
                        onClick = { onCalraZoClick(it) },
                        modifier = Modifier.Companion.fillMaxWidth(),
                    )

                is DeviceEntry.EvreRo ->
                    EvreRoDeviceDetailCard(
                        device = it,
                        onClick = { onEvreRoClick(it) },
                        modifier = Modifier.Companion.fillMaxWidth(),
                    )
            }
        }
    }
}

/**
 * Menampilkan kartu detail perangkat CalraZo.
 *
 * @param device Data perangkat CalraZo.
 * @param onClick Aksi klik kartu.
 * @param modifier Modifier untuk Composable.
 */
@Composable
private fun CalraZoDeviceDetailCard(
    device: DeviceEntry.CalraZo,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = ProductDetailCard(
    name =
        stringResource(
            id = R.string.device_generic_name,
        ),
    productDetailImage =
        DetailImage
            .IconVector(
                icon = AntennaGain.CalraZo,
            ),
    modifier = modifier,
    subtitle = getConnectionStatusText(device.connectionState),
    colors = getProductDetailCardColorsByConnectionState(device.connectionState),
    content = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = ThemeColors.colors.onPrimary,
        )
    },
    onClick = onClick,
)

/**
 * Menampilkan kartu detail perangkat EvreRo.
 *
 * @param device Data perangkat EvreRo.
 * @param onClick Aksi klik kartu.
 * @param modifier Modifier untuk Composable.
 */
@Composable
private fun EvreRoDeviceDetailCard(
    device: DeviceEntry.EvreRo,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) = ProductDetailCard(
    name =
        stringResource(
            id = R.string.soothing_handle,
        ),
    productDetailImage =
        DetailImage
            .IconVector(
                icon = AntennaGain.EvreRo,
            ),
    modifier = modifier,
    subtitle = getConnectionStatusText(device.connectionState),
    colors = getProductDetailCardColorsByConnectionState(device.connectionState),
    content = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
            contentDescription = null,
            tint = ThemeColors.colors.onPrimary,
        )
    },
    onClick = onClick,
)

/**
 * This must be composable because stringResource and rememberCountdownTimer only work during
 * composition. The timer is remembered only inside the TemporarilyDisconnected branch, so it is
 * created when a device enters that state and dropped when it leaves.
 */
@Composable
private fun getConnectionStatusText(state: ConnectionState): String =
    when (state) {
        // The three stateless connection cases map straight to fixed strings, with no timer or
        // format arguments.
        ConnectionState.Connected -> stringResource(id = R.string.connected)
        ConnectionState.Connecting -> stringResource(id = R.string.connecting)
        ConnectionState.Disconnected -> stringResource(id = R.string.disconnected)
        is ConnectionState.TemporarilyDisconnected -> {
            // rememberCountdownTimer receives state.reconnectAtMillis as its end time, and the
            // subtitle below reads its value.
            val disconnectedAt =
                rememberCountdownTimer(
                    endMillis = state.reconnectAtMillis,
                )
            // The timer's value is formatted by formatMinutesSeconds and passed as the format
            // argument of the disconnected-at string, so the subtitle shows the countdown in
            // minutes and seconds.
            stringResource(
                id = R.string.chest_clip_disconnected_at,
                disconnectedAt.value.formatMinutesSeconds(),
            )
        }
    }

/**
 * Colors follow the same connection state as the subtitle, so each card's text and palette are
 * always chosen from the same value.
 */
@Composable
private fun getProductDetailCardColorsByConnectionState(state: ConnectionState): ProductDetailCardColors =
    when (state) {
        ConnectionState.Connected ->
            ProductDetailCardDefaults.DeviceStateColors
                .connectedColors()
        // Connecting and Disconnected share the offline palette, so for these two states only the
        // subtitle text tells them apart.
        ConnectionState.Connecting ->
            ProductDetailCardDefaults.DeviceStateColors
                .offlineColors()
        // TemporarilyDisconnected gets its own palette, which sets it apart from a full disconnect
        // even though neither state is connected.
        ConnectionState.Disconnected ->
            ProductDetailCardDefaults.DeviceStateColors
                .offlineColors()
        is ConnectionState.TemporarilyDisconnected -> ProductDetailCardDefaults.DeviceStateColors.temporaryDisconnectedColors()
    }
