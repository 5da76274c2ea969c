/*
 * Renders ProductDetailNavigationRoot with a navigator that records each screen it is asked to
 * draw, and checks the sequence for a given product class. The seat screen fires the clip-detail
 * callback once, so the root is expected to go on to the clip detail for clip-1. A swing draws
 * only the home product detail. The outer rule registers ComponentActivity with the shadow package
 * manager before the compose rule launches it.
 */
package productdetail.navigation

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.dorrarix.ProductDetailParameters
import app.soothing.mode.ProductClass
import family.DorraRixId
import family.NamedDeviceId
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The product-detail flow opens the screen of the product's class, and a seat's clip opens the clip detail. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ProductDetailNavigationRootTest {
    private val compose = createComposeRule()

    // The compose rule hosts its content in a ComponentActivity the app's manifest does not list.
    private val hostActivity = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    /**
     * Order matters: the activity must be registered before the compose rule starts it, which is
     * why hostActivity is the outer rule.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(hostActivity).around(compose)

    /**
     * linkedSetOf keeps the order of first draws and drops repeats, so a screen that recomposes is
     * recorded once and the list comparison stays stable.
     */
    private val shown = linkedSetOf<String>()

    // Records which screen the flow draws; the seat screen taps its first clip once shown.
    private val navigator = object : ProductDetailNavigator {
        @Composable
        override fun showSeatProductDetail(
            dorraRixId: String,
            onBackClick: () -> Unit,
            onClipDetailClick: NavigateClipDetail,
            onLinkClicked: NavigateUrl,
            onAssignChildProfile: NavigateUseChild,
            onEditChildProfile: NavigateCreateChild,
        ) {
            shown += "seat $dorraRixId"
            // LaunchedEffect(Unit) runs once when this screen enters composition, so the clip tap
            // is sent a single time rather than on every recomposition.
            LaunchedEffect(Unit) { onClipDetailClick(NamedDeviceId("clip-1")) }
        }

        @Composable
        override fun showCalraZoDetail(namedDeviceId: NamedDeviceId, onLinkClicked: NavigateUrl, onBackClick: () -> Unit) {
            shown += "clip ${namedDeviceId.value}"
        }

        @Composable
        override fun showObsaRiaProductDetail(
            dorraRixId: String,
            onBackClick: () -> Unit,
            onLinkClicked: NavigateUrl,
            onAssignChildProfile: NavigateUseChild,
            onEditChildProfile: NavigateCreateChild,
        ) {
            shown += "home product $dorraRixId"
        }
    }

    private fun open(productClass: ProductClass) {
        compose.setContent {
            ProductDetailNavigationRoot(
                dorraRixParameters = ProductDetailParameters(DorraRixId("product-1"), productClass),
                navigator = navigator,
                onLinkClicked = {},
                onBackClick = {},
            )
        }
        // waitForIdle lets the LaunchedEffect and any navigation it triggers settle before the
        // test reads shown.
        compose.waitForIdle()
    }

    @Test
    fun aSeatOpensItsDetailAndAClipOpensTheClipDetail() {
        open(ProductClass.SEAT)

        // Both entries, in this order, show that the root left the seat screen for clip-1's
        // detail.
        assertEquals(listOf("seat product-1", "clip clip-1"), shown.toList())
    }

    @Test
    fun aSwingOpensTheHomeProductDetail() {
        open(ProductClass.SWING)

        assertEquals(listOf("home product product-1"), shown.toList())
    }
}
