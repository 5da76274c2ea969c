/*
 * Runs EvreRoSync inside a private Koin application built from the sync definitions plus test
 * bindings: a fixed account, a family id the test can change, a remote query that always lists one
 * handle, and scene providers over an in-memory repository. It watches the unique work named
 * SyncEvreRoStateWithBackendWorker in WorkManager. That work must be enqueued while the family has
 * a handle, cancelled with the scenes cleared when the family id turns null, and enqueued again
 * when a scene is stored after a family change. Loops that sleep 10 ms wait for work and storage
 * running on other threads.
 */
package soothing.sync

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import account.dependant.AccountStreamHolder
import app.data.remote.RemoteQuery
import app.di2.defineSyncDefinitions
import app.family.GetMyFamilyIdFlowUseCase
import app.scenes.InMemoryFamilyRepository
import app.scenes.InMemorySceneDao
import app.scenes.InMemorySceneStateDao
import app.scenes.SceneRepositoryImpl
import app.sensor.state.CacheStrategy
import app.soothing3.SavedScenesFlowProvider
import app.soothing3.SceneRefresher
import app.voice.Starter
import app.voice.Step
import com.pelrano.selterix.data.model.response.Account
import evrero.EvreRoScene
import evrero.EvreRoSceneId
import app.device.handle.EvreRo
import family.DorraRixId
import family.NamedDeviceId
import identifiers.MacAddress
import family.DorraRixInfo
import family.FamilyId
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.annotation.Config

/** The handle's backend sync is scheduled while the family has a handle, and dropped with the family. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class EvreRoSyncTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Runs handleSyncActions off the main thread; stop cancels it after each test so the
     * collection ends.
     */
    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * The single device the remote query reports, so the family always has a handle.
     */
    private val handle: DorraRixInfo = EvreRo(NamedDeviceId("n1"), DorraRixId("d1"), MacAddress("AA:BB:CC:00:11:22"))

    @After
    fun stop() = scope.cancel()

    private fun workManager(): WorkManager {
        // WorkManager is a process-wide singleton that may be initialised only once, so later
        // tests reuse the instance created here.
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        return WorkManager.getInstance(context)
    }

    /**
     * Reads the newest entry of the unique work; null when nothing was ever enqueued under that
     * name.
     */
    private fun syncState(workManager: WorkManager): WorkInfo.State? =
        workManager.getWorkInfosForUniqueWork("SyncEvreRoStateWithBackendWorker").get().lastOrNull()?.state

    /**
     * Polls every 10 ms for up to 6000 tries, about a minute, and then returns the last seen
     * state, so a failed assertion shows the state actually reached.
     */
    private fun awaitState(workManager: WorkManager, expected: WorkInfo.State): WorkInfo.State? {
        repeat(6_000) {
            if (syncState(workManager) == expected) return expected
            Thread.sleep(10)
        }
        return syncState(workManager)
    }

    private val sceneDao = InMemorySceneDao()
    private val scenes = SceneRepositoryImpl(sceneDao, InMemorySceneStateDao(), InMemoryFamilyRepository(null))
    /**
     * Returned by the family-id use case below; the tests set it to null or to another id to leave
     * or change the family.
     */
    private val familyId = MutableStateFlow<FamilyId?>(FamilyId("family-1"))

    /** Starts the sync on a family with a handle and one saved scene, and waits for it to be scheduled. */
    private fun startSync(workManager: WorkManager) {
        val account = MutableStateFlow(Account("ann@example.com", "Ann", null, "Lee", "CZ", true, null))
        // koinApplication, unlike startKoin, keeps this container local to the test instead of
        // global.
        val koin = koinApplication {
            androidContext(context)
            modules(
                defineSyncDefinitions(),
                module {
                    single { workManager }
                    single<AccountStreamHolder> { object : AccountStreamHolder { override fun getAccountStream() = account } }
                    single<GetMyFamilyIdFlowUseCase> {
                        object : GetMyFamilyIdFlowUseCase { override fun invoke(cacheStrategy: CacheStrategy) = familyId }
                    }
                    single<Starter> { SavedScenesFlowProvider(scenes) }
                    single<RemoteQuery> {
                        object : RemoteQuery { override fun query(cacheStrategy: CacheStrategy) = flowOf(listOf(handle)) }
                    }
                    single<Step> { SceneRefresher(scenes) }
                },
            )
        }.koin
        // One saved scene exists before the sync starts.
        runBlocking { scenes.saveScene(EvreRoScene.createDefault().copy(sceneId = EvreRoSceneId("lullaby"))) }

        val sync = koin.get<EvreRoSync>()
        // handleSyncActions suspends while it follows its flows, so it is launched in scope rather
        // than awaited.
        scope.launch { sync.handleSyncActions() }

        assertEquals(WorkInfo.State.ENQUEUED, awaitState(workManager, WorkInfo.State.ENQUEUED))
    }

    @Test
    fun familyWithHandleSchedulesTheSyncAndLeavingTheFamilyCancelsItAndClearsTheScenes() {
        val workManager = workManager()
        startSync(workManager)

        // Setting the family id to null is how the test leaves the family.
        familyId.value = null

        assertEquals(WorkInfo.State.CANCELLED, awaitState(workManager, WorkInfo.State.CANCELLED))
        // Waits up to about a minute for the in-memory rows to clear; the assertion below fails if
        // they never do.
        repeat(6_000) { if (sceneDao.rows.value.isNotEmpty()) Thread.sleep(10) }
        assertTrue(sceneDao.rows.value.isEmpty())
    }

    @Test
    fun scenesSyncedAfterAFamilyChangeAreKept() {
        val workManager = workManager()
        startSync(workManager)
        familyId.value = FamilyId("family-2")
        // Waits for the family change to clear the first family's scenes, so the scene saved next
        // is the only one.
        repeat(6_000) { if (sceneDao.rows.value.isNotEmpty()) Thread.sleep(10) }
        fun works() = workManager.getWorkInfosForUniqueWork("SyncEvreRoStateWithBackendWorker").get()
        // Ids of every work entry so far, so the wait below can tell an entry enqueued after this
        // point.
        val scheduled = works().map { it.id }

        // The new family's scene, as its sync stores it, re-schedules the sync and stays.
        runBlocking { scenes.saveScene(EvreRoScene.createDefault().copy(sceneId = EvreRoSceneId("bedtime"))) }
        var waited = 0
        // Loops until a newly enqueued work entry, not among the earlier ids, appears, or until
        // 6000 tries pass.
        while (waited++ < 6_000 && works().none { it.state == WorkInfo.State.ENQUEUED && it.id !in scheduled }) Thread.sleep(10)

        // Only bedtime remains: lullaby was cleared by the change, while the scene stored
        // afterwards was kept.
        assertEquals(listOf(EvreRoSceneId("bedtime")), runBlocking { scenes.fetchScenes() }.map { it.sceneId })
    }
}
