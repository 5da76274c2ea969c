/*
 * Walks InviteFamilyMemberViewModel through one rejected submit and one accepted submit, then
 * reads the family back from the server. After each submit, the main looper is pumped until the
 * state leaves Processing, so each assertion sees the result and not the in-flight state. The last
 * checks confirm that only the accepted submit reached the server and was tracked.
 */
package family

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.family2.FamilyInviteCodeFetcher
import app.family2.FamilySeatLimitChecker
import app.onboarding.invite.InviteFamilyMemberViewModel
import family.invitation.FamilyMemberInvitationState.ProcessingState
import family.usecase.impl.FamilyIdResolver
import family.usecase.impl.FamilySaver
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import validation.EmailValidator

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class FamilyMembershipTest {

    @Test
    fun memberIsInvitedOnceTheEmailIsValid() {
        val owner = FamilyTestGraph("owner-${System.nanoTime()}@example.com")
        // The family has to exist before anyone is invited; its id is kept so it can be compared
        // with the family read back later.
        val familyId = runBlocking { FamilyIdResolver(owner.familyService).execute("Home") }
        val tracker = RecordingTracker()
        val viewModel = InviteFamilyMemberViewModel(
            tracker,
            EmailValidator(),
            FamilySeatLimitChecker(FamilySaver(owner.familyService), owner.account),
            FamilyInviteCodeFetcher(owner.familyService),
        )
        viewModel.start()
        viewModel.setFirstName("Bo")
        viewModel.setLastName("Test")
        viewModel.setRelationshipToDependant(FamilyRelationship.FATHER)
        // This address has no top-level domain, so it should fail the format check.
        viewModel.setEmail("bo@example")
        viewModel.submit()
        awaitOnMainLooper { viewModel.stateFlow.value.processingState != ProcessingState.Processing }
        assertEquals(ProcessingState.InvalidEmailFormat, viewModel.stateFlow.value.processingState)

        viewModel.setEmail("bo@example.com")
        viewModel.submit()
        awaitOnMainLooper { viewModel.stateFlow.value.processingState != ProcessingState.Processing }
        assertEquals(ProcessingState.Success, viewModel.stateFlow.value.processingState)

        // The invitation list below holds only Bo, which shows that the rejected submit sent
        // nothing to the server.
        val family = runBlocking { FamilySaver(owner.familyService)() }
        assertEquals(familyId, family.id)
        // A pending invitation does not count as a member, so the member list stays empty.
        assertEquals(emptyList<AccountProfile>(), family.members)
        assertEquals(listOf("Bo" to FamilyRelationship.FATHER), family.invitations.map { it.givenName to it.relationshipToDependant })
        // Two submits but only one event, because only the successful submit is tracked.
        assertEquals(1, tracker.events.size)
    }
}
