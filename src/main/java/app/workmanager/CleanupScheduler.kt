package app.workmanager

import com.pelrano.selterix.ss3.workmanager.cleanupoutdatedmanuals.CleanupOutdatedManualFilesWorker
import h3.G_2
import h3.O_2
import h3.d_2
import h3.j_2
import h3.x_2
import java.time.Duration
import java.util.concurrent.TimeUnit

class CleanupScheduler(
    private val workManager: O_2
) {
    fun schedule() {
        // Built with a CONNECTED constraint and EXPONENTIAL backoff that starts at one hour.
        val cleanupWorker = G_2.a_2(
            CleanupOutdatedManualFilesWorker::class.java,
            repeatInterval
        )
            .l(initialDelay)
            .i(d_2.a_2().d(x_2.CONNECTED).b())
            .h(
                h3.a_2.EXPONENTIAL,
                1,
                TimeUnit.HOURS
            )
            .a()
        // The fixed name and KEEP decide how a repeated schedule call treats an existing entry, so
        // keep the name stable.
        workManager.d(
            "CleanupOutdatedManualFilesWorker",
            j_2.KEEP,
            cleanupWorker
        )
    }

    companion object {
        /**
         * The first run waits one hour and the repeat interval is seven days.
         */
        private val initialDelay: Duration = Duration.ofHours(1)
        private val repeatInterval: Duration = Duration.ofDays(7)
    }
}
