/*
 * Runs AddableDevicesFinder over a fake scan that reports two handles and a family source that
 * already owns one of them, and expects only the other to be returned. The scan goes through
 * NearbyDeviceScanner, with a FakeHandle as the peripheral controller. The fake's night-light
 * status is set to ON before the search.
 */
package app.soothing3

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.lighting.state.NightLightStatus
import app.lighting.state.PeripheralType
import app.scan.NearbyDeviceScanner
import app.session.FakeHandle
import evrero.EvreRoIdentifier
import family.ProductDetails
import identifiers.MacAddress
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import location.HomeGoodsFlowSource
import no.nordicsemi.android.kotlin.ble.core.MockServerDevice
import no.nordicsemi.android.kotlin.ble.core.scanner.BleScanFilter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import sensor.mapping.SensorCatalog

/** The handles a setup may add: those switched on nearby, without the family's own. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class AddableDevicesFinderTest {

    @Test
    fun handlesTheFamilyAlreadyHasAreNotOffered() = runBlocking {
        val known = EvreRoIdentifier(MacAddress("AA:BB:CC:DD:EE:11"))
        val nearby = object : SensorCatalog {
            // Ignores the filters and emits one list of both devices; the first device has the
            // same address as the family's.
            override fun observeSensors(filters: List<BleScanFilter>) = flowOf(
                listOf(MockServerDevice("handle", "AA:BB:CC:DD:EE:11"), MockServerDevice("handle", "AA:BB:CC:DD:EE:12")),
            )
        }
        // The fake answers ON for every address, so both scanned handles get the same status and
        // only ownership tells them apart.
        val handles = FakeHandle().apply { nightLight = NightLightStatus.ON }
        val family = object : HomeGoodsFlowSource {
            override fun observe() = flowOf(mapOf(known to PeripheralType.UnknownPeripheralType))
        }

        val found = AddableDevicesFinder(family, NearbyDeviceScanner(nearby, handles))
            .findAddableDevices(ProductDetails::class, 0L, 300L)

        // Only the device that is not in the family is offered.
        assertEquals(listOf(EvreRoIdentifier(MacAddress("AA:BB:CC:DD:EE:12"))), found)
    }
}
