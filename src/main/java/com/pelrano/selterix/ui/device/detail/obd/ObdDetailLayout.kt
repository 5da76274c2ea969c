/*
 * Compose layout for the OBD dongle detail screen: a branded scaffold whose toolbar and body come
 * from lambda holder classes, plus the sections that body draws. The sections do not change state
 * themselves. They report clicks and typing up through callbacks or ObdDetailEvent values, and
 * they show what the ObdDetailState and models passed in hold. The car fields, the firmware button
 * and the car-type field each gate their action on a flag: the input state, a known firmware, or
 * editEnabled.
 */
package com.pelrano.selterix.ui.device.detail.obd

import actionbutton.ActionButtonDefaults
import actionbutton.LargeFilledActionButton
import actionbutton.LargeOutlinedActionButton
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.defaults.ThemeColors
import app.heightpicker.InputFieldState
import app.heightpicker.ReadOnlyOutlinedTextFieldWithAction
import app.heightpicker.TextInputField
import app.ui.support.renderContactSupportText
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.db.CarType
import com.pelrano.selterix.data.model.response.CarModel
import countdown.rememberCountdownTimer
import ui.common.singletons.ScaffoldWithBrandedToolbar

/** The OBD detail screen: toolbar with back and save, and the detail list below it. */
@Composable
fun obdDetailLayout(state: ObdDetailState, modifier: Modifier, onEvent: (ObdDetailEvent) -> Unit) {
    // All three slots are filled by small holder classes that each take onEvent, so toolbar clicks
    // and body events all leave the screen through the same callback. The scaffold's padding is
    // handed on to the body.
    ScaffoldWithBrandedToolbar(
        title = stringResource(R.string.settings_products_obd_dongle),
        modifier = modifier,
        navigationIcon = { NavigationIconLambda(onEvent).content() },
        actions = { SaveButtonLambda(onEvent).content(this) },
        content = { padding -> DetailLayoutContentLambda(state, onEvent).content(padding) },
    )
}

/**
 * Connected: a button that disconnects for a while (onRetry). Temporarily disconnected: a button
 * that reconnects now (onDisconnect) and the time left. Then remove (onOk) and the support text.
 */
@Composable
internal fun showObdActions(
    connection: ObdDetailState.ConnectionState,
    onRetry: () -> Unit,
    onDisconnect: () -> Unit,
    onOk: () -> Unit,
    onDetailEvents: (String) -> Unit,
) {
    // Children are spaced 16 dp apart, so the countdown text sits 16 dp under its button.
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // Only Connected and TemporarilyDisconnected add a button; any other connection state
        // shows just the remove button and the support text.
        when (connection) {
            is ObdDetailState.ConnectionState.Connected -> LargeFilledActionButton(
                text = stringResource(R.string.obd_detail_temporarily_disconnect),
                onClick = onRetry,
                modifier = Modifier.fillMaxWidth(),
            )

            is ObdDetailState.ConnectionState.TemporarilyDisconnected -> {
                // Read through a State delegate, so each new value the timer publishes recomposes
                // the countdown text below.
                val remainingMillis by rememberCountdownTimer(connection.until)
                // Whole seconds, truncated: 125 900 ms gives 125 s, shown below as 2:05 (125 / 60
                // = 2 minutes, 125 % 60 = 5 seconds, padded to two digits).
                val seconds = remainingMillis / 1000
                LargeFilledActionButton(
                    text = stringResource(R.string.obd_detail_reconnect),
                    onClick = onDisconnect,
                    modifier = Modifier.fillMaxWidth(),
                )
                Text(
                    text = stringResource(R.string.obd_detail_reconnect_countdown, "%d:%02d".format(seconds / 60, seconds % 60)),
                    modifier = Modifier.fillMaxWidth(),
                    color = ThemeColors.colors.textSecondary,
                    textAlign = TextAlign.Center,
                )
            }

            else -> Unit
        }
        // Drawn in every connection state, with both text and border in the theme's error color.
        LargeOutlinedActionButton(
            text = stringResource(R.string.obd_detail_remove),
            onClick = onOk,
            colors = ActionButtonDefaults.tintedOutlinedButtonColors(
                contentColor = ThemeColors.colors.error,
                borderColor = ThemeColors.colors.error,
            ),
            modifier = Modifier.fillMaxWidth(),
        )
        // Left-aligned; the string of a tapped link goes to onDetailEvents.
        renderContactSupportText(
            modifier = Modifier.fillMaxWidth(),
            isCentered = false,
            onLinkClick = onDetailEvents,
        )
    }
}

/** Maker (picked on its own screen: Refresh), model and year of a US dongle's car. */
@Composable
internal fun UsDongleInputFields(
    carModel: CarModel?,
    inputFieldState: InputFieldState,
    onEvent: (ObdDetailEvent) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        // The maker is not typed here. A click sends Refresh only while the fields are NORMAL, so
        // in read-only or error state it is ignored.
        ReadOnlyOutlinedTextFieldWithAction(
            value = carModel?.brand.orEmpty(),
            modifier = Modifier.fillMaxWidth(),
            label = stringResource(R.string.obd_detail_car_manufacturer),
            onClick = { if (inputFieldState == InputFieldState.NORMAL) onEvent(ObdDetailEvent.Refresh) },
        )
        // The value is read from carModel on each recomposition, so typed text appears only after
        // the event has updated the state; a null model shows an empty field.
        TextInputField(
            value = carModel?.model.orEmpty(),
            modifier = Modifier.fillMaxWidth(),
            state = inputFieldState,
            label = stringResource(R.string.obd_detail_car_model),
            onValueChange = { onEvent(ObdDetailEvent.UpdateCarModel(it)) },
        )
        // Only the keyboard is numeric; the year stays a String and nothing here rejects other
        // characters.
        TextInputField(
            value = carModel?.year.orEmpty(),
            modifier = Modifier.fillMaxWidth(),
            state = inputFieldState,
            label = stringResource(R.string.obd_detail_car_year),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            onValueChange = { onEvent(ObdDetailEvent.UpdateCarYear(it)) },
        )
    }
}

/** The dongle's firmware version, and an update button when a newer firmware is known. */
@Composable
internal fun showFirmwareLayout(
    firmwareState: ObdDetailState.FirmwareState.Available,
    onFirmware: (ObdDetailEvent) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(text = stringResource(R.string.obd_detail_firmware_version, firmwareState.currentVersion))
        // Without a newer firmware the column ends after the version line, and no update button is
        // drawn.
        val firmware = firmwareState.firmware ?: return@Column
        // The event carries the MAC address and device type from the same state, together with the
        // firmware to install.
        LargeFilledActionButton(
            text = stringResource(R.string.device_detail_firmware_update),
            onClick = {
                onFirmware(ObdDetailEvent.UpdateFirmware(firmwareState.macAddress, firmwareState.deviceType, firmware))
            },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/** The car type; it opens the car type picker only when there are types to pick from. */
@Composable
internal fun showHideableCarTypeLayout(
    carType: CarType,
    editEnabled: Boolean,
    onTypeChange: () -> Unit,
) {
    // With editEnabled false the field still shows the type, but a click does nothing.
    ReadOnlyOutlinedTextFieldWithAction(
        value = stringResource(carTypeName(carType)),
        modifier = Modifier.fillMaxWidth(),
        label = stringResource(R.string.obd_detail_car_type),
        onClick = { if (editEnabled) onTypeChange() },
        trailingIcon = null,
    )
}

/**
 * An exhaustive when with no else branch, so a new CarType constant will not compile until it gets
 * a string here.
 */
private fun carTypeName(carType: CarType): Int = when (carType) {
    CarType.STANDARD_WITH_START_STOP -> R.string.car_type_standard_with_start_stop
    CarType.STANDARD -> R.string.car_type_standard
    CarType.HYBRID_WITH_PLUG -> R.string.car_type_hybrid_with_plug
    CarType.HYBRID -> R.string.car_type_hybrid
    CarType.ELECTRIC -> R.string.car_type_electric
    CarType.INCOMPATIBLE -> R.string.car_type_incompatible
    CarType.SIMULATOR -> R.string.car_type_simulator
}
