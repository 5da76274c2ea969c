package firmware.update

import android.content.Context
import com.pelrano.selterix.firmwareupdate.FirmwareUpdaterService
import no.nordicsemi.android.dfu.DfuServiceInitiator
import app.rx.ErrorLoggingCompletable
import io.reactivex.rxjava3.core.Completable

/**
 * A task which performs the firmware upgradation using dfu updation process
 * */
class FirmwareUpdateTask(
    private val context: Context
): ErrorLoggingCompletable() {

    /**
     * Set by configure, which must run before subscribing. Reading them unset throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mac: String
    private lateinit var fwPath: String

    /**
     * Starts the dfu process when subscribed
     * @see startDfuService
     * */
    override fun upstream(): Completable =
        Completable.fromAction { startDfuService() }

    /**
     * Starts the dfu service to perform firmware update
     * */
    private fun startDfuService() {
        // The channel must exist before the DFU service starts and posts its notification.
        DfuServiceInitiator.createDfuNotificationChannel(context)
        val starter = DfuServiceInitiator(mac)
            .setKeepBond(true)
            .setDeviceName("SelteRix")
        starter.setZip(fwPath)
        starter.setUnsafeExperimentalButtonlessServiceInSecureDfuEnabled(true)
        // The device acknowledges every 4 packets during upload.
        starter.setPacketsReceiptNotificationsValue(4)
        starter.setPacketsReceiptNotificationsEnabled(true)
        // Without resume, an interrupted upload starts over from the beginning.
        starter.disableResume()
        starter.setNumberOfRetries(3)
        starter.start(context, FirmwareUpdaterService::class.java)
    }

    /**
     * Sets the firmware location and the mac address of the device that needs to be upgraded
     * @param mac mac address of the device
     * @param fwPath path of the firmware which needs to be flashed to the device
     * @return [FirmwareUpdateTask] instance
     * */
    fun configure(mac: String, fwPath: String): FirmwareUpdateTask =
        this.also {
            this.mac = mac
            this.fwPath = fwPath
        }
}
