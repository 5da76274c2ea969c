/*
 * Runs ObsaRiaProductTutorialActivity under a plain Application with its own Koin, which binds a
 * fake EvreRoNavigator and a RecordingTracker. The fake records each product class the activity
 * asks it to show and keeps the back callback it is given. The test builds the activity for SWING
 * and idles the main looper so the content composes. It checks that only SWING was requested, then
 * invokes the kept callback and expects the activity to be finishing.
 */
package com.pelrano.selterix.ui.tutorial.soothinghomeproduct

import com.pelrano.selterix.AppHost
import android.os.Looper
import androidx.compose.runtime.Composable
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.soothing.mode.ProductClass
import evrero.EvreRoIdentifier
import evrero.EvreRoNavigator
import evrero.HandleScreen
import family.RecordingTracker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tracking2.AnalyticsTracker

/** A home-product tutorial opened from settings: the navigator shows it for the product, OK closes it. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ObsaRiaProductTutorialTest {

    private val shown = mutableListOf<ProductClass>()
    private var ok: (() -> Unit)? = null

    /**
     * Only showObsaRiaProductTutorial records anything; every other member returns Unit, so no
     * other screen or nav graph has an effect here.
     */
    private val navigator = object : EvreRoNavigator {
        @Composable
        override fun showObsaRiaProductTutorial(productClass: ProductClass, onContinue: () -> Unit, onBackClick: (() -> Unit)?) {
            shown += productClass
            ok = onBackClick
        }
        @Composable override fun showEvreRoTutorial(onSkip: (() -> Unit)?, onContinue: () -> Unit, onBackClick: () -> Unit) = Unit
        @Composable override fun showSolbeVanBottomSheet(identifier: EvreRoIdentifier, screen: HandleScreen, onBack: () -> Unit) = Unit
        @Composable override fun showDraviVelBottomSheet(identifier: EvreRoIdentifier, onBack: () -> Unit) = Unit
        @Composable override fun showDiscoverEvreRo(dorraRixId: String, productSlug: String, onBack: () -> Unit, onContinue: () -> Unit, openHelp: () -> Unit, onLinkClick: (String) -> Unit) = Unit
        @Composable override fun showDiscoverObsaRiaProduct(productSlug: String, productClass: ProductClass, childProfileId: String?, onBack: () -> Unit, onContinue: () -> Unit, openHelp: () -> Unit, onLinkClick: (String) -> Unit, openTutorial: () -> Unit) = Unit
        override fun playerNavGraph(navController: NavHostController, builder: NavGraphBuilder, identifier: EvreRoIdentifier?, onFinish: () -> Unit, onOpenEvreRoProductDetail: (EvreRoIdentifier) -> Unit) = Unit
        override fun soothingDevicesNavGraph(navController: NavHostController, builder: NavGraphBuilder, navigateUp: () -> Unit) = Unit
    }

    /**
     * AppHost.settle runs before stopKoin, so whatever it lets run still finds this test's Koin.
     */
    @After
    fun stop() {
        AppHost.settle()
        stopKoin()
    }

    @Test
    fun swingTutorialIsShownAndClosedByOk() {
        val tracker = RecordingTracker()
        stopKoin() // an earlier test class in this sandbox may have left its Koin running
        startKoin {
            modules(module {
                single<EvreRoNavigator> { navigator }
                single<AnalyticsTracker> { tracker }
            })
        }
        val intent = ObsaRiaProductTutorialActivity.createIntent(ApplicationProvider.getApplicationContext(), ProductClass.SWING)
        val activity = Robolectric.buildActivity(ObsaRiaProductTutorialActivity::class.java, intent).setup().get()
        // Runs the queued main-thread work so composition happens and the navigator is called
        // before the assertions.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(ProductClass.SWING), shown.distinct())

        // Invoking the back callback stands in for OK. isFinishing is asserted at once, without
        // idling, so the activity must call finish synchronously inside the callback.
        ok!!.invoke()
        assertTrue(activity.isFinishing)
    }
}
