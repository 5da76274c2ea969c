/*
 * This test checks that a scene written by ParcelableNavType into a route string and parsed back
 * equals the original, and that null round-trips as null.
 */
package app.navtype

import androidx.test.ext.junit.runners.AndroidJUnit4
import evrero.EvreRoScene
import evrero.EvreRoSceneId
import evrero.Preset
import evrero.SoundEffect
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The scene of a scene-detail route survives being written into the route string and read back. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class ParcelableNavTypeTest {

    @Test
    fun aSceneAndNoSceneRoundTripThroughTheRouteString() {
        val navType = ParcelableNavType(true)
        // This is the default scene with its id and preset changed, so the comparison covers
        // non-default values.
        val scene = EvreRoScene.createDefault().copy(
            sceneId = EvreRoSceneId("rain"),
            preset = Preset.create(soundEffect = SoundEffect.Rain),
        )

        // The serialized form is run through Uri.decode before it is parsed.
        val read = navType.parseValue(android.net.Uri.decode(navType.serializeAsValue(scene)))

        assertEquals(scene, read)
        // The null value is parsed without decoding.
        assertNull(navType.parseValue(navType.serializeAsValue(null)))
    }
}
