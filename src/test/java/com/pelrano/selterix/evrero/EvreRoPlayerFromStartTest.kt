package com.pelrano.selterix.evrero

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import evrero.EvreRoIdentifier
import identifiers.MacAddress
import java.time.OffsetDateTime
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowChoreographer
import scenes.ScenesRepository
import stubs.server.StandInServers
import usecase.CreateNewFamilyUseCase

/** The player, as the home screen opens it for the family's handle, with the family's two scenes. */
@RunWith(AndroidJUnit4::class)
class EvreRoPlayerFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()
    }

    @After fun stop() = AppHost.stop()

    @Test
    fun playerOfAHandleTheFamilyDoesNotHaveShowsItUnknown() {
        // The player's progress indicators animate for ever: frames come at a display's pace.
        ShadowChoreographer.setPostFrameCallbackDelay(16)
        val app = AppHost.app()
        AppHost.logIn()
        val familyName = "Family ${UUID.randomUUID()}"
        AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute(familyName) }
        val family = StandInServers.front.store.families.values.single { it.name == familyName }
        val scenes = listOf(scene("Sleep"), scene("Play"))
        family.evreRoState = family.evreRoState + mapOf("scenes" to scenes, "categoryNone" to scenes.map { mapOf("id" to it["id"]) })
        AppHost.onMain { AppHost.get<ScenesRepository>().applyNightLightScenes() }

        val player = AppHost.launch(EvreRoPlayerActivity.createIntent(app, EvreRoIdentifier(MacAddress("AA:BB:CC:DD:EE:01")))).get()
        val unknown = app.getString(R.string.soothing_handle_device_unknown)
        AppHost.until { unknown in AppHost.texts(player) }
        val texts = AppHost.texts(player)
        println("PLAYER shows $texts")
        assertTrue(texts.toString(), texts.contains(app.getString(R.string.soothing_handle_player_category_none)))
    }

    private fun scene(name: String) = mapOf(
        "id" to UUID.randomUUID().toString(),
        "icon" to mapOf("id" to "BABY"),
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
}
