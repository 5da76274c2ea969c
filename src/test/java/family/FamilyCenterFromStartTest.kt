package family

import android.content.Context
import android.view.WindowManagerGlobal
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
import app.sensor.state.CacheStrategy
import app.family.api.FamilyApi
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.main.MainStart
import com.pelrano.selterix.ui.profile.ProfileActivity
import java.time.Instant
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowChoreographer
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

    /** The family center's reinvite button has the server renew an open invitation; one cancelled meanwhile reports a failure. */
    @Test
    fun familyCenterResendsAnInvitation() {
        val main = MainStart.main { AppHost.onMain { AppHost.get<FamilyApi>().createFamily("Test", "Bea", "bea@example.com", FamilyRelationship.AUNT, false) } }
        // Sent a while ago: it runs out within the minute.
        val invitation = store.invitations.values.single { it.email == "bea@example.com" }.also { it.expiresAt = Instant.now().plusSeconds(60) }
        // The dashboard's menu icon opens the family center.
        AppHost.until { MainStart.tapTopLeft(main) }
        AppHost.until { main.getString(R.string.family_center_family_members_section) in AppHost.texts(main) }
        // The invitation's row lies below the children's section; its reinvite button sits beside the name.
        AppHost.until { MainStart.tapNext(main, "Bea Test") || false.also { MainStart.scroll(main) } }
        AppHost.until { main.getString(R.string.family_members_reinvite_success) in AppHost.texts(main) }
        assertTrue(invitation.expiresAt.isAfter(Instant.now().plus(1, ChronoUnit.DAYS)))

        store.invitations.remove(invitation.id)
        AppHost.until { MainStart.tapNext(main, "Bea Test") }
        AppHost.until { main.getString(R.string.family_members_reinvite_failed) in AppHost.texts(main) }
    }

    /** The profile form changes the user's relationship in the family; a blank name keeps it from being submitted. */
    @Test
    fun profileChangesTheMembership() {
        val familyId = newFamily()
        val membership = { store.members.values.single { it.familyId == familyId }.relationshipToDependant }
        assertEquals("OTHER", membership())
        val app = AppHost.app()
        val profile = AppHost.launch(ProfileActivity.createIntent(app)).get()
        AppHost.until { MainStart.tap(profile, app.getString(R.string.family_center_profile_edit_profile)) }
        AppHost.until { MainStart.type(profile, " ") }
        // Save lies at the end of the form, below the first screenful.
        MainStart.scroll(profile, 1000f)
        // The open relationship menu animates without end: its frames come as the clock moves (AppHost.until).
        ShadowChoreographer.setPostFrameCallbackDelay(16)
        AppHost.until { MainStart.tap(profile, app.getString(R.string.relationship_other_title)) }
        val mother = app.getString(R.string.relationship_mother_title)
        AppHost.until { WindowManagerGlobal.getInstance().windowViews.any { MainStart.tap(it, mother) } }
        AppHost.until { mother in AppHost.texts(profile) }
        val save = app.getString(R.string.save)
        assertFalse(MainStart.tap(profile, save))

        // Save, now taken where it showed disabled, sends the relationship picked.
        MainStart.type(profile, "Ada")
        AppHost.until { MainStart.tap(profile, save) }
        AppHost.until { membership() == "MOTHER" }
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
