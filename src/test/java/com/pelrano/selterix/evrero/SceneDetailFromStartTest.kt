package com.pelrano.selterix.evrero

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.discoversoothinghandle.DiscoverEvreRoFromStartTest
import com.pelrano.selterix.ui.main.MainStart
import evrero.EvreRoIdentifier
import evrero.EvreRoScene
import identifiers.MacAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowChoreographer
import java.util.UUID
import scenes.ScenesRepository
import stubs.server.StandInServers

/** Choosing a scene in the player plays it; editing it from the player's menu sends its volume to the handle as it changes, and the saved scene holds the volume and brightness. */
@RunWith(AndroidJUnit4::class)
class SceneDetailFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()
    }

    @After fun stop() = AppHost.stop()

    @Test
    fun choosingAndEditingASceneReachTheHandleAndTheEditIsSaved() {
        // The player's progress indicators animate for ever: frames come at a display's pace.
        ShadowChoreographer.setPostFrameCallbackDelay(16)
        val app = AppHost.app()
        // The family's scenes have no image: the edited one gets one of the offered images when it is saved.
        StandInServers.front.store.predefinedSceneImages.add(UUID.randomUUID().toString())
        val handle = HandleStart.familyHandle(app, "AA:BB:CC:DD:EE:0A")
        val player = AppHost.launch(EvreRoPlayerActivity.createIntent(app, EvreRoIdentifier(MacAddress(handle.address)))).get()
        handle.install(app)
        fun nodes() = DiscoverEvreRoFromStartTest.nodes(player.window.decorView)
        // The player knows the handle once it is connected.
        AppHost.until { AppHost.texts(player).let { "Sleep" in it && app.getString(R.string.soothing_handle_device_unknown) !in it } }
        val create = app.getString(R.string.soothing_handle_player_create_new_preset)
        fun createButton() = nodes().firstOrNull { n ->
            SemanticsActions.OnClick in n.config && SemanticsProperties.Disabled !in n.config &&
                n.children.any { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(create) == true }
        }
        AppHost.until { createButton() != null }
        // Sleep, chosen in its row of scenes (the scene box above shows its name too, beside no control), plays on the handle (its preset 1).
        AppHost.until { MainStart.click(player, "Sleep") }
        AppHost.until { handle.value(handle.controlUuid(2))!![0] == 1.toByte() }
        // The menu beside it edits the current scene, Sleep.
        HandleStart.editCurrentScene(player)
        val save = app.getString(R.string.soothing_handle_custom_scene_save)
        AppHost.until { save in AppHost.texts(player) }
        val sliders = nodes().filter { SemanticsActions.SetProgress in it.config }
        // Brightness (0..8) and volume (0..28) to 3.
        AppHost.onMain { sliders.forEach { it.config[SemanticsActions.SetProgress].action!!(3f) } }
        // The handle plays the draft as it changes (its volume byte counts down from the top, 28).
        AppHost.until { handle.value(handle.controlUuid(7))!![0] == 25.toByte() }
        // Its light, written before the volume: speed (4 for a single color) in byte 2 and brightness in byte 3, as the lights are read.
        assertEquals(listOf<Byte>(4, 3), handle.value(handle.controlUuid(3))!!.slice(2..3))
        val repository = AppHost.get<ScenesRepository>()
        fun sleep() = AppHost.onMain { repository.fetchScenes() }.single { (it.type as? EvreRoScene.SceneType.CustomType)?.name == "Sleep" }
        // Save, at the form's end (it scrolls there), is tapped until the screen leaves (its first tap may only load the images).
        AppHost.until { if (save in AppHost.texts(player)) { MainStart.scroll(player, 5_000f); MainStart.tap(player, save) }; sleep().preset.soundVolume.value == 3 }
        assertEquals(3, sleep().preset.lightsBrightness.value)
    }
}
