package com.pelrano.selterix.ui.manuals.list

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.ui.main.MainPresenter
import com.pelrano.selterix.ui.main.MainStart
import com.pelrano.selterix.ui.manuals.detail.ManualDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.FrontStore
import stubs.server.StandInServers

/** From the start: the MANUALS tab lists the catalogue of the user's country; a tapped product opens its manual. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h2000dp")
class ManualsFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppHost.servers()
    }

    @After
    fun stop() = AppHost.stop()

    @Test
    fun aListedProductOpensItsManual() {
        StandInServers.front.store.addProduct(
            FrontStore.Product(
                slug = "start-seat", name = "Start Seat", mainImageId = "img-start-seat", vendor = FrontStore.Vendor("evenflo", "evenflo"),
                categories = listOf("car_seat"), manual = FrontStore.ProductDocument("https://example.com/start-seat/manual", "manual-1"),
                faq = null, availableInCountryCodes = listOf("DE"),
            ),
            byteArrayOf(1),
        )
        val main = MainStart.main()
        MainStart.tab(main, MainPresenter.MainSection.MANUALS)
        // Products that other tests put on the shared stand-in may come first: the list scrolls on to it.
        AppHost.until { "Start Seat" in AppHost.texts(main) || false.also { MainStart.scroll(main) } }

        assertTrue(MainStart.click(main, "Start Seat"))
        val app = ApplicationProvider.getApplicationContext<Application>()
        var next = shadowOf(app).nextStartedActivity
        AppHost.until { next != null || shadowOf(app).nextStartedActivity.also { next = it } != null }
        assertEquals(ManualDetailActivity::class.java.name, next!!.component!!.className)
        val detail = AppHost.launch(next!!).get()
        assertFalse(detail.isFinishing)
    }
}
