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
import com.pelrano.selterix.R
import com.pelrano.selterix.evrero.EvreRoPlayerActivity
import com.pelrano.selterix.evrero.HandleStart
import com.pelrano.selterix.ui.main.MainStart
import evrero.EvreRoIdentifier
import evrero.EvreRoScene
import identifiers.MacAddress
import java.time.OffsetDateTime
import java.util.UUID
import java.util.concurrent.Executors
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowChoreographer
import scenes.ScenesRepository
import stubs.server.FrontApiServer
import stubs.server.StandInServers
import usecase.CreateNewFamilyUseCase

/**
 * The family's two scenes on the backend reach the app through the sync worker (GetEvreRoState),
 * a scene renamed in its editor (from the player's menu) goes back with the next sync (UpdateEvreRoState).
 */
@RunWith(AndroidJUnit4::class)
class EvreRoSyncFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()
    }

    @After fun stop() = AppHost.stop()

    @Test
    fun syncBringsTheFamilysScenesAndSendsAnEditedOneBack() {
        // The player's progress indicators animate for ever: frames come at a display's pace.
        ShadowChoreographer.setPostFrameCallbackDelay(16)
        val app = AppHost.app()
        AppHost.logIn()
        val familyName = "Family ${UUID.randomUUID()}"
        AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute(familyName) }
        val store = StandInServers.front.store
        val family = store.families.values.single { it.name == familyName }
        val image = store.newUpload().id
        val backendScenes = listOf(scene("Sleep", image, 1), scene("Play", image, 3))
        family.evreRoState = family.evreRoState + mapOf(
            "scenes" to backendScenes,
            "favorites" to emptyList<Any>(),
            "categoryNone" to backendScenes.map { mapOf("id" to it["id"]) },
        )

        assertEquals(ListenableWorker.Result.success(), AppHost.onMain { worker(app).doWork() })
        val repository = AppHost.get<ScenesRepository>()
        val scenes = AppHost.onMain { repository.fetchScenes() }
        assertEquals(listOf("Sleep", "Play"), scenes.map { (it.type as EvreRoScene.SceneType.CustomType).name })

        // Sleep, chosen in the player, plays on the handle; the player's menu opens its editor. A blank name is refused with a hint.
        val handle = HandleStart.seatHandle(family.id, "AA:BB:CC:DD:EE:01")
        val player = AppHost.launch(EvreRoPlayerActivity.createIntent(app, EvreRoIdentifier(MacAddress(handle.address)))).get()
        handle.install(app)
        AppHost.until { MainStart.click(player, "Sleep") && handle.value(handle.controlUuid(2))?.get(0) == 1.toByte() }
        HandleStart.editCurrentScene(player)
        val save = app.getString(R.string.soothing_handle_custom_scene_save)
        // The player's screen (whose scroll MainStart.scroll would find first) stays laid out until the editor's has come in.
        AppHost.until { AppHost.texts(player).let { save in it && "Play" !in it } }
        // Save sits below the fold: a finger scrolls down to it (the scroll animates over frames), then taps it.
        fun tapSave() = MainStart.scroll(player, 3000f).also { AppHost.until { MainStart.tap(player, save) } }
        MainStart.type(player, " ")
        tapSave()
        AppHost.until { app.getString(R.string.soothing_handle_custom_scene_name_hint) in AppHost.texts(player) }
        MainStart.type(player, "Bedtime")
        tapSave()
        val sleep = scenes.first()
        AppHost.until { AppHost.onMain { repository.fetchScene(sleep.sceneId!!) }!!.type.let { (it as EvreRoScene.SceneType.CustomType).name } == "Bedtime" }

        assertEquals(ListenableWorker.Result.success(), AppHost.onMain { worker(app).doWork() })
        @Suppress("UNCHECKED_CAST")
        val names = (family.evreRoState["scenes"] as List<Map<String, Any?>>)
            .map { ((it["namedType"] as Map<*, *>)["custom"] as Map<*, *>)["name"] }
        assertEquals(setOf("Bedtime", "Play"), names.toSet())
    }

    private fun scene(name: String, image: String, preset: Int) = mapOf(
        "id" to UUID.randomUUID().toString(),
        "icon" to mapOf("id" to "BABY"),
        "image" to FrontApiServer.Image("EvreRoSceneImage", image),
        "lastSyncAt" to OffsetDateTime.now(),
        "namedType" to mapOf("custom" to mapOf("name" to name)),
        "preset" to mapOf(
            "presetNumber" to preset,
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
