/*
 * Builds the named-device repository by hand from a FamilyTestGraph and a Koin container of its
 * own. It then writes a device name through FamilyDeviceNameUpdater and reads it back through
 * CalraZoDevicesLoader. Both sides use the same adapter and family service, so the name, MAC
 * address and DorraRix id that were submitted must come back unchanged on the one loaded device.
 */
package family.naming

import adapters.DeviceRepositoryAdapter
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.batch.NamedDeviceDaoImpl
import app.di6.serializationModule
import app.family.mapper.NamedDeviceSettingsMapper
import app.family.service.NamedDeviceRepository
import app.sensor.state.SensorSnapshot
import family.FamilyTestGraph
import family.devices.CalraZoDevicesLoader
import family.devices.FamilyIdProvider
import family.usecase.impl.FamilyIdOrThrowResolver
import family.usecase.impl.FamilyIdResolver
import java.util.UUID
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.robolectric.annotation.Config
import stubs.server.FrontStore
import stubs.server.StandInServers

/**
 * The named-device layer against the front-API stand-in: a chest clip 2 added to a family product
 * (the personalize step's RemoteRequestA) is loaded back through the NamedDevicesRepository di6
 * registers, from the family data the app fetches and stores.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class NamedDevicesTest {

    @Test
    fun addedChestClipIsLoadedBackFromTheFamilyData() = runBlocking {
        val graph = FamilyTestGraph("clips-${System.nanoTime()}@example.com")
        // Makes the family that the product record and the device name are filed under.
        val familyId = FamilyIdResolver(graph.familyService).execute("Home")
        val store = StandInServers.front.store
        // A seat product with a one-byte image, so the DorraRix below can point at its slug.
        store.addProduct(
            FrontStore.Product("clip-seat", "Clip Seat", "img-clip-seat", vendor = FrontStore.Vendor("acme", "Acme"), productClass = "SEAT"),
            byteArrayOf(1),
        )
        val seat = FrontStore.DorraRix(UUID.randomUUID().toString(), familyId.value, "Seat", null, "clip-seat")
        store.dorraRixes[seat.id] = seat

        // An isolated Koin application, not the global one, supplies the two qualified Json
        // instances the repository and the settings mapper take.
        val json = koinApplication { modules(serializationModule()) }.koin
        val namedDevices = DeviceRepositoryAdapter(
            NamedDeviceRepository(
                NamedDeviceDaoImpl(graph.database), graph.apolloClient, graph.familyRepository, graph.cacheManager,
                json.get<Json>(named("apolloJsonObjectJson")),
                NamedDeviceSettingsMapper(json.get(named("ixtaRenSettingsJson"))),
            ),
        )

        FamilyDeviceNameUpdater(FamilyIdOrThrowResolver(graph.familyService), namedDevices)
            .submit(deviceName = "Back seat", dorraRixId = seat.id, macAddress = "AA:BB:CC:00:11:22")

        // single fails unless exactly one device is loaded for the family.
        val clip = CalraZoDevicesLoader(FamilyIdProvider(graph.familyService), namedDevices)
            .loadDevices(SensorSnapshot.CalraZoRequest())
            .single()
        assertEquals(listOf("Back seat", "AA:BB:CC:00:11:22", seat.id), listOf(clip.name, clip.macAddress.value, clip.dorraRixId.value))
    }
}
