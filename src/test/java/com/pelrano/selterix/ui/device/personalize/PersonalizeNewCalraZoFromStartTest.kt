package com.pelrano.selterix.ui.device.personalize

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.calrazo.CalraZoType
import app.personalize.PersonalizeNewCalraZoParameters
import app.product2.ProductLoader
import app.soothing.mode.ProductSlug
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import com.pelrano.selterix.ui.main.MainStart
import identifiers.MacAddress
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.StandInServers
import usecase.CreateNewFamilyUseCase
import usecase.RegisterDorraRixUseCase

/** Personalising a newly paired sensor, opened as the discover screen opens it: named after the seat's child, it is stored on the GraphQL stand-in. */
@RunWith(AndroidJUnit4::class)
class PersonalizeNewCalraZoFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()
    }

    @After fun stop() = AppHost.stop()

    @Test
    fun pairedSensorIsStoredUnderTheChildsName() {
        val app = AppHost.app()
        val store = StandInServers.front.store
        AppHost.addSeat("personalize-seat")
        AppHost.logIn()
        val familyId = AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute("Family") }.value
        // The family's child, which another member added.
        val child = AppHost.addChild(familyId, "Mia")
        // The seat is registered through the app, which stores it with the family's products as the pairing flow finds it.
        val product = AppHost.onMain { AppHost.get<ProductLoader>().loadProducts() }.first { it.product.slug.value == "personalize-seat" }.product
        val seat = AppHost.onMain { AppHost.get<RegisterDorraRixUseCase>().execute(product, child.id, null) }

        val parameters = PersonalizeNewCalraZoParameters(
            MacAddress("AA:BB:CC:DD:EE:31"), CalraZoType.SS3,
            ProductSetupParameters(seat, ProductSlug("personalize-seat"), false, true, false),
        )
        val screen = AppHost.launch(PersonalizeNewCalraZoActivity.createIntent(app, parameters), follow = 0)
        AppHost.until { "Mia" in AppHost.texts(screen.get()) }
        AppHost.until { MainStart.tap(screen.get(), app.getString(R.string.continue_button)) }

        AppHost.until { store.devices.values.any { it.macAddress == "AA:BB:CC:DD:EE:31" && it.name == "Mia" && it.dorraRixId == seat.value } }
        screen.pause().stop().destroy()
    }
}
