/*
 * Renders AppTheme twice in a Robolectric activity, once with darkTheme and once with the default.
 * It checks the background colour that each one exposes.
 */
package theme

import com.pelrano.selterix.AppHost
import org.junit.After
import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.graphics.Color
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class AppThemeTest {
    @After
    fun settle() = AppHost.settle()

    /** The schemes are named crosswise (lightScheme holds the dark colours); AppTheme must still pick by darkTheme. */
    @Test
    fun darkThemeGetsTheDarkColoursAndTheDefaultTheLightOnes() {
        // Both values stay Unspecified until the composition runs, so the assertions fail if it
        // never runs.
        var dark = Color.Unspecified
        var light = Color.Unspecified
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme(darkTheme = true) { dark = AppTheme.colors.background }
            AppTheme { light = AppTheme.colors.background }
        }
        // Draining the main looper runs the composition before the captured colours are compared.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(Color(0xFF0F0F0F), dark)
        assertEquals(Color(0xFFFAFAFA), light)
    }
}
