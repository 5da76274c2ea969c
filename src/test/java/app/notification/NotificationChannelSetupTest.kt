/*
 * Runs NotificationChannelSetup.initialize against Robolectric's NotificationManager and checks
 * which channels exist afterwards. Each call to setup builds a fresh instance whose VersionChecker
 * reads a previous app version from an in-memory DataStore, passed through AppStateRepository. The
 * first test checks the full channel set and a few channel properties. The second shows that an
 * unknown channel is kept with one stored previous version and deleted with another. The manager
 * is read once per test instance, so both setup calls in a test act on the same channel list.
 */
package app.notification

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.datastore.core.DataStore
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.push.AppStateRepository
import datastore.AppDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import version.check.VersionChecker

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class NotificationChannelSetupTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val manager = context.getSystemService(NotificationManager::class.java)!!

    /**
     * A DataStore backed by one mutable field: data emits whatever value holds when it is
     * collected, and updateData stores the transform's result, with no locking between callers.
     */
    private class MemoryStore(var value: AppDataStore) : DataStore<AppDataStore> {
        override val data: Flow<AppDataStore> get() = flowOf(value)

        override suspend fun updateData(transform: suspend (t: AppDataStore) -> AppDataStore) =
            transform(value).also { value = it }
    }

    private fun setup(previousVersion: String?): NotificationChannelSetup {
        // A null version leaves the field unset on the builder, so the store starts from the proto
        // default.
        val stored = AppDataStore.newBuilder().apply { previousVersion?.let { setPreviousAppVersion(it) } }.build()
        // runBlocking lends its own scope to VersionChecker and does not return until any
        // coroutine started in that scope has finished, so the checker is settled before the setup
        // is built.
        val versionChecker = runBlocking { VersionChecker(AppStateRepository(MemoryStore(stored)), this) }
        return NotificationChannelSetup(context, NotificationManagerCompat.from(context), NotificationSoundResolver(), versionChecker)
    }

    @Test
    fun `creates every alert channel and removes the legacy ones`() = runBlocking {
        // A pre-existing "critical" channel that is absent from the expected set below, so the
        // equality check also proves initialize deleted it.
        manager.createNotificationChannel(NotificationChannel("critical", "old", NotificationManager.IMPORTANCE_HIGH))

        setup("4.6.2").initialize()

        // Compared as a set, so order is ignored but any extra or missing channel fails.
        val ids = manager.notificationChannels.map { it.id }.toSet()
        assertEquals(
            setOf(
                "permanent", "system", "temperature", "child_alone", "clip_buckled", "clip_unbuckled", "battery",
                "family_child_alone", "choose_car_description", "take_break", "number_of_clips",
                "connected_to_different_car", "left_kid_in_running_car",
            ),
            ids,
        )
        // The alert channel must sit in the "alerts" group and be allowed through Do Not Disturb.
        val childAlone = manager.getNotificationChannel("child_alone")
        assertEquals("alerts", childAlone.group)
        assertTrue(childAlone.canBypassDnd())
        // The permanent channel is held to default importance and no sound.
        val permanent = manager.getNotificationChannel("permanent")
        assertEquals(NotificationManager.IMPORTANCE_DEFAULT, permanent.importance)
        assertNull(permanent.sound)
    }

    @Test
    fun `channels not created by the app survive unless the app was updated`() = runBlocking {
        // A channel initialize never creates; it survives a run with 4.6.2 stored as the previous
        // version.
        manager.createNotificationChannel(NotificationChannel("stale", "stale", NotificationManager.IMPORTANCE_LOW))
        setup("4.6.2").initialize()
        assertTrue(manager.notificationChannels.any { it.id == "stale" })

        // Same manager, new setup with 4.5.0 stored: this time the unknown channel is removed
        // while the app's own channels are recreated.
        setup("4.5.0").initialize()
        assertFalse(manager.notificationChannels.any { it.id == "stale" })
        assertTrue(manager.notificationChannels.any { it.id == "permanent" })
    }
}
