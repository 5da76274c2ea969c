/*
 * Builds a family on the server through the app's own use cases, then drives BeldaZaViewModel
 * against it and checks what it loads and how it re-sends an invitation. The setup runs under
 * runBlocking before the view model exists, so the view model's first load already finds the
 * family, the pending invitation and the child. Loading finishes on the main looper, so
 * awaitOnMainLooper pumps it until both the children and the members states report loaded. For the
 * reinvite, the status flow is collected before the call is made, so the status it emits is not
 * missed.
 */
package family

import account.dependant.AccountStreamHolder
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.adapter2.FileUploadAdapter
import app.childprofile2.CachedChildProfileSource
import app.childprofile2.ChildProfileCreator
import app.family.service.FamilyChildRepository
import app.family2.FamilyInviteCodeFetcher
import app.family2.FamilyMemberDeleter
import app.family2.FamilySeatLimitChecker
import app.format.BirthdayConverter
import app.format.UnitLabelFormatter
import app.locale.EnglishLocaleCheck
import app.profile.summary.ProfileSummaryFormatter
import app.storage.FileUploader
import app.units.LengthConverter
import app.units.WeightConverter
import beldaza.BeldaZaState.FamilyMembersState
import beldaza.BeldaZaState.GarveNexState
import beldaza.BeldaZaState.ReinviteStatus
import beldaza.BeldaZaState.UserProfileState
import beldaza.BeldaZaViewModel
import com.pelrano.selterix.data.model.response.Account
import family.usecase.impl.CachedFamilyFlowProvider
import family.usecase.impl.FamilyIdOrThrowResolver
import family.usecase.impl.FamilyIdResolver
import family.usecase.impl.FamilySaver
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * The family center (home tab) through BeldaZaViewModel: the signed-in user, the pending
 * invitation and the child of a family made on the front-API stand-in; re-sending the invitation.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class FamilyCenterTest {

    @Test
    fun familyCenterShowsUserInvitationAndChildAndResendsTheInvitation() {
        // The nanosecond suffix gives each run a fresh email, so the server sees a new account
        // every time.
        val email = "center-${System.nanoTime()}@example.com"
        val owner = FamilyTestGraph(email)
        // This one resolver instance is passed to the child creator here and to
        // CachedChildProfileSource below, so both resolve the same family.
        val familyIdUseCase = FamilyIdOrThrowResolver(owner.familyService)
        val children = FamilyChildRepository(owner.apolloClient, owner.cacheManager, owner.familyRepository, owner.childProfileDao)
        // The family is created first, because the invitation and the child are both added to the
        // family that the service holds from then on.
        runBlocking {
            FamilyIdResolver(owner.familyService).execute("Home")
            // The invitee gets its own suffixed email as well, so repeated runs never invite an
            // address that is already used.
            FamilyInviteCodeFetcher(owner.familyService).register("Test", "Bo", "bo-${System.nanoTime()}@example.com", FamilyRelationship.FATHER, false)
            // The assertion below expects the child's weight to be null, so the 90.0 passed here
            // does not end up as the weight.
            ChildProfileCreator(children, FileUploadAdapter(FileUploader(owner.apolloClient, OkHttpClient())), familyIdUseCase)
                .uploadRecord("Mia", LocalDate.of(2023, 5, 1), 90.0, null, null)
        }

        // The view model is built by hand from the app's classes; only the account stream is
        // replaced, with one fixed account.
        val viewModel = BeldaZaViewModel(
            ProfileSummaryFormatter(WeightConverter(), LengthConverter(), UnitLabelFormatter(), BirthdayConverter(), EnglishLocaleCheck()),
            object : AccountStreamHolder {
                // This account's names produce the display name "Ada Test" and the initials "AT"
                // that are asserted below.
                override fun getAccountStream() = flowOf(Account(email, "Ada", null, "Test", "DE", true, null))
            },
            CachedFamilyFlowProvider(owner.familyService),
            FamilySeatLimitChecker(FamilySaver(owner.familyService), owner.account),
            FamilyMemberDeleter(owner.familyService),
            CachedChildProfileSource(children, familyIdUseCase),
        )
        // The user profile state is not waited for here, because it is asserted directly after
        // this wait.
        awaitOnMainLooper {
            viewModel.uiState.value.let { it.garveNexState is GarveNexState.GarveNexLoaded && it.familyMembersState is FamilyMembersState.FamilyMembersLoaded }
        }

        val state = viewModel.uiState.value
        assertEquals(UserProfileState.UserProfileLoaded("Ada Test", "AT"), state.userProfileState)
        val members = state.familyMembersState as FamilyMembersState.FamilyMembersLoaded
        // Only Bo is listed under invitations; the owner who created the family does not appear
        // there.
        assertEquals(listOf("Bo"), members.familyInvitations.map { it.givenName })
        val child = (state.garveNexState as GarveNexState.GarveNexLoaded).childrenProfiles.single()
        // The birthday comes back as the ISO string "2023-05-01", built from LocalDate.of(2023, 5,
        // 1).
        assertEquals(Triple("Mia", "2023-05-01", null), Triple(child.name, child.birthday, child.weight))

        val statuses = mutableListOf<ReinviteStatus>()
        // Main.immediate starts collecting at once, before reinviteFamilyMember runs, so every
        // status it emits is added to the list.
        val collector = CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.reinviteStatusFlow.collect { statuses += it } }
        viewModel.reinviteFamilyMember(members.familyInvitations.single())
        // The wait ends on either result, so a failed reinvite shows up as a clear assertion
        // failure rather than a timeout.
        awaitOnMainLooper { ReinviteStatus.SUCCESSFUL in statuses || ReinviteStatus.FAILED in statuses }
        // Cancelling the collector stops it from outliving the test.
        collector.cancel()
        // The last status is checked rather than a single one, so any status emitted earlier does
        // not break the check.
        assertEquals(ReinviteStatus.SUCCESSFUL, statuses.last())
    }
}
