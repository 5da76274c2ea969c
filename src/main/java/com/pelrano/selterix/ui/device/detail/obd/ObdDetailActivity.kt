/*
 * Hosts the OBD device detail screen in Compose and ties it to a Koin activity scope that supplies
 * the connector, the error dialog helper and a view model built from the device identifier in the
 * launching intent. Every screen event goes through one handler: field edits go straight to the
 * view model, the manufacturer and car type pickers start through result launchers whose results
 * also go to the view model, and the other events show error dialogs, start firmware update or
 * finish the activity. Callers should build the intent with createIntent so that the identifier
 * extra exists when the view model is first resolved.
 */
package com.pelrano.selterix.ui.device.detail.obd

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.ui.common.carmanufacturers.CarManufacturersContract
import com.pelrano.selterix.ui.device.detail.obd.cartype.CarTypeContract
import com.pelrano.selterix.ui.firmwareupdate.FirmwareUpdateActivity
import app.ui.base.SelteRixConnector
import app.ui.dialog2.ErrorDialog
import app.extension.openUriSafely
import app.extension.requireStringExtra
import app.product4.ProductFirmware
import app.tools.AccountCountryCodeProvider
import app.tools.AppVersionInfoProvider
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import setup.SetupDialog
import theme.AppTheme

class ObdDetailActivity : ComponentActivity(), AndroidScopeComponent {

    /**
     * The scope follows this activity's lifecycle, and the three injected members below all
     * resolve from it.
     */
    override val scope: Scope by activityScope()

    private val connectionManager: SelteRixConnector by scope.inject()
    private val messenger: ErrorDialog by scope.inject()
    /**
     * Injection is lazy, so createScopeParams reads the intent only on first access of viewModel.
     * That first access happens while Layout composes, after onCreate has run.
     */
    private val viewModel: ObdDetailViewModel by scope.inject { createScopeParams() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before setContent, so the connector is initialized before any composition or
        // screen event can reach it.
        connectionManager.initialize()

        setContent {
            AppTheme {
                AccountCountryCodeProvider {
                    AppVersionInfoProvider {
                        Layout(modifier = Modifier.fillMaxSize())
                    }
                }
            }
        }
    }

    /**
     * This passes one parameter, the identifier read under the Launcher key. It is the same key
     * that createIntent writes.
     */
    private fun createScopeParams() = parametersOf(
        intent.requireStringExtra(Launcher.extraDeviceIdentifier),
    )

    private fun openFirmwareUpdate(
        macAddress: String,
        deviceType: DeviceType,
        firmware: ProductFirmware,
    ) {
        // The firmware update screen is started with allowSkip set to false. No result is expected
        // back here.
        startActivity(
            FirmwareUpdateActivity.createIntent(
                context = this,
                macAddress = macAddress,
                deviceType = deviceType,
                firmware = firmware,
                allowSkip = false,
            ),
        )
    }

    @Composable
    private fun Layout(modifier: Modifier) {
        // The state is held with remember only, so the flag lives only as long as this
        // composition.
        var setupDialogVisible by remember {
            mutableStateOf(false)
        }
        // Launchers are remembered and registered during composition. A null result is dropped,
        // which leaves the view model unchanged when the picker returns nothing.
        val carModelMakerLauncher = rememberLauncherForActivityResult(
            contract = CarManufacturersContract(),
            onResult = { carManufacturer ->
                carManufacturer?.let {
                    viewModel.setManufacturer(it)
                }
            },
        )

        val carTypeLauncher = rememberLauncherForActivityResult(
            contract = CarTypeContract(),
            onResult = { carTypeLookupListItem ->
                carTypeLookupListItem?.let {
                    viewModel.setCarType(it)
                }
            },
        )

        ObdDetailScreen(
            modifier = modifier,
            viewModel = viewModel,
            handler = { event ->
                when (event) {
                    is ObdDetailEvent.Retry -> {
                        // Retry is handled with startTemporaryDisconnect rather than a direct
                        // reconnect call.
                        viewModel.startTemporaryDisconnect()
                    }

                    ObdDetailEvent.Refresh -> {
                        // Refresh takes no input and only opens the manufacturer picker. The
                        // chosen value arrives later through setManufacturer.
                        carModelMakerLauncher.launch(Unit)
                    }

                    ObdDetailEvent.Confirm -> {
                        setupDialogVisible = true
                    }

                    ObdDetailEvent.Cancel -> {
                        // Cancel only shows a message, and it changes no view model state here.
                        messenger.showError(this@ObdDetailActivity, R.string.device_setup_error_disconnect)
                    }

                    is ObdDetailEvent.ChangeVehicleType -> {
                        // The picker gets the allowed types and the current type from the event.
                        // The result comes back through setCarType above.
                        carTypeLauncher.launch(
                            input = CarTypeContract.ContractInput(
                                allowedTypes = event.availableCarTypes,
                                carType = event.carType,
                            ),
                        )
                    }

                    is ObdDetailEvent.ChangeCarDescription -> {
                        viewModel.setCarDescription(event.carDescription)
                    }

                    is ObdDetailEvent.UpdateCarYear -> {
                        viewModel.setYear(event.year)
                    }

                    is ObdDetailEvent.UpdateCarModel -> {
                        viewModel.setModel(event.model)
                    }

                    is ObdDetailEvent.Save -> {
                        viewModel.saveChanges()
                    }

                    is ObdDetailEvent.OpenLink -> {
                        openUriSafely(this, event.link)
                    }

                    ObdDetailEvent.Disconnect -> {
                        // The dialog's action calls resetUiState, so view model state is reset
                        // only when the user acts on the dialog.
                        messenger.showError(
                            context = this@ObdDetailActivity,
                            messageRes = R.string.device_setup_error_save_disconnected,
                            action = {
                                viewModel.resetUiState()
                            },
                        )
                    }
                    ObdDetailEvent.Connect -> {
                        // Unlike Disconnect, this message has no action attached, so it leaves the
                        // view model as it is.
                        messenger.showError(
                            context = this@ObdDetailActivity,
                            messageRes = R.string.device_setup_error_vehicle_type,
                        )
                    }

                    ObdDetailEvent.Back -> finish()
                    // Dismiss is handled with reconnectObd rather than by closing the screen.
                    ObdDetailEvent.Dismiss -> viewModel.reconnectObd()
                    is ObdDetailEvent.UpdateFirmware -> openFirmwareUpdate(
                        event.macAddress,
                        event.deviceType,
                        event.firmware,
                    )
                }
            },
        )

        // Removal needs two steps: Confirm (the remove button) only opens this dialog, and
        // removeObd runs only from its confirm action.
        if (setupDialogVisible) {
            // onDismissRequest is the only path in this code that sets the flag back to false.
            SetupDialog(
                onDismissRequest = { setupDialogVisible = false },
                onConfirm = { viewModel.removeObd() },
            )
        }
    }

    /**
     * The key constant is private, so other code sets the extra only through createIntent.
     */
    companion object Launcher {
        private const val extraDeviceIdentifier = "device_identifier"

        fun createIntent(
            context: Context,
            identifier: String,
        ): Intent = Intent(context, ObdDetailActivity::class.java).apply {
            putExtra(extraDeviceIdentifier, identifier)
        }
    }
}
