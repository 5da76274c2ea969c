package com.pelrano.selterix.ui.device.personalize

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.calrazo.CalraZoType
import app.personalize.PersonalizeNewCalraZoParameters
import app.product2.ProductLoader
import app.soothing.mode.ProductSlug
import childdetail.ChildDetailParameters
import childdetail.ChildDetailState
import childdetail.ChildDetailViewModel
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import com.pelrano.selterix.ui.discoversoothinghandle.DiscoverEvreRoFromStartTest.Companion.tap
import identifiers.MacAddress
import java.time.LocalDate
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import stubs.server.FrontStore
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
        store.addProduct(
            FrontStore.Product("personalize-seat", "Seat", "img-seat", FrontStore.Vendor("acme", "Acme"),
                categories = listOf("car_seat"), availableInCountryCodes = listOf("DE"), productClass = "SEAT"),
            byteArrayOf(1),
        )
        AppHost.logIn()
        val familyId = AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute("Family") }.value
        val form = GlobalContext.get().get<ChildDetailViewModel> { parametersOf(ChildDetailParameters(null, false)) }.also { it.start() }
        form.onNameChanged("Mia")
        form.onBirthDateChanged(LocalDate.now().minusYears(1))
        form.save()
        AppHost.until { form.uiState.value.submittingState == ChildDetailState.SubmittingState.Successful }
        val child = store.children.values.single { it.familyId == familyId }
        // The seat is registered through the app, which stores it with the family's products as the pairing flow finds it.
        val product = AppHost.onMain { AppHost.get<ProductLoader>().loadProducts() }.first { it.product.slug.value == "personalize-seat" }.product
        val seat = AppHost.onMain { AppHost.get<RegisterDorraRixUseCase>().execute(product, child.id, null) }

        val parameters = PersonalizeNewCalraZoParameters(
            MacAddress("AA:BB:CC:DD:EE:31"), CalraZoType.SS3,
            ProductSetupParameters(seat, ProductSlug("personalize-seat"), false, true, false),
        )
        val screen = AppHost.launch(PersonalizeNewCalraZoActivity.createIntent(app, parameters), follow = 0)
        AppHost.until { "Mia" in AppHost.texts(screen.get()) }
        tap(screen.get(), app.getString(R.string.continue_button))

        AppHost.until { store.devices.values.any { it.macAddress == "AA:BB:CC:DD:EE:31" && it.name == "Mia" && it.dorraRixId == seat.value } }
        screen.pause().stop().destroy()
    }
}
