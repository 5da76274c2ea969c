package com.pelrano.selterix.ss3.workmanager.evrero

import android.content.Context
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ProgressUpdater
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.ListenableWorker
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.pelrano.selterix.AppHost
import evrero.EvreRoIdentifier
import evrero.EvreRoScene
import evrero.EvreRoSceneId
import identifiers.MacAddress
import java.time.OffsetDateTime
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import scene.detail.SceneDetailMode
import scenedetail.SceneDetailParameters
import scenedetail.SceneDetailViewModel
import scenes.ScenesRepository
import stubs.server.FrontApiServer
import stubs.server.StandInServers
import usecase.CreateNewFamilyUseCase

/**
 * The family's two scenes on the backend reach the app through the sync worker (GetEvreRoState),
 * a scene edited on the scene screen goes back with the next sync (UpdateEvreRoState).
 */
@RunWith(AndroidJUnit4::class)
class EvreRoSyncFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()
    }

    @After fun stop() = AppHost.stop()

    @Test
    fun syncBringsTheFamilysScenesAndSendsAnEditedOneBack() {
        val app = AppHost.app()
        AppHost.logIn()
        val familyName = "Family ${UUID.randomUUID()}"
        AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute(familyName) }
        val store = StandInServers.front.store
        val family = store.families.values.single { it.name == familyName }
        val image = store.newUpload().id
        family.evreRoState = family.evreRoState + mapOf(
            "scenes" to listOf(scene("Sleep", image), scene("Play", image)),
            "favorites" to emptyList<Any>(),
        )

        assertEquals(ListenableWorker.Result.success(), AppHost.onMain { worker(app).doWork() })
        val repository = AppHost.get<ScenesRepository>()
        val scenes = AppHost.onMain { repository.fetchScenes() }
        assertEquals(listOf("Sleep", "Play"), scenes.map { (it.type as EvreRoScene.SceneType.CustomType).name })

        // The scene screen, as the player opens it to edit a scene: a blank name is not saved.
        val sleep = scenes.first()
        val viewModel = GlobalContext.get().get<SceneDetailViewModel> {
            parametersOf(SceneDetailParameters(EvreRoIdentifier(MacAddress("AA:BB:CC:DD:EE:01")), sleep, SceneDetailMode.EDIT))
        }
        viewModel.updateName(" ")
        viewModel.saveSceneDraft()
        assertTrue(viewModel.discardPromptFlow.value)
        viewModel.updateName("Bedtime")
        viewModel.saveSceneDraft()
        AppHost.until { AppHost.onMain { repository.fetchScene(sleep.sceneId!!) }!!.type.let { (it as EvreRoScene.SceneType.CustomType).name } == "Bedtime" }

        assertEquals(ListenableWorker.Result.success(), AppHost.onMain { worker(app).doWork() })
        @Suppress("UNCHECKED_CAST")
        val names = (family.evreRoState["scenes"] as List<Map<String, Any?>>)
            .map { ((it["namedType"] as Map<*, *>)["custom"] as Map<*, *>)["name"] }
        assertEquals(setOf("Bedtime", "Play"), names.toSet())
    }

    private fun scene(name: String, image: String) = mapOf(
        "id" to UUID.randomUUID().toString(),
        "icon" to mapOf("id" to "BABY"),
        "image" to FrontApiServer.Image("EvreRoSceneImage", image),
        "lastSyncAt" to OffsetDateTime.now(),
        "namedType" to mapOf("custom" to mapOf("name" to name)),
        "preset" to mapOf(
            "presetNumber" to 1,
            "light" to mapOf("uniformColor" to mapOf("color" to mapOf("red" to 255, "green" to 120, "blue" to 0))),
            "brightness" to mapOf("rawValue" to 50),
            "song" to mapOf("number" to 2),
            "gain" to mapOf("rawValue" to 30),
            "timer" to mapOf("rawValue" to 0),
        ),
    )

    /** The worker as App's WorkManager creates it, through App's own worker factory. */
    private fun worker(context: Context): SyncEvreRoStateWithBackendWorker {
        val configuration = WorkManager.getInstance(context).configuration
        val executor = Executors.newSingleThreadExecutor()
        val parameters = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, Dispatchers.Default, WorkManagerTaskExecutor(executor), configuration.workerFactory,
            ProgressUpdater { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } },
            ForegroundUpdater { _, _, _ -> SettableFuture.create<Void>().apply { set(null) } },
        )
        return configuration.workerFactory.createWorkerWithDefaultFallback(
            context, SyncEvreRoStateWithBackendWorker::class.java.name, parameters,
        ) as SyncEvreRoStateWithBackendWorker
    }
}
