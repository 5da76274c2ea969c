/*
 * Drives ObsaRiaProductViewModel with hand-written fakes for device lookup, upload and soothing
 * status, and checks the state it settles in and the uploads it makes. Each successful upload is
 * appended to uploads, and setting uploadFails makes the next upload throw, which lets a test fail
 * the first attempt and pass the retry.
 */
package app.obsaria

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.data.remote.RemoteUploader
import app.session.awaitOnMain
import app.soothing.mode.ProductClass
import app.soothing.mode.ProductSlug
import app.soothing3.DeviceRepository
import app.soothing3.SoothingStatusHandler
import evrero.EvreRoIdentifier
import family.ProductAlert
import family.ProductModel
import identifiers.MacAddress
import kotlin.reflect.KClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ObsaRiaProductViewModelTest {
    private val mac = MacAddress("AA:BB:CC:DD:EE:FF")
    /**
     * One entry for each successful upload, holding slug, product type and MAC address in that
     * order.
     */
    private val uploads = mutableListOf<List<Any?>>()
    private var uploadFails = false

    private fun viewModel(devices: List<EvreRoIdentifier>) = ObsaRiaProductViewModel(
        ObsaRiaProductParameters(ProductSlug("swing-slug"), null, ProductClass.SWING),
        object : DeviceRepository {
            // Asserts that the view model asks for ProductAlert devices, then returns the given
            // list whatever range it was asked for.
            override suspend fun findAddableDevices(deviceType: KClass<*>, rangeStart: Long, rangeEnd: Long) =
                devices.also { assertEquals(ProductAlert::class, deviceType) }
        },
        object : RemoteUploader {
            override suspend fun uploadFile(slug: String, productType: ProductModel, childProfileId: String?, name: String?, macAddress: String) {
                // error throws before the upload is recorded, so a failed attempt leaves uploads
                // unchanged.
                if (uploadFails) error("offline")
                uploads += listOf(slug, productType, macAddress)
            }
        },
        object : SoothingStatusHandler {
            // The soothing status is always reported as false.
            override suspend fun fetch(productClass: ProductClass) = false
        },
    )

    @Test
    fun aSingleSwingFoundNearbyIsAddedToTheFamily() {
        val viewModel = viewModel(listOf(EvreRoIdentifier(mac)))

        viewModel.scanDevices()
        // takeIf turns the Scanning state into null, so only a settled state is returned and
        // compared.
        assertEquals(ScanState.Found, awaitOnMain { viewModel.state.value.takeIf { it !is ScanState.Scanning } })
        assertEquals(listOf(listOf("swing-slug", ProductModel.SWING, mac.value)), uploads)

    }

    @Test
    fun aFailedUploadCanBeRetriedWithTheSameDevice() {
        uploadFails = true
        val viewModel = viewModel(listOf(EvreRoIdentifier(mac)))

        viewModel.scanDevices()
        // The failure state carries the device's MAC address, which is what lets the retry reuse
        // it.
        assertEquals(ScanState.RemoteRequestFailed(false, mac), awaitOnMain { viewModel.state.value.takeIf { it !is ScanState.Scanning } })

        uploadFails = false
        viewModel.retryRemoteRequest()
        assertEquals(ScanState.Found, awaitOnMain { viewModel.state.value.takeIf { it is ScanState.Found } })
        // single() shows that only the retried upload was recorded, for the same device.
        assertEquals(mac.value, uploads.single()[2])
    }
}
