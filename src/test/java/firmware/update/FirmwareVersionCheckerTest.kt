/*
 * Pins down how FirmwareVersionChecker compares the device's version string with the remote
 * ProductFirmware version.
 */
package firmware.update

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.product4.ProductFirmware
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class FirmwareVersionCheckerTest {

    private val url = "https://fw.example/adapter.zip"

    @Test
    fun newerRemoteVersionIsAnUpdate() {
        // 9 against 12 counts as an update, so the versions compare as numbers. Compared as
        // strings, "9" would sort after "12".
        assertTrue(FirmwareVersionChecker.isUpdateAvailable("9", ProductFirmware("12", url)))
    }

    @Test
    fun sameOrOlderRemoteVersionIsNoUpdate() {
        assertFalse(FirmwareVersionChecker.isUpdateAvailable("12", ProductFirmware("12", url)))
        assertFalse(FirmwareVersionChecker.isUpdateAvailable("13", ProductFirmware("12", url)))
    }

    @Test
    fun missingRemoteFirmwareIsNoUpdate() {
        // An empty remote version and URL give no update.
        assertFalse(FirmwareVersionChecker.isUpdateAvailable("1", ProductFirmware("", "")))
    }

    @Test(expected = NumberFormatException::class)
    fun nonNumericDeviceVersionIsRejected() {
        // The device version is parsed as a number, and "v1" makes that throw instead of returning
        // false.
        FirmwareVersionChecker.isUpdateAvailable("v1", ProductFirmware("2", url))
    }
}
