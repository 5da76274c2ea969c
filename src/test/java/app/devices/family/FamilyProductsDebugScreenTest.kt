/*
 * Renders FamilyProductsDebugScreen with a FamilyProductsViewModel built from five inline
 * dependencies, then clicks its nodes and reads what reached those dependencies. The rule chain
 * registers a ComponentActivity with Robolectric's package manager before the compose rule starts.
 * The products use case records each CacheStrategy it is asked for, which is how the reload click
 * is observed. Calls the tests do not expect throw through error. A second test builds a view
 * model whose query flow throws, and checks that loading ends false.
 */
package app.devices.family

import android.app.Application
import android.content.ComponentName
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.data.remote.AddEvreRoUseCase
import app.data.remote.DeleteNamedDeviceByIdUseCase
import app.data.remote.RemoteQuery
import app.sensor.state.CacheStrategy
import app.soothing.mode.Product
import family.DorraRixBase
import family.DorraRixId
import family.NamedDeviceId
import family.ProductSelection
import family.products.usecase.GetFamilyProductsUseFlowUseCase
import identifiers.MacAddress
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import usecase.DeleteDorraRixUseCase

/** The family products debug screen: its reload button and its back button go through the view model. */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class FamilyProductsDebugScreenTest {
    private val compose = createComposeRule()

    // The compose rule hosts its content in a ComponentActivity the app's manifest does not list.
    private val hostActivity = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    /**
     * outerRule runs hostActivity's before first, so the activity is registered by the time the
     * compose rule launches it.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(hostActivity).around(compose)

    /**
     * Grows by one entry for each observeProducts call, including any made when the view model
     * starts, so the test reads only the last entry.
     */
    private val strategies = mutableListOf<CacheStrategy>()

    private val viewModel = FamilyProductsViewModel(
        object : RemoteQuery {
            // The query always emits one empty list, so the screen loads with no family entries.
            override fun query(cacheStrategy: CacheStrategy): Flow<List<DorraRixBase>> = flowOf(emptyList())
        },
        object : DeleteDorraRixUseCase {
            override suspend fun invoke(dorraRixId: String, product: Product?) = error("not used")
        },
        object : GetFamilyProductsUseFlowUseCase {
            override fun observeProducts(cacheStrategy: CacheStrategy): Flow<List<ProductSelection>> {
                strategies += cacheStrategy
                return flowOf(emptyList())
            }
        },
        object : AddEvreRoUseCase {
            override suspend fun sendRequest(dorraRixId: DorraRixId, macAddress: MacAddress) = error("not used")
        },
        object : DeleteNamedDeviceByIdUseCase {
            override suspend fun fetchById(deviceId: NamedDeviceId) = error("not used")
        },
    )

    /**
     * Clicks the index-th node that has a click action. It then idles the main looper so that
     * posted work runs, and waits for Compose to settle before the caller asserts.
     */
    private fun click(index: Int) {
        compose.onAllNodes(hasClickAction())[index].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForIdle()
    }

    @Test
    fun reloadFetchesFromTheNetworkAndBackNavigatesUp() {
        var navigatedUp = false
        compose.setContent { FamilyProductsDebugScreen(navigateUp = { navigatedUp = true }, viewModel = viewModel) }
        compose.waitForIdle()

        // The scaffold's content comes before its toolbar in the semantics tree.
        click(0) // the reload button below the toolbar
        // RemoteOnly as the last strategy shows that the reload asked for network data rather than
        // a cached result.
        assertEquals(CacheStrategy.RemoteOnly, strategies.last())

        click(1) // the toolbar's back button
        // navigatedUp can turn true only through the navigateUp lambda handed to the screen.
        assertTrue(navigatedUp)
    }

    @Test
    fun aFailedLoadStopsTheProgress() {
        val failing = FamilyProductsViewModel(
            object : RemoteQuery {
                // The flow throws as soon as it is collected, so every load through this query
                // fails.
                override fun query(cacheStrategy: CacheStrategy): Flow<List<DorraRixBase>> = flow { throw java.io.IOException("offline") }
            },
            object : DeleteDorraRixUseCase {
                override suspend fun invoke(dorraRixId: String, product: Product?) = error("not used")
            },
            object : GetFamilyProductsUseFlowUseCase {
                override fun observeProducts(cacheStrategy: CacheStrategy): Flow<List<ProductSelection>> = flowOf(emptyList())
            },
            object : AddEvreRoUseCase {
                override suspend fun sendRequest(dorraRixId: DorraRixId, macAddress: MacAddress) = error("not used")
            },
            object : DeleteNamedDeviceByIdUseCase {
                override suspend fun fetchById(deviceId: NamedDeviceId) = error("not used")
            },
        )
        // No content is set here; idling the main looper lets the view model's start-up load run
        // and fail before loading is read.
        shadowOf(Looper.getMainLooper()).idle()

        // loading false means the failure path clears the progress flag instead of leaving it set.
        assertFalse(failing.loading.value)
    }
}
