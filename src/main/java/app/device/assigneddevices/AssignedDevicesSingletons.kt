/*
 * Holds composable lambdas in a single object. The three public ones each draw one Icon tinted
 * with the theme's onPrimary colour and with no content description. They differ only in the image
 * vector, which comes from calling a on c_2, t_2 or b_2 with an Icons receiver. The three private
 * ones render AssignedDevicesSection with fixed inputs and empty callbacks. One passes a device
 * list, one a Timeout reason, and one an Unknown reason with Bluetooth turned off.
 */
package app.device.assigneddevices

import B0.b_2
import D0.t_2
import E0.c_2
import androidx.compose.material.icons.Icons
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.defaults.ThemeColors
import family.NamedDeviceId
import identifiers.MacAddress
import kotlinx.collections.immutable.persistentListOf
import evrero.EvreRoIdentifier

object AssignedDevicesSingletons {
    /**
     * The tint is read from ThemeColors each time the lambda composes, and the null content
     * description leaves the icon without an accessibility label.
     */
    val lambda1: @Composable () -> Unit =
        @Composable {
            val tint = ThemeColors.colors.onPrimary
            Icon(
                imageVector = c_2.a(Icons.c_2),
                contentDescription = null,
                tint = tint,
            )
        }

    /**
     * This has the same tint and description as lambda1, and the vector here is built from
     * Icons.Default.
     */
    val lambda2: @Composable () -> Unit =
        @Composable {
            val tint = ThemeColors.colors.onPrimary
            Icon(
                imageVector = t_2.a(Icons.Default),
                contentDescription = null,
                tint = tint,
            )
        }

    /**
     * The vector here is built from Icons.AutoMirrored.Default, and the tint and description rules
     * match the other icon lambdas.
     */
    val lambda3: @Composable () -> Unit =
        @Composable {
            val tint = ThemeColors.colors.onPrimary
            Icon(
                imageVector = b_2.a(Icons.AutoMirrored.Default),
                contentDescription = null,
                tint = tint,
            )
        }

    /**
     * The four entries cover all four ConnectionState kinds and mix EvreRo and CalraZo entries.
     * The TemporarilyDisconnected entry carries 10000L as reconnectAtMillis. Every click callback
     * is an empty lambda, so taps in this section do nothing.
     */
    private val lambda4: @Composable () -> Unit =
        @Composable {
            AssignedDevicesSection(
                disconnectState =
                    DisconnectReason.Devices(
                        devices =
                            persistentListOf(
                                // 1. Bluetooth device - disconnected state
                                DeviceEntry.EvreRo(
                                    namedDeviceId = NamedDeviceId(""),
                                    identifier = EvreRoIdentifier(MacAddress("")),
                                    connectionState = ConnectionState.Disconnected,
                                ),
                                // 2. Bluetooth device - connected state
                                DeviceEntry.CalraZo(
                                    namedDeviceId = NamedDeviceId(""),
                                    identifier = "",
                                    connectionState = ConnectionState.Connected,
                                ),
                                // 3. Bluetooth device - connecting state
                                DeviceEntry.CalraZo(
                                    namedDeviceId = NamedDeviceId(""),
                                    identifier = "",
                                    connectionState = ConnectionState.Connecting,
                                ),
                                // 4.Bluetooth device - TemporarilyDisconnected state
                                DeviceEntry.EvreRo(
                                    namedDeviceId = NamedDeviceId(""),
                                    identifier = EvreRoIdentifier(MacAddress("")),
                                    connectionState = ConnectionState.TemporarilyDisconnected(10000L),
                                ),
                            ),
                    ),
                isBluetoothEnabled = true,
                onScanClicked = { },
                onEnableBluetoothClicked = { },
                onCalraZoClicked = { },
                onEvreRoClicked = { },
            )
        }

    /**
     * A Timeout reason with Bluetooth enabled passes no device list at all.
     */
    private val lambda5: @Composable () -> Unit =
        @Composable {
            AssignedDevicesSection(
                disconnectState = DisconnectReason.Timeout,
                isBluetoothEnabled = true,
                onScanClicked = { },
                onEnableBluetoothClicked = { },
                onCalraZoClicked = { },
                onEvreRoClicked = { },
            )
        }

    /**
     * This is the only one of the three sections built with isBluetoothEnabled false, paired here
     * with an Unknown reason.
     */
    private val lambda6: @Composable () -> Unit =
        @Composable {
            AssignedDevicesSection(
                disconnectState = DisconnectReason.Unknown,
                isBluetoothEnabled = false,
                onScanClicked = { },
                onEnableBluetoothClicked = { },
                onCalraZoClicked = { },
                onEvreRoClicked = { },
            )
        }
}
