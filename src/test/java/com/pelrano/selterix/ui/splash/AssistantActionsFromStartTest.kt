package com.pelrano.selterix.ui.splash

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.evrero.HandleStart
import evrero.CameraEvent
import evrero.ConnectionState
import evrero.EvreRoIdentifier
import evrero.EvreRoRepository
import identifiers.MacAddress
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import scenes.ScenesRepository
import stubs.device.StandInHandle

/** The assistant's actions, as the system opens the splash with them, reach the family's handle. */
@RunWith(AndroidJUnit4::class)
class AssistantActionsFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()
    }

    @After fun stop() = AppHost.stop()

    private fun assistant(action: String) = AppHost.launch(Intent(AppHost.app(), SplashActivity::class.java).setAction("custom.actions.intent.$action"), follow = 0)

    /** The family's handle, at rest, comes in range while the app is in front (it listens only then); its option characteristic. */
    private fun handleInRange(address: String, nightLight: Boolean = false): Pair<StandInHandle, UUID> {
        val handle = HandleStart.familyHandle(AppHost.app(), address, nightLight)
        AppHost.launch(Intent(AppHost.app(), SplashActivity::class.java), follow = 0)
        handle.install(AppHost.app())
        return handle to handle.controlUuid(2)
    }

    @Test
    fun nightLightsOnStopThenStartSoothingReachTheHandle() {
        val (handle, option) = handleInRange("AA:BB:CC:DD:EE:09")
        // The night light comes on with the current scene, the first saved one (Sleep, preset 1).
        assistant("TURN_ON_NIGHT_LIGHTS")
        AppHost.until { handle.value(option)!![0] == 1.toByte() }
        val state = AppHost.get<EvreRoRepository>().observeScene(EvreRoIdentifier(MacAddress(handle.address)))
        // The scene's 15 minutes run: the app holds it as playing.
        AppHost.until { AppHost.onMain { state.first() }.state.isPresetPlaying }
        // Stop soothing pauses the scene that plays.
        assistant("STOP_SOOTHING")
        AppHost.until { handle.value(option)!![0] == 0.toByte() }
        // Start soothing plays the paused scene again.
        assistant("START_SOOTHING")
        AppHost.until { handle.value(option)!![0] == 1.toByte() }
    }

    @Test
    fun startSoothingPlaysTheFirstSavedSceneOnTheHandle() {
        val (handle, option) = handleInRange("AA:BB:CC:DD:EE:0B")
        // Nothing plays on the handle: start soothing plays the first saved scene (preset 1).
        assistant("START_SOOTHING")
        AppHost.until { handle.value(option)!![0] == 1.toByte() }
    }

    @Test
    fun nightLightsOffPausesTheNightLightThatPlays() {
        val (handle, option) = handleInRange("AA:BB:CC:DD:EE:0C", nightLight = true)
        val id = EvreRoIdentifier(MacAddress(handle.address))
        val repository = AppHost.get<EvreRoRepository>()
        // The app knows the handle once the family's devices are in, and writes to it once it is connected.
        AppHost.until { runCatching { AppHost.onMain { repository.observeScene(id).first() } }.getOrNull()?.connectionState is ConnectionState.Ready }
        // The night light plays, as the player starts a scene.
        val night = AppHost.onMain { AppHost.get<ScenesRepository>().fetchScenes() }.single { it.isNightlight }
        AppHost.onMain { repository.createSession(CameraEvent.ChangeScene(Instant.now(), id, night)) }
        AppHost.until { handle.value(option)!![0] == 1.toByte() }
        assistant("TURN_OFF_NIGHT_LIGHTS")
        AppHost.until { handle.value(option)!![0] == 0.toByte() }
    }
}
