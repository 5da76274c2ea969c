package app.clipboard

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class ClipboardTextListenerTest {

    /** The join-family paste prompt reads the clipboard through this: what is there on entry, then every change. */
    @Test
    fun reportsTheClipboardOnEntryAndOnEveryChange() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)!!
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "AB12CD34"))
        val seen = mutableListOf<String>()

        activity.setContent { ClipboardTextListener { seen += it } }
        shadowOf(Looper.getMainLooper()).idle()
        clipboard.setPrimaryClip(ClipData.newPlainText("code", "ZZ99YY88"))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf("AB12CD34", "ZZ99YY88"), seen)
    }
}
