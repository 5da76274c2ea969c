package com.pelrano.selterix.ui.device.detail.dorrarix

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.dorrarix.ProductDetailParameters
import app.product2.ProductLoader
import app.soothing.mode.ProductClass
import com.pelrano.selterix.AppHost
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import usecase.CreateNewFamilyUseCase
import usecase.RegisterDorraRixUseCase
import org.robolectric.shadows.ShadowChoreographer

/** A family's seat from the start: its detail screen shows the product. */
@RunWith(AndroidJUnit4::class)
class ProductDetailFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()
    }

    @After fun stop() = AppHost.stop()

    @Test
    fun seatDetailShowsTheProduct() {
        val app = AppHost.app()
        AppHost.addSeat("detail-1")
        AppHost.logIn()
        AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute("Family") }
        val product = AppHost.onMain { AppHost.get<ProductLoader>().loadProducts() }.first { it.product.slug.value == "detail-1" }.product
        val id = AppHost.onMain { AppHost.get<RegisterDorraRixUseCase>().execute(product, null, null) }

        // The detail's loading animation has no end: its frames come as the clock moves (AppHost.until),
        // not all at once while the new activity's looper idles.
        ShadowChoreographer.setPostFrameCallbackDelay(16)
        val activity = AppHost.launch(ProductDetailActivity.createIntent(app, ProductDetailParameters(id, ProductClass.SEAT))).get()
        AppHost.until { AppHost.texts(activity).any { "Seat detail-1" in it } }
        assertTrue(AppHost.texts(activity).any { "Seat detail-1" in it })
    }
}
