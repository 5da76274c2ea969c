package app.firmware.update

import timber.log.Timber
import account.dependant.AccountStateFlow
import app.action.ActionCommand
import action.ActionDfuCompleted
import action.ActionError
import tracking2.AnalyticsTracker
import app.ui.base.BaseCleanupActivity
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
import tf.b_2
import tg.r
import firmware.update.FirmwareUpdateTask
import java.io.File
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class FirmwareUpdatePresenter(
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
) : BaseCleanupActivity<FirmwareUpdateView>(), DfuProgressListener {
    /**
     * Set when the disconnect-and-update chain starts. Cleared on completion, abort or error for
     * this device, or on a download error. refreshActions reads it to refuse closing.
     */
    private val inProgress = AtomicBoolean(false)

    override fun attachView(mvpView: FirmwareUpdateView) {
        super.attachView(mvpView)
        if (firmware.isValid()) {
            view.close()
        }
        selteRixServiceDelegate.startService()
        getAccountSingler.execute { onAccountLoaded(it) }
        // US devices stay on their default screen. EU devices start the download as soon as the
        // view attaches.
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
        view.setSubtitle(
            when (deviceType) {
                DeviceType.OBD_US -> R.string.firmware_update_in_progress_subtitle
                DeviceType.OBD_EU -> R.string.firmware_update_in_progress_subtitle_eu
            }
        )
        // Two subscriptions use the same URL. One feeds the progress bar. The other writes the
        // file and starts the update when it finishes.
        Sf.a_2.a(
            dispose(),
            progressOfDownloadFlowabler
                .withUrl(firmware.url)
                .withErrorLogging()
                .k(::updateProgress)
                .R()
        )

        Sf.a_2.a(
            dispose(),
            downloadToFileCompletabler
                .withUrl(firmware.url)
                .withErrorLogging()
                .J(::onDownloadFinished, ::handleUpdateError)
        )
    }

    private fun showDefaultScreen() {
        view.showObdUsScreen()
    }

    private fun onAccountLoaded(account: Account) {
        view.setCountryCode(account.countryCode)
    }

    override fun onDeviceConnecting(deviceAddress: String) {
        tracker.track(ActionCommand("firmware update onDeviceConnecting"))
    }

    override fun onDeviceConnected(deviceAddress: String) {
        tracker.track(ActionCommand("firmware update onDeviceConnected"))
    }

    override fun onDfuProcessStarting(deviceAddress: String) {
        tracker.track(ActionCommand("firmware update onDfuProcessStarting"))
        // Every device's callbacks are tracked, but the view resets only when deviceAddress passes
        // the check against macAddress.
        if (r.N(deviceAddress, r.Y0(macAddress, ":", ""), false, 2, null)) {
            view.setProgress(0)
        }
    }

    override fun onDfuProcessStarted(deviceAddress: String) {
        tracker.track(ActionCommand("firmware update onDfuProcessStarted"))
    }

    override fun onEnablingDfuMode(deviceAddress: String) {
        tracker.track(ActionCommand("firmware update onEnablingDfuMode"))
    }

    override fun onProgressChanged(
        deviceAddress: String,
        percent: Int,
        speed: Float,
        avgSpeed: Float,
        part: Int,
        partsTotal: Int
    ) {
        // Progress from any other device address is ignored.
        if (r.N(deviceAddress, r.Y0(macAddress, ":", ""), false, 2, null)) {
            view.showProgress()
            view.setProgress(percent)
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
     * Completion is recorded, inProgress is cleared and the screen changes only for this device.
     */
    override fun onDfuCompleted(deviceAddress: String) {
        tracker.track(ActionCommand("firmware update onDfuCompleted"))
        if (r.N(deviceAddress, r.Y0(macAddress, ":", ""), false, 2, null)) {
            tracker.track(ActionDfuCompleted())
            inProgress.set(false)
            view.showUpdateCompleted()
        }
    }

    override fun onDfuAborted(deviceAddress: String) {
        tracker.track(ActionCommand("firmware update onDfuAborted"))
        if (r.N(deviceAddress, r.Y0(macAddress, ":", ""), false, 2, null)) {
            inProgress.set(false)
        }
    }

    /**
     * Every error goes to Crashlytics and the tracker, whichever device sent it. Only this
     * device's errors clear inProgress and show the restart hint.
     */
    override fun onError(deviceAddress: String, error: Int, errorType: Int, message: String?) {
        val crashlyticsMessage = "Firmware update failed: deviceAddress: $deviceAddress, " +
            "error: $error, errorType: $errorType, message: $message"
        FirebaseCrashlytics.getInstance().recordException(RuntimeException(crashlyticsMessage))
        tracker.track(ActionError(error))
        if (r.N(deviceAddress, r.Y0(macAddress, ":", ""), false, 2, null)) {
            inProgress.set(false)
            when (deviceType) {
                DeviceType.OBD_US -> {
                    view.showObdUsError()
                    view.setSubtitle(R.string.firmware_update_restart_obd)
                }
                DeviceType.OBD_EU -> {
                    view.showObdEuError()
                    view.setSubtitle(R.string.firmware_update_restart_obd_eu)
                }
            }
        }
    }

    fun refreshActions() {
        // While an update runs, closing is replaced by a warning.
        if (inProgress.get()) {
            view.showUpdateInProgressWarning()
        } else {
            view.close()
        }
    }

    fun showRetry() {
        view.showRetry()
    }

    fun setBusy(busy: Boolean) {
        if (busy) {
            view.showLoading()
        } else {
            view.hideLoading()
        }
    }

    fun restartUpdate() {
        dispose().e()

        startProgressTracking()
    }

    private fun onDownloadFinished(file: File) {
        startDownload(file.path)
    }

    private fun updateProgress(progress: Long) {
        view.setProgress((progress * 100).toInt())
    }

    // Disconnects the device, waits two seconds and removes its bond before the update runs.
    private fun startDownload(exportPath: String) {
        // This is set before the device is disconnected or unbonded, so the screen cannot be
        // closed from here on.
        inProgress.set(true)
        view.setProgress(0)
        view.showUpdating()


        // The steps are given in this order: a temporary disconnect of macAddress (delay argument
        // 15 s, which is 15000 ms), a 2-second timer, then bond removal.
        Sf.a_2.a(
            dispose(),
            b_2.j(
                tryTemporaryDisconnectCompletabler.withMacAddressAndDelay(macAddress, TimeUnit.SECONDS.toMillis(15)).withErrorLogging(),
                b_2.G(2, TimeUnit.SECONDS),
                removeBluetoothDeviceBondCompletabler.withMacAddress(macAddress)
                    .withErrorLogging()
            )
                .v()
                .o(::recordCrash)
                .A {
                    // The path of the downloaded file goes to the update task together with
                    // macAddress.
                    runFirmwareUpdate(exportPath)
                }
        )
    }

    private fun recordCrash(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    private fun runFirmwareUpdate(exportPath: String) {
        Sf.a_2.a(
            dispose(),
            runFirmwareUpdateCompletabler
                .configure(macAddress, exportPath)
                .withErrorLogging()
                .z()
        )
    }

    /**
     * This handler is reached only from the file download. It clears inProgress even though that
     * flag is set only later, in startDownload.
     */
    private fun handleUpdateError(throwable: Throwable) {
        Timber.e(throwable)
        inProgress.set(false)
        view.showDownloadError()
    }
}
