package com.pelrano.selterix.ui.device.productsetupoptions

import android.app.Activity
import android.widget.Button
import account2.SelteRixAccountUseCase
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.product2.ProductLoader
import app.selterix.setup.ProductSetupOptionsParameters
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ss3.ui.productselection.SS3ProductSelectionActivity
import com.pelrano.selterix.ui.common.selectable.SelectableCard
import com.pelrano.selterix.ui.main.MainStart
import com.pelrano.selterix.ui.permission.PermissionSetupStep
import com.pelrano.selterix.ui.permission.SingleActivityPermissionsActivity
import com.pelrano.selterix.ui.tutorial.seat.SeatTutorialActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import stubs.server.StandInServers
import usecase.CreateNewFamilyUseCase

/** Adding the picked product from the start: the setup options screen registers it in the user's family. */
@RunWith(AndroidJUnit4::class)
class ProductSetupOptionsFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()
    }

    @After fun stop() = AppHost.stop()

    /** Logged in with a new family, the setup options of the catalogue seat [slug] open; gives the family products held before. */
    private fun openOptions(slug: String, follow: Int): Pair<Activity, Set<String>> {
        val app = AppHost.app()
        AppHost.addSeat(slug)
        AppHost.logIn()
        AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute("Family") }
        val product = AppHost.onMain { AppHost.get<ProductLoader>().loadProducts() }.first { it.product.slug.value == slug }.product
        val before = StandInServers.front.store.dorraRixes.keys.toSet()
        return AppHost.launch(ProductSetupOptionsActivity.createIntent(app, ProductSetupOptionsParameters(product, null, false, null)), follow).get() to before
    }

    @Test
    fun pickedProductIsRegisteredInTheFamily() {
        val (_, before) = openOptions("add-1", follow = 5)
        AppHost.until { StandInServers.front.store.dorraRixes.keys.any { it !in before } }

        val added = StandInServers.front.store.dorraRixes.values.single { it.id !in before }
        assertEquals("add-1", added.productSlug)
    }

    /** Adding a seat's SelteRix: confirm -> seat tutorial (not yet done) -> finish (stored as completed) -> SS3 product selection; the SS3 card leads to its permission setup for the registered product. */
    @Test
    fun seatTutorialLeadsToProductSelection() {
        val app = AppHost.app()
        val (options, before) = openOptions("add-2", follow = 0)
        AppHost.until { MainStart.tap(options, options.getString(R.string.product_setup_options_add_sensor_safe)) }
        // Continue throws until the family product is registered.
        AppHost.until { runCatching { MainStart.tap(options, options.getString(R.string.continue_button)) }; shadowOf(app).peekNextStartedActivity() != null }
        val tutorial = AppHost.launch(shadowOf(app).nextStartedActivity.also { assertEquals(SeatTutorialActivity::class.java.name, it.component?.className) }, follow = 0).get()
        // Next on its first three pages, finish on the fourth.
        repeat(4) { tutorial.findViewById<Button>(R.id.onboarding_tutorial_confirm)!!.performClick() }
        AppHost.until { tutorial.isFinishing }
        val selection = AppHost.launch(shadowOf(app).nextStartedActivity, follow = 0).get()
        assertEquals(SS3ProductSelectionActivity::class.java, selection.javaClass)
        assertTrue(AppHost.onMain { AppHost.get<SelteRixAccountUseCase>().execute() })

        selection.findViewById<SelectableCard>(R.id.product_card_ss3)!!.getChildAt(0).performClick()
        AppHost.until { shadowOf(app).peekNextStartedActivity() != null }
        val step = shadowOf(app).nextStartedActivity.also { assertEquals(SingleActivityPermissionsActivity::class.java.name, it.component?.className) }
            .getParcelableExtra<PermissionSetupStep>("flow_in_context") as PermissionSetupStep.ClipV3SetupStep
        assertEquals(StandInServers.front.store.dorraRixes.keys.single { it !in before }, step.productSetupParameters.dorraRixId.value)
    }
}
