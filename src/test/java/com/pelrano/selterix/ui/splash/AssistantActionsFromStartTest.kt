package com.pelrano.selterix.ui.splash

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account2.AccountRepository
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.evrero.HandleStart
import config.SetupStep
import evrero.EvreRoIdentifier
import evrero.EvreRoScene
import evrero.EvreRoRepository
import identifiers.MacAddress
import java.util.UUID
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import scenes.ScenesRepository
import stubs.device.StandInHandle
import usecase.CreateNewFamilyUseCase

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

    /** The scene the app holds as playing on the handle (the scenes' 15 minutes run), if any. */
    private fun playing(handle: StandInHandle): EvreRoScene? =
        AppHost.onMain { AppHost.get<EvreRoRepository>().observeScene(EvreRoIdentifier(MacAddress(handle.address))).first() }.state
            .takeIf { it.isPresetPlaying }?.matchedScene

    @Test
    fun startStopThenStartSoothingReachTheHandle() {
        val (handle, option) = handleInRange("AA:BB:CC:DD:EE:09")
        // Nothing plays on the handle: start soothing plays the first saved scene (Sleep, preset 1).
        assistant("START_SOOTHING")
        AppHost.until { handle.value(option)!![0] == 1.toByte() }
        AppHost.until { playing(handle) != null }
        // Stop soothing pauses the scene that plays.
        assistant("STOP_SOOTHING")
        AppHost.until { handle.value(option)!![0] == 0.toByte() }
        // Start soothing plays the paused scene again.
        assistant("START_SOOTHING")
        AppHost.until { handle.value(option)!![0] == 1.toByte() }
    }

    @Test
    fun nightLightsOnPlaysTheNightLightAndOffPausesIt() {
        val (handle, option) = handleInRange("AA:BB:CC:DD:EE:0C", nightLight = true)
        // The soothing scene Play (preset 3) was played last.
        val scenes = AppHost.get<ScenesRepository>()
        AppHost.onMain { scenes.markPlayed(scenes.fetchScenes().single { it.type == EvreRoScene.SceneType.CustomType("Play") }.sceneId!!.id) }
        // Night lights on plays the family's night-light scene (preset 4), not the scene played last.
        assistant("TURN_ON_NIGHT_LIGHTS")
        AppHost.until { handle.value(option)!![0] == 4.toByte() }
        AppHost.until { playing(handle)?.isNightlight == true }
        // Night lights off pauses it.
        assistant("TURN_OFF_NIGHT_LIGHTS")
        AppHost.until { handle.value(option)!![0] == 0.toByte() }
    }

    @Test
    fun aForgottenKidRequestReachingTheWaitingSplashGoesOnToMain() {
        val app = AppHost.app()
        AppHost.logIn()
        AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute("Family") }
        AppHost.onMain { AppHost.get<AccountRepository>().setOnboardingState(SetupStep.COMPLETE) }
        // The splash is up, not yet routed, when the notification's request reaches it.
        val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(app, SplashActivity::class.java)).create()
        splash.newIntent(Intent(app, SplashActivity::class.java).setAction("forgotten_kid_category_with_location_identifier"))
        splash.start().resume()
        AppHost.until { shadowOf(app).peekNextStartedActivity() != null }
        val main = shadowOf(app).nextStartedActivity
        splash.pause().stop().destroy()
        assertEquals("forgotten_kid_category_with_location_identifier", main.action)
    }
}
