package com.pelrano.selterix.ui.splash

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.evrero.HandleStart
import evrero.EvreRoIdentifier
import evrero.EvreRoRepository
import identifiers.MacAddress
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The assistant's actions, as the system opens the splash with them, reach the family's handle. */
@RunWith(AndroidJUnit4::class)
class AssistantActionsFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()
    }

    @After fun stop() = AppHost.stop()

    @Test
    fun nightLightsOnThenStopSoothingReachTheHandle() {
        val app = AppHost.app()
        val handle = HandleStart.familyHandle(app, "AA:BB:CC:DD:EE:09")
        // The phone's Bluetooth comes on with the handle in range while the app is in front (it listens only then).
        AppHost.launch(Intent(app, SplashActivity::class.java), follow = 0)
        handle.install(app)
        val option = handle.controlUuid(2)
        fun assistant(action: String) = AppHost.launch(Intent(app, SplashActivity::class.java).setAction("custom.actions.intent.$action"), follow = 0)
        // The night light comes on with the current scene, the first saved one (Sleep, preset 1).
        assistant("TURN_ON_NIGHT_LIGHTS")
        AppHost.until { handle.value(option)!![0] == 1.toByte() }
        val state = AppHost.get<EvreRoRepository>().observeScene(EvreRoIdentifier(MacAddress(handle.address)))
        // The scene's 15 minutes run: the app holds it as playing.
        AppHost.until { AppHost.onMain { state.first() }.state.isPresetPlaying }
        // Stop soothing pauses the scene that plays.
        assistant("STOP_SOOTHING")
        AppHost.until { handle.value(option)!![0] == 0.toByte() }
    }
}
