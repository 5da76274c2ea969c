package com.pelrano.selterix.ui.device.productsetupoptions

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.product2.ProductLoader
import app.selterix.setup.ProductSetupOptionsParameters
import com.pelrano.selterix.AppHost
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

    @After fun stop() = AppHost.stop()

    @Test
    fun pickedProductIsRegisteredInTheFamily() {
        val app = AppHost.app()
        AppHost.addSeat("add-1")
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
