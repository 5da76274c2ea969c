/*
 * Checks SceneMapper.resolveScene, which turns a PlayingOption read from a handle into a preset, a
 * duration and, when one matches, a saved scene from the repository. A song-based option is
 * matched by its sound and lights, and a preset-based option by its preset number. Values with no
 * known counterpart are kept in raw form instead of being rejected.
 */
package app.soothing3

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.lighting.state.ColorList
import app.lighting.state.Lights
import app.lighting.state.PlaybackItem
import app.lighting.state.PlayingOption
import app.lighting.state.Timer
import app.scenes.InMemoryFamilyRepository
import app.scenes.InMemorySceneDao
import app.scenes.InMemorySceneStateDao
import app.scenes.SceneRepositoryImpl
import evrero.Brightness
import evrero.EvreRoScene
import evrero.EvreRoSceneId
import evrero.LightMode
import evrero.Preset
import evrero.RgbColor
import evrero.SceneDuration
import evrero.SoundEffect
import evrero.Volume
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class SceneMapperTest {
    /**
     * JUnit makes a new instance per test, so each test starts with an empty repository.
     */
    private val repository = SceneRepositoryImpl(InMemorySceneDao(), InMemorySceneStateDao(), InMemoryFamilyRepository(null))
    private val mapper = SceneMapper(repository)

    private fun save(id: String, preset: Preset) = runBlocking {
        repository.saveScene(
            EvreRoScene.createDefault().copy(sceneId = EvreRoSceneId(id), type = EvreRoScene.SceneType.CustomType(id), preset = preset),
        )
    }

    /**
     * Converts a colour into the unsigned channel triple that the handle's light types take.
     */
    private fun RgbColor.hw() = Triple(red.toUByte(), green.toUByte(), blue.toUByte())

    /**
     * A thirty-minute timer in the handle's packed form; resolveScene must unpack it back to
     * SceneDuration.ofMinutes(30).
     */
    private val halfHour = Timer(SceneDuration.ofMinutes(30).toPackedShort())

    @Test
    fun customPlaybackMatchesTheSceneWithTheSameSoundAndLights() = runBlocking {
        save("rain", Preset.create(soundEffect = SoundEffect.Rain, lightsEffect = LightMode.PaletteMode.Rainbow))
        // The rainbow palette is converted channel by channel, so the gradient below carries the
        // saved scene's colours.
        val rainbow = ColorList.fromList(LightMode.PaletteMode.Rainbow.colors.map { it.hw() })
        val option = PlayingOption.ofSong(
            PlaybackItem.fromRaw(SoundEffect.Rain.code),
            Volume.fromValue(20).toByte(),
            6u,
            Lights.createGradient(rainbow, 6u),
            halfHour,
        )

        // Volume 20 and brightness 6 come from the option. They appear in the result preset
        // alongside the scene matched by rain and rainbow.
        val result = mapper.resolveScene(option)

        assertEquals(EvreRoSceneId("rain"), result.scene?.sceneId)
        assertEquals(SoundEffect.Rain, result.preset.soundEffect)
        assertEquals(LightMode.PaletteMode.Rainbow, result.preset.lightsEffect)
        assertEquals(Volume.fromValue(20), result.preset.soundVolume)
        assertEquals(Brightness.fromValue(6), result.preset.lightsBrightness)
        assertEquals(SceneDuration.ofMinutes(30), result.duration)
    }

    @Test
    fun unknownColorsAndEffectsKeepTheirRawValues() = runBlocking {
        // Five colours, the first of which repeats. The expected RawPalette keeps all five, in
        // order and with the repeats, in PATTERN style.
        val colors = listOf(RgbColor(1, 2, 3), RgbColor(4, 5, 6), RgbColor(7, 8, 9), RgbColor(1, 2, 3), RgbColor(1, 2, 3))
        val option = PlayingOption.ofSong(
            PlaybackItem.fromRaw(99u),
            Volume.fromValue(10).toByte(),
            3u,
            Lights.createPattern(ColorList.fromList(colors.map { it.hw() }), 3u),
            halfHour,
        )

        val result = mapper.resolveScene(option)

        // No scene is saved in this test, so nothing resolves, and sound code 99 is kept as
        // Raw(99).
        assertNull(result.scene)
        assertEquals(LightMode.PaletteMode.RawPalette(colors, LightMode.PaletteMode.PaletteStyle.PATTERN), result.preset.lightsEffect)
        assertEquals(SoundEffect.Raw(99u), result.preset.soundEffect)
    }

    @Test
    fun devicePresetMatchesTheSceneByPresetNumber() = runBlocking {
        save("lullaby", Preset.create(presetId = 2u, soundEffect = SoundEffect.BrahmsLullaby))

        // The option names preset 2, and the scene saved with presetId 2 is returned.
        val result = mapper.resolveScene(PlayingOption.ofPreset(2u, Volume.fromValue(13).toByte(), 5u, halfHour))

        assertEquals(EvreRoSceneId("lullaby"), result.scene?.sceneId)
        assertEquals(2u.toUByte(), result.preset.presetId)
    }
}
