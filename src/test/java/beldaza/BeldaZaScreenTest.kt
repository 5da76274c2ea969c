/*
 * Renders BeldaZaScreen with a BeldaZaViewModel whose sources give a family with no children, no
 * account updates and no child profiles. It taps the empty children card and checks the event
 * passed to the callback handler. The compose rule runs inside a rule chain after a resource that
 * registers ComponentActivity with Robolectric's package manager, so the activity the rule
 * launches can be resolved. ProfileSummaryFormatter is built from proxies that throw on any call,
 * so the test fails if the screen tries to format a child.
 */
package beldaza

import android.app.Application
import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import account.dependant.AccountStreamHolder
import app.profile.summary.ProfileSummaryFormatter
import com.pelrano.selterix.data.model.response.Account
import family.FamilyId
import family.model.Family
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class BeldaZaScreenTest {
    private val compose = createComposeRule()

    // The compose rule hosts its content in a ComponentActivity the app's manifest does not list.
    private val hostActivity = object : ExternalResource() {
        override fun before() {
            val app = ApplicationProvider.getApplicationContext<Application>()
            shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
        }
    }

    /**
     * outerRule runs hostActivity's before first, so the activity is registered before the compose
     * rule starts it.
     */
    @get:Rule val rules: RuleChain = RuleChain.outerRule(hostActivity).around(compose)

    // The formatter is only called for loaded children; this family has none.
    private inline fun <reified T> unused(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> error("unexpected ${m.name}") } as T

    @Test
    fun tappingTheEmptyChildrenCardAsksToAddAChildProfile() {
        val viewModel = BeldaZaViewModel(
            childProfileMapper = ProfileSummaryFormatter(unused(), unused(), unused(), unused(), unused()),
            getAccountFlowWithUpdates = object : AccountStreamHolder {
                override fun getAccountStream() = emptyFlow<Account>()
            },
            getFamilyFlowUseCase = object : r42.GetFamilyFlowUseCase {
                // Gives one family with empty member lists for any cache strategy.
                override fun invoke(cacheStrategy: app.sensor.state.CacheStrategy) = flowOf(Family(emptyList(), emptyList(), FamilyId("family-1")))
            },
            shouldInviteMoreContactsUseCase = { false },
            resendFamilyInvitationUseCase = { },
            getGarveNexFlowUseCase = object : app.api.StatusProvider {
                // No child profiles either, so the children card shows its empty action.
                override fun getStatus(cacheStrategy: app.sensor.state.CacheStrategy) = flowOf(emptyList<app.family.model.ChildProfileEntity>())
            },
        )
        val events = mutableListOf<BeldaZaEvent>()
        // Records every event the screen raises through callbackHandler.
        compose.setContent { BeldaZaScreen(callbackHandler = { events += it }, viewModel = viewModel) }

        // Finds the card by its text, scrolls it into view because it may lie below the first
        // screen, then taps it.
        compose.onNodeWithText("Family center no child action").performScrollTo().performClick()
        compose.waitForIdle()

        // Exactly one AddChildProfile event and nothing else.
        assertEquals(listOf<BeldaZaEvent>(BeldaZaEvent.AddChildProfile), events)
    }
}
