/*
 * Runs FamilyRepositoryImpl against the front API that StandInServers serves. It goes through the
 * Apollo client and family service of a FamilyTestGraph, built per test with a unique account
 * name. The first test creates a family, adds one predefined scene image on the server and uses
 * the last avatar as a scene image. It stores a state with one custom scene and reads the family
 * back, checking that image URLs, custom name, preset values and id lists survive. The second test
 * creates no family and expects addFamilyMember to throw IllegalArgumentException.
 */
package app.family

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.evrero.EvreRoScene
import app.evrero.EvreRoState
import app.evrero.Preset
import app.graphql.operations.CreateNewFamilyMutation
import com.pelrano.selterix.graphql.dataOrThrow
import evrero.EvreRoSceneId
import family.FamilyTestGraph
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.server.StandInServers

/** The family's EvreRo state sent to and read back from the front-API stand-in. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class FamilyRepositoryImplTest {

    @Test
    fun stateSentWithAnAvatarIsWhatTheFamilyThenFetches() = runBlocking {
        // nanoTime makes each account new, so data left on the server by other tests or runs
        // cannot already belong to it.
        val graph = FamilyTestGraph("evrero-${System.nanoTime()}@example.com")
        graph.apolloClient.mutation(CreateNewFamilyMutation("Home")).execute().dataOrThrow()
        // Adding an image id gives the server at least one avatar, so fetchAvatars().last() has
        // one to return.
        StandInServers.front.store.predefinedSceneImages.add(UUID.randomUUID().toString())
        val repository = FamilyRepositoryImpl(graph.apolloClient, graph.familyService)
        val avatar = repository.fetchAvatars().last()
        val image = EvreRoScene.ImageResource(avatar.id, avatar.url152, avatar.url304, avatar.url350, avatar.url456, avatar.url700)
        val scene = EvreRoScene(
            EvreRoSceneId(UUID.randomUUID().toString()), image, "moon", Preset(
                3, Preset.Song(7), Preset.Light(uniformColor = Preset.Light.UniformColor(Preset.Color(10, 20, 30))),
                Preset.Brightness(50), Preset.Gain(60), Preset.Timer(15),
            ),
            EvreRoScene.SceneType.createCustom("Night"), null,
        )

        val stored = repository.addFamilyMember(
            EvreRoState(listOf(scene), listOf(scene.id), emptyList(), emptyList(), listOf(scene.id), null),
        )

        // The value addFamilyMember returns must equal what fetchFamily reads afterwards.
        assertEquals(stored, repository.fetchFamily())
        val back = stored.scenes.single()
        assertEquals(scene.id, back.id)
        assertEquals(avatar.url304, back.imageResource?.url304)
        assertEquals("Night", back.type.customName)
        // One list compares three nested values from the preset above: green 20, song 7 and timer
        // 15.
        assertEquals(listOf(20, 7, 15), listOf(back.preset.light.uniformColor?.color?.green, back.preset.song.rawValue, back.preset.timer.rawValue))
        assertEquals(listOf(scene.id), stored.favorites)
        assertEquals(listOf(scene.id), stored.categoryNone)
    }

    @Test
    fun withoutAFamilyTheStateIsNotSent() {
        val graph = FamilyTestGraph("evrero-none-${System.nanoTime()}@example.com")
        val repository = FamilyRepositoryImpl(graph.apolloClient, graph.familyService)

        assertThrows(IllegalArgumentException::class.java) {
            // runBlocking sits inside the assertThrows lambda, so the exception from the suspend
            // call surfaces there to be matched.
            runBlocking { repository.addFamilyMember(EvreRoState(emptyList(), emptyList(), emptyList(), emptyList(), emptyList(), null)) }
        }
    }
}
