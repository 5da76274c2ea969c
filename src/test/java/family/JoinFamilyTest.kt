/*
 * Submits a join code through JoinFamilyViewModel for an account that has no family, then checks
 * the resulting error state and the tracker. The looper is pumped until the submit state becomes
 * an error, and then the exact error type is compared. The view model gets the app's joiner, saver
 * and connection check built over the guest's graph.
 */
package family

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.joincode.JoinFamilyCode
import com.pelrano.selterix.ui.joinfamily.JoinFamilyParameters
import com.pelrano.selterix.ui.joinfamily.JoinFamilyState.SubmitState
import com.pelrano.selterix.ui.joinfamily.JoinFamilyViewModel
import connectivity.CheckInternetConnectionUseCase
import family.usecase.impl.FamilyJoiner
import family.usecase.impl.FamilySaver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class JoinFamilyTest {

    @Test
    fun unknownCodeIsReportedAsInvalidAndNothingIsTracked() {
        // The guest never creates a family, so the join request is its first family call.
        val guest = FamilyTestGraph("guest-${System.nanoTime()}@example.com")
        val tracker = RecordingTracker()
        val viewModel = JoinFamilyViewModel(
            JoinFamilyParameters.InContext.SETTINGS,
            FamilyJoiner(guest.familyService),
            FamilySaver(guest.familyService),
            { emptyList() },
            CheckInternetConnectionUseCase(guest.connectionChecker),
            tracker,
        )

        // The eight characters are split into one string each, the form JoinFamilyCode takes.
        viewModel.onCodeChanged(JoinFamilyCode("ABCD2345".map(Char::toString)))
        viewModel.submitCode()
        // The wait only ends on an error state, so a successful join would run into the timeout
        // instead.
        awaitOnMainLooper { viewModel.uiStateFlow.value.submitState is SubmitState.ErrorState }

        assertEquals(
            SubmitState.ErrorState(SubmitState.ErrorType.INVALID_INVITATION_CODE),
            viewModel.uiStateFlow.value.submitState,
        )
        // A failed join tracks no event.
        assertTrue(tracker.events.isEmpty())
    }
}
