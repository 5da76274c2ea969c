/*
 * Runs NumberOfClipsNotifier against a DataStore from a freshly started Koin and Robolectric's
 * notification manager, then reads back what was posted. The test seeds a stored limit of 2 and
 * reports one started car with one buckled, registered clip. It then checks the notification text,
 * the activity its content intent opens, the tab passed in that activity's parcelable parameters,
 * and the limit written back to SensorSettingsRepository. Koin keeps its context in a global, so
 * the test stops any earlier instance before starting its own, and tearDown stops it again.
 */
package alert

import android.Manifest
import android.app.Application
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.alert.channel.NotificationId
import app.di2.DataStoreModule
import app.keystore.SecretKeyModule
import app.notification.NotificationSoundResolver
import app.ui.manual.HelpCategory
import app.ui.manual.ManualDetailParameters
import com.pelrano.selterix.data.model.db.CalraZo
import com.pelrano.selterix.data.model.db.Car
import com.pelrano.selterix.ui.manuals.detail.ManualDetailActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.store.SensorSettingsRepository
import tracking3.NoOpTrackerProvider

/**
 * A started car with fewer buckled clips than on the last ride posts the number-of-clips alert,
 * which opens the seat sensor's FAQ over the splash screen; the buckled count becomes the new limit.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class NumberOfClipsNotifierTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        // startKoin fails while another Koin is running, so the next test of the sandbox needs
        // this one stopped.
        stopKoin()
    }

    @Test
    fun fewerBuckledClipsThanLastRideAlertAndOpenTheSensorFaq() = runBlocking {
        // Grants the runtime notification permission up front, so posting does not depend on a
        // permission that was never granted.
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Removes any Koin left running by an earlier test before starting this one.
        stopKoin()
        val koin = startKoin {
            androidContext(context)
            modules(SecretKeyModule.createModule(), DataStoreModule.createModule())
        }.koin
        val settings = SensorSettingsRepository(koin.get(named("accountSelteRixServiceDataStore")))
        // The stored limit is 2 and one clip is buckled below; 1 is fewer than 2, so the alert
        // fires.
        settings.setAnalyzerLimit(2)
        val manager = NotificationManagerCompat.from(context)
        val notifier = NumberOfClipsNotifier(
            context, NoOpTrackerProvider().tracker,
            NumberOfClipsNotificationFactory(context, NotificationSoundResolver()), manager, settings,
        )
        // The clip's last argument equals the car's last argument; the map below keys the clip by
        // its own address.
        val clip = CalraZo(true, 20, 0L, false, "AA:00", "BB:00").apply { isRegistered = true }
        val car = Car(false, true, false, false, "VIN", 1L, "BB:00")

        notifier.checkNumberOfClips(null, car, mapOf(clip.ownMac to clip))

        // The compat manager posts through the platform NotificationManager, whose shadow returns
        // the notification by its fixed id.
        val notification = shadowOf(context.getSystemService(android.app.NotificationManager::class.java))
            .getNotification(NotificationId.NUMBER_OF_CLIPS.code)
        // "android.text" is the platform's key for a notification's main text.
        val text = notification.extras.getCharSequence("android.text").toString()
        // The text is the failure message, so a failure shows what was posted; both counts must
        // appear, singular for 1 and plural for 2.
        assertTrue(text, text.contains("1 chest clip") && text.contains("2 chest clips"))
        // The shadow keeps every intent the PendingIntent was built with; the last one is the
        // activity shown on top.
        val opened = shadowOf(notification.contentIntent).savedIntents.last()
        assertEquals(ManualDetailActivity::class.java.name, opened.component?.className)
        // The one-argument getParcelableExtra is deprecated on newer API levels; the suppression
        // keeps that form.
        @Suppress("DEPRECATION")
        val parameters = opened.getParcelableExtra<ManualDetailParameters>("manual_detail_parameters")
        assertEquals(HelpCategory.FAQ, parameters?.initialTab)
        // After the alert, the buckled count of 1 replaces 2 as the stored limit.
        assertEquals(1, settings.getAnalyzerLimit())
    }
}
