package backup

import account.InjectionTarget
import account.dependant.UserManagerFlow
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.keystore.SecretKeyModule
import app.log2.EventLog
import app.rx2.AppConfig
import app.snapshot.SnapshotWriter
import auth.DefaultServerConfig
import com.pelrano.selterix.R
import kotlinx.coroutines.flow.first
import listener.LogoutListener
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServers
import java.io.File
import java.time.Clock
import java.time.Duration
import java.util.concurrent.Executors
import java.util.concurrent.Future

/**
 * The SS3 journal database (ss_three_database) as DatabaseBackup builds it: an event written to the
 * journal reads back, a logged-out start writes no snapshot row, and the backup copies the file.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class DatabaseBackupTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Koin lives in a static: the next test of this sandbox (maybe the real App) starts its own. */
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    init {
        StandInServers.start()
        if (GlobalContext.getOrNull() == null) startKoin { modules(SecretKeyModule.createModule()) }
    }

    private val kit = InjectionTarget(
        context,
        DefaultServerConfig(
            context, AppConfig().accountApiUrl(),
            R.string.config_client_id, R.string.config_client_secret, R.string.config_client_name,
        ),
    )

    @Test
    fun journalKeepsEventsAndTheBackupCopiesTheFile() {
        logOut()
        val backup = DatabaseBackup(context, SnapshotWriter(UserManagerFlow(kit), Clock.systemUTC()))
        val payload = byteArrayOf(1, 2, 3)

        // Room refuses the main thread; the snapshot check on first open waits on the main looper.
        val id = onRoomThread { backup.database.historyDao.insertAndReturnId(EventLog(timestamp = 5L, data = payload)) }
        val events = onRoomThread { runBlocking { backup.database.historyDao.observeAll().first() } }
        val snapshots = onRoomThread {
            backup.database.openHelper.readableDatabase.query("SELECT COUNT(*) FROM snapshot").use { it.moveToFirst(); it.getInt(0) }
        }

        assertEquals(1, events.size)
        assertEquals(id, events[0].id)
        assertEquals(5L, events[0].timestamp)
        assertArrayEquals(payload, events[0].data)
        assertEquals(0, snapshots)

        val target = File(context.cacheDir, "backup").apply { mkdirs() }
        val copied = backup.copyDatabaseFiles(target)
        assertEquals(true, copied.any { it.name == "database.sqlite" && it.length() > 0 })
    }

    private fun logOut() {
        var loggedOut = false
        kit.logout(object : LogoutListener {
            override fun onSuccess() { loggedOut = true }
            override fun onError(error: Throwable) = throw error
        })
        val end = System.currentTimeMillis() + 20_000
        while (!loggedOut) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    private fun <T> onRoomThread(block: () -> T): T {
        val future: Future<T> = Executors.newSingleThreadExecutor().submit(block)
        val end = System.currentTimeMillis() + 20_000
        while (!future.isDone) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
        return future.get()
    }
}
