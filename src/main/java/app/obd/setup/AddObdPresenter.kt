/*
 * Drives the screen for adding an OBD dongle: attaching a view starts a scan, and the scan result
 * decides what the view shows next. A scan first reads the dongle identifiers already registered
 * in the settings state. It then collects scanned devices, dropping any whose MAC address matches
 * one of those identifiers. The result is stored in selectedDevices on the main thread, and adding
 * goes ahead only when exactly one device is held: it registers the device, then looks up firmware
 * before navigating to setup.
 */
package app.obd.setup

import logging.Logger
import account.dependant.AccountStateFlow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.alarm.view.SS2DongleView
import app.alarm.view.StateView
import app.obd.ScanForDeviceTask
import app.selterix.usecase.AddObdDeviceUseCase
import app.selterix.usecase.FirmwareLookup
import app.ui.base.BaseCleanupPresenter
import com.pelrano.selterix.data.model.db.ScannedObdDevice
import com.pelrano.selterix.data.model.ui.ObdProductSetupFlow
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import help.manual.ManualItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toCollection
import kotlinx.coroutines.rx3.asFlow
import selterix.state.ObserveSettingsStateUseCase
import tracking2.AnalyticsTracker

class AddObdPresenter(
    private val flow: ObdProductSetupFlow,
    private val scanForUnregisteredObdDevicesFlowabler: ScanForDeviceTask,
    private val tracker: AnalyticsTracker,
    private val getAccountSingler: AccountStateFlow,
    private val productSetupParameters: ProductSetupParameters?,
    private val lifecycle: Lifecycle,
    private val addSS2ObdUseCase: AddObdDeviceUseCase,
    private val isObdFirmwareUpdateAvailableUseCase: FirmwareLookup,
    private val selteRixObserveStateViewUseCase: ObserveSettingsStateUseCase
) : BaseCleanupPresenter<ObdSetupView>() {

    /**
     * Holds the latest scan result; cleared when a scan starts and refilled on the main thread
     * when it ends, so it stays empty while a scan runs.
     */
    private val selectedDevices: MutableSet<ScannedObdDevice> = mutableSetOf()

    fun attach(mvpView: ObdSetupView) {
        super.attachView(mvpView)
        tracker.track(ManualItem("add-obd"))
        scanForDevices()

        getAccountSingler.subscribe { account ->
            account.countryCode.let {
                view.showError(it)
            }
        }
    }

    fun closeView() {
        view.close()
    }


    /**
     * Adds the only found device; rescans when none or several were found
     */
    fun addSelectedDevices() {

        // With zero devices, or two or more, there is no single device to add, so a new scan
        // replaces the selection instead.
        if (selectedDevices.size != 1) {
            scanForDevices()
            return
        }

        val selectedDevice = selectedDevices.first()
        view.showScanning()
        lifecycle.coroutineScope.launch {
            try {
                addSS2ObdUseCase.addObdDevice(selectedDevice)
            } catch (e: Throwable) {
                // Rethrows if the coroutine was cancelled, so a cancellation is not handled as a
                // failed add and the view is not touched after the lifecycle ends.
                ensureActive()
                view.onDismiss()
                Logger.error(e)
                return@launch
            }

            try {
                isObdFirmwareUpdateAvailableUseCase
                        .getFirmwareInfo(selectedDevice.deviceType, selectedDevice.firmwareVersion.toString())
                        ?.also {
                            view.navigateToSetup(it, selectedDevice, flow, productSetupParameters)
                            return@launch
                        }
            } catch (e: Throwable) {
                ensureActive()
                // A failed firmware lookup is only logged at debug level; the plain setup
                // navigation still runs.
                Logger.debug(e)
            }

            view.navigateToSetupWith(selectedDevice, flow, productSetupParameters)


        }
    }


    /**
     * Method used to scan for devices
     */
    private fun scanForDevices() {
        view.showScanning()
        selectedDevices.clear()
        // Scanning runs on the IO dispatcher; view calls and set changes switch back to the main
        // thread below.
        lifecycle.coroutineScope.launch(Dispatchers.IO) {
            try {
                // Uses only the first settings state emission; e.g. identifiers ["A","A","B"]
                // become the set {"A","B"}.
                val found = selteRixObserveStateViewUseCase(true)
                        .mapIdentifiers()
                        .first()
                        .toSet()
                        .let { devices ->
                            scanForUnregisteredObdDevicesFlowabler
                                    .setTimeoutSeconds(5)
                                    .withErrorLogging()
                                    .toObservable()
                                    .asFlow()
                                    .filterSelected(devices)
                                    .toCollection(mutableSetOf<ScannedObdDevice>())
                        }

                // Reached only after toCollection returns, once the scan flow completes; the set
                // is replaced, not merged.
                withContext(Dispatchers.Main.immediate) {
                    selectedDevices.clear()
                    selectedDevices.addAll(found)
                    when (selectedDevices.size) {
                        0 -> view.showPermissionRationale()
                        1 -> view.onConnectClick()
                        else -> view.showProgress()
                    }
                }

            } catch (e: Throwable) {
                ensureActive()
                Logger.error(e)
                withContext(Dispatchers.Main.immediate) {
                    // After a failed scan the selection stays empty, so a later addSelectedDevices
                    // call rescans.
                    view.hideProgress()
                }
            }
        }

    }
}

private fun Flow<ScannedObdDevice>.filterSelected(devices: Set<String>): Flow<ScannedObdDevice> {
    return SelectedDevicesFlow(this, devices)
}

/**
 * Passes on only scanned devices whose MAC address is not in the given set; e.g. with {"A"},
 * devices with MACs A and B yield only B.
 */
private class SelectedDevicesFlow(private val flow: Flow<ScannedObdDevice>,
                                  private val devices: Set<String>) : Flow<ScannedObdDevice> {
    override suspend fun collect(collector: FlowCollector<ScannedObdDevice>) {
        flow.collect(SelectedDeviceFilter(collector, devices))
    }


    private class SelectedDeviceFilter(private val collector: FlowCollector<ScannedObdDevice>, private val devices: Set<String>) : FlowCollector<ScannedObdDevice> {
        override suspend fun emit(value: ScannedObdDevice) {
            if (value.macAddress !in devices) {
                collector.emit(value)
            }
        }
    }

}

private fun Flow<StateView>.mapIdentifiers(): Flow<List<String>> {
    return MapIdentifiersFlow(this)
}

/**
 * Maps each state emission to the identifiers of its SS2DongleView entries, dropping other device
 * types; a state with no dongles still emits an empty list.
 */
private class MapIdentifiersFlow(private val flow: Flow<StateView>) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        flow.collect(IdentifierMapper(collector))
    }

    private class IdentifierMapper(private val collector: FlowCollector<List<String>>) : FlowCollector<StateView> {
        override suspend fun emit(value: StateView) {
            value.registeredDevices
                    .filterIsInstance<SS2DongleView>()
                    .map { it.identifier }
                    .apply {
                        collector.emit(this)
                    }
        }
    }
}
