/*
 * Exercises SceneRepositoryImpl over the in-memory DAOs and family backend, reading its observable
 * lists scenesFlowOne to scenesFlowFour with first(). The tests pin which list each operation
 * affects: markPlayed orders scenesFlowOne, favorite status drives scenesFlowTwo, and the SOOTHING
 * and ENTERTAINING categories drive scenesFlowThree and scenesFlowFour. They also check that
 * delete removes a scene from the lists, and that applyNightLightScenes replaces local data with
 * the backend's state. JUnit creates a new instance per test, so the fields give each test fresh
 * storage.
 */
package app.scenes

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.evrero.EvreRoState
import evrero.EvreRoScene
import evrero.EvreRoSceneId
import evrero.LightMode
import evrero.Preset
import evrero.SceneCategory
import evrero.SoundEffect
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class SceneRepositoryImplTest {
    private val sceneDao = InMemorySceneDao()
    private val stateDao = InMemorySceneStateDao()
    private val backend = InMemoryFamilyRepository(null)
    /**
     * The DAOs and backend above are the repository's only collaborators, so tests can read or set
     * them directly, as the backend test does with backend.state.
     */
    private val repository = SceneRepositoryImpl(sceneDao, stateDao, backend)

    /**
     * The scene's id and custom type share the given string. The preset is a fixed
     * rain-and-rainbow one, so a later check can tell the preset survived a category change.
     */
    private fun scene(id: String, favorite: Boolean = false) = EvreRoScene.createDefault().copy(
        sceneId = EvreRoSceneId(id),
        type = EvreRoScene.SceneType.CustomType(id),
        preset = Preset.create(soundEffect = SoundEffect.Rain, lightsEffect = LightMode.PaletteMode.Rainbow),
        favoriteStatus = if (favorite) EvreRoScene.FavoriteStatus.FAVORITE else EvreRoScene.FavoriteStatus.NOT_FAVORITE,
    )

    /**
     * A scene without a sceneId appears as null in the compared list.
     */
    private fun List<EvreRoScene>.ids() = map { it.sceneId?.id }

    @Test
    fun playedScenesKeepTheFiveMostRecentFirst() = runBlocking {
        listOf("a", "b", "c", "d", "e", "f").forEach { repository.saveScene(scene(it)) }

        // Seven plays of six scenes, with 'c' played again last. The expected list is c, f, e, d,
        // b: newest first, the repeated c listed once, and the oldest, 'a', dropped as the sixth
        // distinct scene.
        listOf("a", "b", "c", "d", "e", "f", "c").forEach { repository.markPlayed(it) }

        assertEquals(listOf("c", "f", "e", "d", "b"), repository.scenesFlowOne().first().ids())
    }

    @Test
    fun favoriteAndCategoryListsFollowTheScene() = runBlocking {
        repository.saveScene(scene("a", favorite = true))
        repository.saveScene(scene("b"))
        // Only 'a' is favorite and categorized, so 'b' must be absent from both lists checked
        // next.
        repository.updateCategory(EvreRoSceneId("a"), SceneCategory.SOOTHING)

        assertEquals(listOf("a"), repository.scenesFlowTwo().first().ids())
        assertEquals(listOf("a"), repository.scenesFlowThree().first().ids())

        // Moving 'a' to ENTERTAINING must take it out of scenesFlowThree and into scenesFlowFour,
        // while its favorite status and preset stay as saved.
        repository.updateCategory(EvreRoSceneId("a"), SceneCategory.ENTERTAINING)
        val stored = repository.fetchScene(EvreRoSceneId("a"))!!

        assertEquals(emptyList<String>(), repository.scenesFlowThree().first().ids())
        assertEquals(listOf("a"), repository.scenesFlowFour().first().ids())
        assertEquals(SceneCategory.ENTERTAINING, stored.category)
        assertEquals(EvreRoScene.FavoriteStatus.FAVORITE, stored.favoriteStatus)
        assertEquals(LightMode.PaletteMode.Rainbow, stored.preset.lightsEffect)
        // toggleFavorite returns the new status. 'a' started as favorite, so false means it no
        // longer is one and must leave scenesFlowTwo.
        assertEquals(false, repository.toggleFavorite("a"))
        assertEquals(emptyList<String>(), repository.scenesFlowTwo().first().ids())
    }

    @Test
    fun deletedSceneLeavesEveryList() = runBlocking {
        repository.saveScene(scene("a", favorite = true))
        repository.markPlayed("a")

        // The argument differs from the stored scene in favorite status, so removal here cannot
        // rely on the whole object being equal.
        repository.delete(scene("a"))

        assertNull(repository.findScene("a"))
        assertEquals(emptyList<String>(), repository.scenesFlowOne().first().ids())
        assertEquals(emptyList<String>(), repository.scenesFlowTwo().first().ids())
    }

    @Test
    fun backendStateReplacesTheLocalScenes() = runBlocking {
        repository.saveScene(scene("local"))
        repository.markPlayed("local")
        // A second repository is used only to produce a scene list in stored form for the backend
        // state.
        val remote = SceneRepositoryImpl(InMemorySceneDao(), InMemorySceneStateDao(), InMemoryFamilyRepository(null))
        remote.saveScene(scene("remote"))
        backend.state = EvreRoState(
            scenes = remote.getSceneDao().getAllScenes(),
            favorites = listOf(EvreRoSceneId("remote")),
            categorySoothing = emptyList(),
            categoryEntertaining = listOf(EvreRoSceneId("remote")),
            categoryNone = emptyList(),
            lastSyncAt = null,
        )

        // Afterwards the local scene and its play history are gone, and the remote scene appears
        // under the backend's ENTERTAINING category.
        repository.applyNightLightScenes()

        assertEquals(listOf("remote"), repository.fetchScenes().ids())
        assertEquals(emptyList<String>(), repository.scenesFlowOne().first().ids())
        assertEquals(listOf("remote"), repository.scenesFlowFour().first().ids())
    }
}
