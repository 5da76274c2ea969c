package family

import android.content.Context
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.api.StatusProvider
import app.profile.EditProfileViewModel
import app.profile.ProfileEditState
import app.sensor.state.CacheStrategy
import beldaza.BeldaZaState.FamilyMembersState.FamilyMembersLoaded
import beldaza.BeldaZaState.ReinviteStatus
import beldaza.BeldaZaViewModel
import com.pelrano.selterix.AppHost
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import stubs.server.FrontStore
import stubs.server.StandInServers
import usecase.CreateNewFamilyUseCase

/** The family center (home tab), the profile's relationship and the family data sync, from the start against the GraphQL stand-in. */
@RunWith(AndroidJUnit4::class)
class FamilyCenterFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppHost.servers()
    }

    @After
    fun stop() = AppHost.stop()

    private val store get() = StandInServers.front.store

    private fun newFamily(): String {
        AppHost.app()
        AppHost.logIn()
        return AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute("Test") }.value
    }

    /** The family center resends an open invitation (the server renews it); one cancelled meanwhile reports a failure. */
    @Test
    fun familyCenterResendsAnInvitation() {
        val familyId = newFamily()
        val invitation = FrontStore.Invitation(UUID.randomUUID().toString(), familyId, "Bea", "Test", "bea@example.com", false, "AUNT", Instant.now().plusSeconds(60))
        store.invitations[invitation.id] = invitation
        val center = AppHost.get<BeldaZaViewModel>()
        val statuses = mutableListOf<ReinviteStatus>()
        CoroutineScope(Dispatchers.Main).launch { center.reinviteStatusFlow.collect { statuses += it } }
        center.refreshMembers()
        AppHost.until { (center.uiState.value.familyMembersState as? FamilyMembersLoaded)?.familyInvitations?.isNotEmpty() == true }
        val shown = (center.uiState.value.familyMembersState as FamilyMembersLoaded).familyInvitations.single()

        center.reinviteFamilyMember(shown)
        AppHost.until { statuses.lastOrNull() == ReinviteStatus.SUCCESSFUL }
        assertTrue(invitation.expiresAt.isAfter(Instant.now().plus(1, ChronoUnit.DAYS)))

        store.invitations.remove(invitation.id)
        center.reinviteFamilyMember(shown)
        AppHost.until { statuses.lastOrNull() == ReinviteStatus.FAILED }
    }

    /** The profile form changes the user's relationship in the family; a blank name keeps it from being submitted. */
    @Test
    fun profileChangesTheMembership() {
        val familyId = newFamily()
        val edit = AppHost.get<EditProfileViewModel>()
        AppHost.until { edit.stateFlow.value.dataState == ProfileEditState.DataState.Loaded }
        assertEquals(FamilyRelationship.OTHER, edit.stateFlow.value.userRelationShip)
        edit.setFirstName(" ")
        assertFalse(edit.stateFlow.value.canBeSubmitted)

        edit.setFirstName("Ada")
        edit.setRelationshipToDependant(FamilyRelationship.MOTHER)
        assertTrue(edit.stateFlow.value.canBeSubmitted)
        edit.saveAccount()
        AppHost.until { edit.stateFlow.value.submittingState == ProfileEditState.SubmittingState.Submitted }
        assertEquals("MOTHER", store.members.values.single { it.familyId == familyId }.relationshipToDependant)
    }

    /** Without a family the sync fails; children another member added reach the app with the next sync, another family's do not. */
    @Test
    fun familyDataSyncBringsWhatOthersAdded() {
        val app = AppHost.app()
        AppHost.logIn()
        assertEquals(ListenableWorker.Result.failure(), AppHost.onMain { syncWorker(app).doWork() })
        val familyId = AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute("Test") }.value
        val children = AppHost.get<StatusProvider>()
        assertEquals(emptyList<Any>(), AppHost.onMain { children.getStatus(CacheStrategy.create()).first() })

        val other = FrontStore.Family(UUID.randomUUID().toString(), "Other").also { store.families[it.id] = it }
        for ((family, name) in listOf(familyId to "Mia", familyId to "Noah", other.id to "Lea")) {
            val child = FrontStore.ChildProfile(UUID.randomUUID().toString(), family, name, LocalDate.now().minusYears(1), 75.0, null)
            store.children[child.id] = child
        }
        assertEquals(ListenableWorker.Result.success(), AppHost.onMain { syncWorker(app).doWork() })
        assertEquals(setOf("Mia", "Noah"), AppHost.onMain { children.getStatus(CacheStrategy.create()).first() }.map { it.name }.toSet())
    }

    /** The family data sync worker as App's WorkManager creates it, through App's own worker factory. */
    private fun syncWorker(context: Context): CoroutineWorker {
        val configuration = WorkManager.getInstance(context).configuration
        val executor = Executors.newSingleThreadExecutor()
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, Dispatchers.Default, WorkManagerTaskExecutor(executor), configuration.workerFactory,
            ProgressUpdater { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } },
            ForegroundUpdater { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } },
        )
        return configuration.workerFactory.createWorkerWithDefaultFallback(
            context, "com.pelrano.selterix.data.fcmdatasync.worker.SyncFamilyDataWorker", parameters,
        ) as CoroutineWorker
    }
}
