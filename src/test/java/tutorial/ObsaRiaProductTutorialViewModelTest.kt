/*
 * Builds the tutorial view model over a TutorialStateStore kept in a temporary file, with a
 * tracker that records events. It checks what finishing the swing tutorial stores, emits and
 * tracks, and that the SEAT product class is refused.
 */
package tutorial

import account.store.TutorialStateSerializer
import account.store.TutorialStateStore
import analytics.events2.ProductSetupState
import androidx.datastore.core.DataStoreFactory
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.soothing.mode.ProductClass
import app.session.awaitOnMain
import app.soothing2.SoothingActionRunner
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import tracking2.AnalyticsTracker
import tracking2.EventPayload

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ObsaRiaProductTutorialViewModelTest {
    @get:Rule val folder = TemporaryFolder()

    private val tracked = mutableListOf<EventPayload>()
    private val tracker = object : AnalyticsTracker {
        override fun reset() = Unit
        override suspend fun identify(info: tracking2.TrackingUserInfo) = Unit
        override suspend fun setSession(loggedIn: Boolean) = Unit
        // Records every tracked payload for the final comparison; the other members do nothing.
        override fun track(trackable: EventPayload) { tracked += trackable }
        override fun updateProperties(properties: tracking2.UserTrackableProperties) = Unit
    }

    /**
     * The store is lazy so that the TemporaryFolder rule has already created its folder when the
     * file is requested.
     */
    private val store by lazy {
        // The rule creates the file and it is then deleted, so the DataStore starts with no file
        // and reads its serializer's default state.
        TutorialStateStore(DataStoreFactory.create(TutorialStateSerializer) { folder.newFile("tutorial.pb").also { it.delete() } })
    }

    private fun viewModel(productClass: ProductClass) =
        ObsaRiaProductTutorialViewModel(ObsaRiaProductTutorialParameters(productClass), SoothingActionRunner(store), tracker)

    @Test
    fun finishingTheSwingTutorialStoresItAndClosesTheTutorial() {
        val viewModel = viewModel(ProductClass.SWING)

        viewModel.continueToNextStep()

        // withTimeoutOrNull yields null if no action arrives within 10 ms, and null fails this
        // comparison.
        assertEquals(TutorialAction.FinishTutorial, awaitOnMain { withTimeoutOrNull(10) { viewModel.actions.first() } })
        assertTrue(runBlocking { store.isSwingTutorialCompleted() })
        assertFalse(runBlocking { store.isRockerTutorialCompleted() })
        assertEquals(listOf<EventPayload>(ProductSetupState.ProductTutorialFinished.SwingTutorialFinished), tracked)
    }

    /**
     * Building the view model for SEAT or skipping with it must throw IllegalArgumentException.
     */
    @Test(expected = IllegalArgumentException::class)
    fun aSeatHasNoHomeProductTutorial() {
        viewModel(ProductClass.SEAT).skip()
    }
}
