package com.pelrano.selterix.ui.device.productsetupoptions

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.product2.ProductLoader
import app.selterix.setup.ProductSetupOptionsParameters
import com.pelrano.selterix.AppHost
import stubs.server.FrontStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.StandInServers
import usecase.CreateNewFamilyUseCase

/** Adding the picked product from the start: the setup options screen registers it in the user's family. */
@RunWith(AndroidJUnit4::class)
class ProductSetupOptionsFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()
    }

    /** A seat in the stand-in's catalogue. */
    private fun addSeat(slug: String) = StandInServers.front.store.addProduct(
        FrontStore.Product(
            slug = slug, name = "Seat $slug", mainImageId = "img-$slug", vendor = FrontStore.Vendor("acme", "Acme"),
            categories = listOf("car_seat"), availableInCountryCodes = listOf("DE"), productClass = "SEAT",
        ),
        byteArrayOf(1),
    )

    @After fun stop() = AppHost.stop()

    @Test
    fun pickedProductIsRegisteredInTheFamily() {
        val app = AppHost.app()
        addSeat("add-1")
        AppHost.logIn()
        AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute("Family") }
        val product = AppHost.onMain { AppHost.get<ProductLoader>().loadProducts() }.first { it.product.slug.value == "add-1" }.product
        val before = StandInServers.front.store.dorraRixes.keys.toSet()

        val activity = AppHost.launch(
            ProductSetupOptionsActivity.createIntent(app, ProductSetupOptionsParameters(product, null, false, null)),
        ).get()
        AppHost.until { StandInServers.front.store.dorraRixes.keys.any { it !in before } }

        val added = StandInServers.front.store.dorraRixes.values.single { it.id !in before }
        assertEquals("add-1", added.productSlug)
    }
}
