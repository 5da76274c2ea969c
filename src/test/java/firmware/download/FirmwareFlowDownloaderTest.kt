/*
 * Checks that the download stream emits each progress value reported for the URL and completes
 * once progress reaches 100.
 */
package firmware.download

import android.app.Application
import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.progress.ProgressListenerRegistry
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class FirmwareFlowDownloaderTest {

    private val url = "https://fw.example/adapter.zip"

    @Test
    fun progressEndsWhenTheWholeFileIsRead() {
        val registry = ProgressListenerRegistry()
        val progress = FirmwareFlowDownloader(registry).withUrl(url).withErrorLogging().test()
        // The listener is registered on the io scheduler.
        repeat(500) { if (registry[url] == null) Thread.sleep(10) }

        // The wait above gives up after 500 tries of 10 ms. If the listener is still missing by
        // then, the !! here fails.
        registry[url]!!.onProgress(50)
        registry[url]!!.onProgress(100)
        // Idling the main looper runs whatever was posted there before the values are asserted.
        shadowOf(Looper.getMainLooper()).idle()

        progress.assertValues(50L, 100L).assertComplete()
    }
}
