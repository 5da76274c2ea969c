package com.pelrano.selterix.ss3.ui.discoverdevice

import android.Manifest
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.product2.ProductLoader
import app.soothing.mode.ProductSlug
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import com.pelrano.selterix.service.InternalBluetoothService
import com.pelrano.selterix.ui.main.MainStart
import com.polidea.rxandroidble2.RxBleClient
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowInstrumentation
import stubs.device.StandInBleClient
import stubs.device.StandInPeripheral
import stubs.host.BoundServices
import stubs.server.StandInServers
import usecase.CreateNewFamilyUseCase
import usecase.RegisterDorraRixUseCase

/** Discovering a new clip for a seat from the start: the service's scan finds the buckled clip in reach; Continue, then a name, pairs it with the seat. */
@RunWith(AndroidJUnit4::class)
class DiscoverNewDeviceFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()
    }

    /**
     * JUnit runs this after each test, failing ones too, so the next test never starts with this
     * test's AppHost still running.
     */
    @After fun stop() = AppHost.stop()

    @Test
    fun buckledClipInReachIsPairedWithTheSeat() {
        val app = AppHost.app()
        // Takes Ints so that values above 127 can be written; toByte keeps only the low 8 bits, so
        // 130 becomes -126 and 0xC5 becomes -59.
        fun bytes(vararg v: Int) = ByteArray(v.size) { v[it].toByte() }
        // A clip's advertisement, indicators 0x85: bit 7 buckled.
        val clip = StandInPeripheral("AA:00:00:00:0B:01", "clip",
            bytes(0x02, 0x01, 0x06, 0x0D, 0xFF, 0xC5, 0x04, 0x04, 130, 0x85, 0x07, 0xA1, 0xB2, 0xC3, 0xD4, 0xE5, 0x0B))
        loadKoinModules(module { single<RxBleClient> { StandInBleClient(clip) } })
        // The service runs only with background location too (PermissionChecker).
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
        // The seat goes into the catalogue before log-in; the family is created before a product
        // is registered into it.
        AppHost.addSeat("discover-1")
        AppHost.logIn()
        AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute("Family") }
        // first throws if the catalogue holds no product with this slug, so a missing seat fails
        // here and not later.
        val product = AppHost.onMain { AppHost.get<ProductLoader>().loadProducts() }.first { it.product.slug.value == "discover-1" }.product
        // The returned seat id goes both into the screen's parameters and into the final server
        // check.
        val seat = AppHost.onMain { AppHost.get<RegisterDorraRixUseCase>().execute(product, null, null) }

        val parameters = ProductSetupParameters(seat, ProductSlug("discover-1"), false, true, false)
        val screen = AppHost.launch(DiscoverNewDeviceActivity.createIntent(app, parameters), follow = 0)
        // The scan runs 15 s; then the one buckled clip found offers Continue (on a loaded host, after more than one wait).
        for (i in 1..3) if (runCatching { AppHost.until { MainStart.tap(screen.get(), app.getString(R.string.continue_button)) } }.isSuccess) break
        // Takes the intent that the Continue tap started, which consumes it.
        val personalise = AppHost.launch(shadowOf(app).nextStartedActivity, follow = 0)
        AppHost.until { MainStart.type(personalise.get(), "Back seat") }
        AppHost.until { MainStart.tap(personalise.get(), app.getString(R.string.continue_button)) }

        // The device must match on all three fields: a device with the right MAC but another name
        // or seat keeps the wait going.
        AppHost.until { StandInServers.front.store.devices.values.any { it.macAddress == clip.macAddress && it.name == "Back seat" && it.dorraRixId == seat.value } }
        personalise.pause().stop().destroy()
        screen.pause().stop().destroy()
        // The method is reached by reflection; each running service instance stops listening, so
        // its scan does not outlive the test.
        Shadow.extract<BoundServices>(ShadowInstrumentation.getInstrumentation()).ownProcessServices.forEach {
            InternalBluetoothService::class.java.getDeclaredMethod("stopListening").apply { isAccessible = true }.invoke(it)
        }
    }
}
