/*
 * Runs the firmware update screen for one OBD device: it downloads the firmware file, prepares the
 * Bluetooth link, starts the DFU task and reflects the DFU listener callbacks in the view. Data
 * moves from the download (a progress stream and a file download running side by side) to
 * disconnecting, a pause and bond removal, and then to the update itself. Callbacks are filtered
 * to the presenter's own MAC address. The shared inProgress flag records whether an update is
 * under way, so the screen can refuse to close. Every Rx subscription goes into disposables, which
 * restartUpdate clears before starting again.
 */
package app.firmware.update

import timber.log.Timber
import account.dependant.AccountStateFlow
import app.action.ActionCommand
import action.ActionDfuCompleted
import action.ActionError
import tracking2.AnalyticsTracker
import app.ui.base.BaseCleanupPresenter
import app.ui.base.SelteRixConnector
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.db.DeviceType
import com.pelrano.selterix.data.model.response.Account
import com.google.firebase.crashlytics.FirebaseCrashlytics
import firmware.download.FirmwareDownloader
import firmware.download.FirmwareFlowDownloader
import no.nordicsemi.android.dfu.DfuProgressListener
import app.obd.CalraZoDisconnectTask
import app.obd.RemoveBondTask
import app.product4.ProductFirmware
import io.reactivex.rxjava3.core.Completable
import updater.FirmwareUpdateView
import firmware.update.FirmwareUpdateTask
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal class FirmwareUpdatePresenter(
    private val macAddress: String,
    private val deviceType: DeviceType,
    private val firmware: ProductFirmware,
    private val runFirmwareUpdateCompletabler: FirmwareUpdateTask,
    private val downloadToFileCompletabler: FirmwareDownloader,
    private val progressOfDownloadFlowabler: FirmwareFlowDownloader,
    private val selteRixServiceDelegate: SelteRixConnector,
    private val tracker: AnalyticsTracker,
    private val removeBluetoothDeviceBondCompletabler: RemoveBondTask,
    private val tryTemporaryDisconnectCompletabler: CalraZoDisconnectTask,
    private val getAccountSingler: AccountStateFlow
) : BaseCleanupPresenter<FirmwareUpdateView>(), DfuProgressListener {
    /**
     * Set when device preparation begins and cleared when DFU completes, aborts or fails, or when
     * the download fails; refreshActions reads it to decide whether the screen may close.
     */
    private val inProgress = AtomicBoolean(false)

    /**
     * For OBD_US only the information screen is shown, and the download waits until restartUpdate
     * is called; for OBD_EU the download starts at once.
     */
    override fun attachView(mvpView: FirmwareUpdateView) {
        super.attachView(mvpView)
        if (!firmware.isValid()) {
            view.closeScreen()
        }
        selteRixServiceDelegate.initialize()
        getAccountSingler.subscribe { onAccountLoaded(it) }
        when (deviceType) {
            DeviceType.OBD_US -> {
                showDefaultScreen()
            }
            DeviceType.OBD_EU -> {
                startProgressTracking()
            }
        }
    }

    private fun startProgressTracking() {
        view.showDownloading()
        view.showDescription(
            when (deviceType) {
                DeviceType.OBD_US -> R.string.firmware_update_in_progress_subtitle
                DeviceType.OBD_EU -> R.string.firmware_update_in_progress_subtitle_eu
            }
        )
        // This subscription only feeds progress values to the view; the file itself comes from the
        // separate download subscription below, which uses the same URL.
        disposables.add(
            progressOfDownloadFlowabler
                .withUrl(firmware.url)
                .withErrorLogging()
                .doOnNext(::updateProgress)
                .subscribe()
        )

        // On success the downloaded file's path moves on to device preparation through
        // onDownloadFinished; any download error goes to handleUpdateError.
        disposables.add(
            downloadToFileCompletabler
                .withUrl(firmware.url)
                .withErrorLogging()
                .subscribe(::onDownloadFinished, ::handleUpdateError)
        )
    }

    private fun showDefaultScreen() {
        view.showInformation()
    }

    private fun onAccountLoaded(account: Account) {
        view.showSupportCountry(account.countryCode)
    }

    override fun onDeviceConnecting(deviceAddress: String) {
        tracker.track(ActionCommand("firmware update onDeviceConnecting"))
    }

    override fun onDeviceConnected(deviceAddress: String) {
        tracker.track(ActionCommand("firmware update onDeviceConnected"))
    }

    override fun onDfuProcessStarting(deviceAddress: String) {
        tracker.track(ActionCommand("firmware update onDfuProcessStarting"))
        // Both addresses are compared with colons stripped and by containment, so
        // "AA:BB:CC:DD:EE:FF" matches a configured "AABBCCDDEEFF"; events from other devices are
        // only tracked.
        if (deviceAddress.replace(":", "").contains(macAddress.replace(":", ""))) {
            view.showProgress(0)
        }
    }

    override fun onDfuProcessStarted(deviceAddress: String) {
        tracker.track(ActionCommand("firmware update onDfuProcessStarted"))
    }

    override fun onEnablingDfuMode(deviceAddress: String) {
        tracker.track(ActionCommand("firmware update onEnablingDfuMode"))
    }

    /**
     * Speed and part counts are ignored; only the matching device's percent reaches the view,
     * after it switches to the in-progress state.
     */
    override fun onProgressChanged(
        deviceAddress: String,
        percent: Int,
        speed: Float,
        avgSpeed: Float,
        part: Int,
        partsTotal: Int
    ) {
        if (deviceAddress.replace(":", "").contains(macAddress.replace(":", ""))) {
            view.showInProgress()
            view.showProgress(percent)
        }
    }

    override fun onFirmwareValidating(deviceAddress: String) {
        tracker.track(ActionCommand("firmware update onFirmwareValidating"))
    }

    override fun onDeviceDisconnecting(deviceAddress: String?) {
        tracker.track(ActionCommand("firmware update onDeviceDisconnecting"))
    }

    override fun onDeviceDisconnected(deviceAddress: String) {
        tracker.track(ActionCommand("firmware update onDeviceDisconnected"))
    }

    /**
     * Only the matching device ends the update: clearing the flag lets refreshActions close the
     * screen, and the success state is shown.
     */
    override fun onDfuCompleted(deviceAddress: String) {
        tracker.track(ActionCommand("firmware update onDfuCompleted"))
        if (deviceAddress.replace(":", "").contains(macAddress.replace(":", ""))) {
            tracker.track(ActionDfuCompleted())
            inProgress.set(false)
            view.showSuccess()
        }
    }

    override fun onDfuAborted(deviceAddress: String) {
        tracker.track(ActionCommand("firmware update onDfuAborted"))
        if (deviceAddress.replace(":", "").contains(macAddress.replace(":", ""))) {
            inProgress.set(false)
        }
    }

    /**
     * The failure is reported to Crashlytics and analytics for any address, but only the
     * configured device changes the screen, with region-specific restart wording.
     */
    override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) {
        val crashlyticsMessage = "Firmware update failed: deviceAddress: $deviceAddress, " +
            "error: $error, errorType: $errorType, message: $message"
        FirebaseCrashlytics.getInstance().recordException(RuntimeException(crashlyticsMessage))
        tracker.track(ActionError(error))
        if (deviceAddress.replace(":", "").contains(macAddress.replace(":", ""))) {
            inProgress.set(false)
            when (deviceType) {
                DeviceType.OBD_US -> {
                    view.showError()
                    view.showDescription(R.string.firmware_update_restart_obd)
                }
                DeviceType.OBD_EU -> {
                    view.showInstallError()
                    view.showDescription(R.string.firmware_update_restart_obd_eu)
                }
            }
        }
    }

    /**
     * While an update runs, the user sees a blocking message instead of the screen closing.
     */
    fun refreshActions() {
        if (inProgress.get()) {
            view.showBlockedUser()
        } else {
            view.closeScreen()
        }
    }

    fun showRetry() {
        view.proceedToNext()
    }

    fun setBusy(busy: Boolean) {
        if (busy) {
            view.showAccepted()
        } else {
            view.showIdle()
        }
    }

    /**
     * Clearing disposes the running subscriptions but leaves the container usable, so the new ones
     * added by startProgressTracking stay active.
     */
    fun restartUpdate() {
        disposables.clear()

        startProgressTracking()
    }

    private fun onDownloadFinished(file: File) {
        startDownload(file.path)
    }

    /**
     * Download progress arrives as a Long and is narrowed to Int for the view.
     */
    private fun updateProgress(progress: Long) {
        view.showProgress(progress.toInt())
    }

    // Disconnects the device, waits two seconds and removes its bond before the update runs.
    private fun startDownload(exportPath: String) {
        // The flag is raised before disconnecting, so leaving is also blocked during preparation.
        inProgress.set(true)
        view.showProgress(0)
        view.showStarting()


        disposables.add(
            Completable.concatArray(
                tryTemporaryDisconnectCompletabler.withMacAddressAndDelay(macAddress, TimeUnit.SECONDS.toMillis(15)).withErrorLogging(),
                Completable.timer(2, TimeUnit.SECONDS),
                removeBluetoothDeviceBondCompletabler.configure(macAddress)
                    .withErrorLogging()
            )
                .doOnError(::recordCrash)
                .onErrorComplete()
                .subscribe {
                    runFirmwareUpdate(exportPath)
                }
        )
    }

    private fun recordCrash(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    /**
     * The result is not handled here; the success and error states in the view come from the
     * listener methods above.
     */
    private fun runFirmwareUpdate(exportPath: String) {
        disposables.add(
            runFirmwareUpdateCompletabler
                .configure(macAddress, exportPath)
                .withErrorLogging()
                .subscribe()
        )
    }

    /**
     * Clearing the flag lets the user close the screen after a failed download.
     */
    private fun handleUpdateError(throwable: Throwable) {
        Timber.e(throwable)
        inProgress.set(false)
        view.showDownloadError()
    }
}
