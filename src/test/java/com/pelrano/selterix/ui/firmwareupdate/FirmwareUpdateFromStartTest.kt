package com.pelrano.selterix.ui.firmwareupdate

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.CheckBox
import androidx.appcompat.app.AlertDialog
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account2.AccountRepository
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.firmwareupdate.FirmwareUpdaterService
import com.pelrano.selterix.service.InternalBluetoothService
import com.pelrano.selterix.ui.main.MainActivity
import com.pelrano.selterix.ui.main.MainStart
import com.pelrano.selterix.ui.onboarding.obdinstalation.adapter
import com.pelrano.selterix.ui.onboarding.obdinstalation.dongle
import com.pelrano.selterix.ui.onboarding.obdinstalation.scan
import config.SetupStep
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowInstrumentation
import stubs.device.StandInDfuTarget
import stubs.device.StandInPeripheral
import stubs.server.FrontStore
import stubs.server.StandInServers
import stubs.host.BoundServices

/**
 * A firmware update from the start: installing a US adapter whose firmware (7) is older than the
 * catalogue's (8) opens the update screen, which downloads the archive from the front server and
 * hands it to Nordic's DFU library in the app's FirmwareUpdaterService; the adapter's bootloader
 * (stand-in) takes it. Once the adapter is installed, the main screen offers the update too.
 */
@RunWith(AndroidJUnit4::class)
class FirmwareUpdateFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()
    }

    /**
     * The front server's shared store: each test adds the "sensor-safe-us" product to it, and
     * stop() removes it again.
     */
    private val store = StandInServers.front.store
    /**
     * Every activity controller a test creates goes here so that stop() can pause, stop and
     * destroy it.
     */
    private val screens = mutableListOf<ActivityController<Activity>>()
    private val adapter: StandInPeripheral = adapter("BB:00:00:00:00:08")
    /**
     * 1024 bytes whose values wrap with the index: byte 255 is -1, and byte 256 is 0 again.
     */
    private val image = ByteArray(1024) { it.toByte() }
    /**
     * Set only inside update(), so only tests that call update() may read it.
     */
    private lateinit var bootloader: StandInDfuTarget

    /**
     * The order matters: screens go first, then the looper runs what they posted, and only then
     * are the services stopped and AppHost shut down.
     */
    @After fun stop() {
        store.products.remove("sensor-safe-us")
        screens.forEach { it.pause().stop().destroy() }
        // Runs main-looper messages due within the next 100 ms, such as work posted while the
        // screens were destroyed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Calls the private stopListening on each InternalBluetoothService bound in this process,
        // through reflection.
        Shadow.extract<BoundServices>(ShadowInstrumentation.getInstrumentation()).ownProcessServices.forEach {
            InternalBluetoothService::class.java.getDeclaredMethod("stopListening").apply { isAccessible = true }.invoke(it)
        }
        AppHost.stop()
    }

    /** The catalogue's US adapter with firmware 8 in [files]; the install offers it, the user accepts, the system starts the DFU service. */
    private fun update(vararg files: Pair<String, ByteArray>): FirmwareUpdateActivity {
        // Each pair becomes one zip entry. Closing the ZipOutputStream through use writes the
        // archive's end, so the bytes that toByteArray reads later form a complete zip.
        val zip = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { z -> files.forEach { (name, bytes) -> z.putNextEntry(ZipEntry(name)); z.write(bytes); z.closeEntry() } }
        }
        val upload = store.newUpload().apply { bytes = zip.toByteArray() }
        // The firmware's address is the upload's file URL on the front server, and its version is
        // "8".
        val firmware = FrontStore.Firmware(StandInServers.front.fileUrl(upload.id), "8")
        store.addProduct(FrontStore.Product("sensor-safe-us", "SelteRix US", "img-sensor-safe-us", firmware = firmware), byteArrayOf(1))
        // The busy buttons animate for ever: frames come at a display's pace.
        ShadowChoreographer.setPostFrameCallbackDelay(16)
        // The install screen's controller joins screens, so stop() destroys it even when the test
        // fails.
        val install = scan(adapter, service = true).also { screens += it }.get()
        StandInDfuTarget(adapter).also { bootloader = it }.install(install)
        AppHost.until { install.getString(R.string.connected_to_car) in AppHost.texts(install) }
        AppHost.until { MainStart.tap(install, install.getString(R.string.continue_button)) }
        AppHost.until { shadowOf(install.application).peekNextStartedActivity() != null }
        // nextStartedActivity takes the intent off Robolectric's queue, whereas the wait above
        // only peeked at it.
        val next = shadowOf(install.application).nextStartedActivity
        assertEquals(FirmwareUpdateActivity::class.java.name, next.component?.className)
        // Built from the captured intent so the update screen gets the extras the install screen
        // put in it.
        val screen = Robolectric.buildActivity(FirmwareUpdateActivity::class.java, next).setup()
        // buildActivity returns a controller typed for FirmwareUpdateActivity; screens holds
        // controllers typed for Activity.
        @Suppress("UNCHECKED_CAST")
        screens += screen as ActivityController<Activity>
        val activity = screen.get()
        activity.findViewById<CheckBox>(R.id.engine_checkbox)!!.isChecked = true
        AppHost.until { MainStart.tap(activity, activity.getString(R.string.continue_button)) }
        // Each attempt drains the started-service queue until it finds FirmwareUpdaterService or
        // the queue is empty. Other started services are taken off the queue and dropped.
        var dfu: Intent? = null
        AppHost.until {
            dfu = generateSequence { shadowOf(activity.application).nextStartedService }
                .firstOrNull { it.component?.className == FirmwareUpdaterService::class.java.name }
            dfu != null
        }
        // The system starts the service that the app asked for.
        Robolectric.buildService(FirmwareUpdaterService::class.java, dfu).create().startCommand(0, 1)
        // Returned so that the tests can wait on this screen's texts.
        return activity
    }

    /**
     * The happy path: an archive with both the init packet and the image.
     */
    @Test
    fun theAdapterTakesTheNewerFirmware() {
        // One byte 8, then the image size as a 4-byte little-endian int: 1024 is 0x400, so the
        // packet is [8, 0, 4, 0, 0].
        val init = ByteBuffer.allocate(5).order(ByteOrder.LITTLE_ENDIAN).put(8).putInt(image.size).array()
        val activity = update("application.dat" to init, "application.bin" to image)
        AppHost.until { activity.getString(R.string.complete) in AppHost.texts(activity) }

        // The bootloader must hold exactly the .bin entry's bytes.
        assertArrayEquals(image, bootloader.installed)
        // After the update, byte 11 of the adapter's advertisement must read 8.
        assertEquals(8, adapter.advertisement[11].toInt())
    }

    /** An archive without the init packet that the Secure DFU bootloader needs: the screen says the update failed. */
    @Test
    fun anArchiveWithoutItsInitPacketFails() {
        // The archive holds only application.bin.
        val activity = update("application.bin" to image)
        // Waits for the restart prompt, then checks that the error text is shown beside it.
        AppHost.until { activity.getString(R.string.firmware_update_restart_obd) in AppHost.texts(activity) }

        assertTrue(activity.getString(R.string.firmware_update_in_error) in AppHost.texts(activity))
        // Byte 11 still reads 7, because the adapter was never updated.
        assertEquals(7, adapter.advertisement[11].toInt())
    }

    /** With the older adapter installed, the main screen offers the catalogue's firmware: Update opens the update screen. */
    @Test
    fun theMainScreenOffersTheUpdate() {
        // Here the upload holds the bare image rather than a zip, and the test stops once the
        // update screen has been started.
        val firmware = FrontStore.Firmware(StandInServers.front.fileUrl(store.newUpload().apply { bytes = image }.id), "8")
        store.addProduct(FrontStore.Product("sensor-safe-us", "SelteRix US", "img-sensor-safe-us", firmware = firmware), byteArrayOf(1))
        ShadowChoreographer.setPostFrameCallbackDelay(16)
        val install = scan(adapter, service = true).also { screens += it }.get()
        AppHost.until { MainStart.tap(install, install.getString(R.string.continue_button)) }
        AppHost.until { shadowOf(install.application).nextStartedActivity != null }
        // Waits until the installed adapter's connection is ready, so that the main screen has a
        // dongle to compare with the catalogue.
        AppHost.until { dongle("BB:00:00:00:00:08")?.connectionState?.isReady == true }
        // Onboarding is marked complete before MainActivity is launched.
        AppHost.onMain { AppHost.get<AccountRepository>().setOnboardingState(SetupStep.COMPLETE) }
        val main = AppHost.launch(MainActivity.createIntent(install.application), follow = 0).also { screens += it }.get()
        // Waits for the update offer's alert dialog, and then taps its positive (Update) button.
        AppHost.until { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Peeks rather than takes, so the started intent stays on the queue.
        AppHost.until { shadowOf(main.application).peekNextStartedActivity()?.component?.className == FirmwareUpdateActivity::class.java.name }
    }
}
