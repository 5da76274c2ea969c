package com.pelrano.selterix.ui.home.root

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.product2.ProductLoader
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.main.MainStart
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import usecase.RegisterDorraRixUseCase

/** From the start: HOME's dashboard offers to add a device while the family has none, and shows the product once one is added. */
@RunWith(AndroidJUnit4::class)
class DashboardFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppHost.servers()
    }

    @After
    fun stop() = AppHost.stop()

    @Test
    fun theEmptyDashboardShowsTheAddedProduct() {
        AppHost.addSeat("dash-1")
        val main = MainStart.main()
        AppHost.until { main.getString(R.string.empty_dashboard_add_device_button_title) in AppHost.texts(main) }

        val product = AppHost.onMain { AppHost.get<ProductLoader>().loadProducts() }.first { it.product.slug.value == "dash-1" }.product
        AppHost.onMain { AppHost.get<RegisterDorraRixUseCase>().execute(product, null, null) }
        AppHost.until { "Seat dash-1" in AppHost.texts(main) }
    }
}
