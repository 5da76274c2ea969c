/*
 * Starts Koin with the secret-key, data-store and app modules, plus a test module that builds
 * PrerequisiteNotifier, and checks that one check posts exactly one notification: the
 * Bluetooth-off alert. Setup grants the notification and location permissions and turns location
 * on, so under Robolectric Bluetooth is the prerequisite left unmet. Koin is a global context, so
 * it is stopped before it starts and again after each test; this keeps one test's container from
 * leaking into the next.
 */
package prerequisite.notifications

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.location.LocationManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import aldedex.ReadinessChecker
import app.alert.channel.NotificationId
import app.analytics.CompositeTrackingClient
import app.di2.DataStoreModule
import app.di3.DiModulesKt
import app.keystore.SecretKeyModule
import app.notification.NotificationSoundResolver
import app.permission.PermissionChecker
import app.push.AppStateRepository
import coroutines.SelteRixServiceReadinessProvider
import coroutines.Option
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tracking2.AnalyticsTracker

/**
 * The notifier over the app's PermissionRequester (DiModules): on a device without Bluetooth LE the
 * Bluetooth prerequisite is unmet, so a check posts the Bluetooth-off alert.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class, sdk = [Build.VERSION_CODES.VANILLA_ICE_CREAM])
class PrerequisiteNotifierTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Before
    fun start() {
        // Clears any Koin context a previous test left behind, because startKoin fails when a
        // context is already started.
        stopKoin()
        // Location is on and granted, so only the Bluetooth prerequisite is unmet.
        shadowOf(app).grantPermissions(
            Manifest.permission.POST_NOTIFICATIONS,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
        )
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        startKoin {
            androidContext(app)
            modules(
                SecretKeyModule.createModule(),
                DataStoreModule.createModule(),
                DiModulesKt.createAppModule(),
                // As AppModuleKt (kept out) joins the notifier; the service is not running.
                module {
                    // The permission checker reads the data store registered under the name
                    // appDataStore, which is resolved from the modules listed above.
                    single<PermissionChecker> { AppStateRepository(get(named("appDataStore"))) }
                    single<AnalyticsTracker> { CompositeTrackingClient() }
                    // The readiness provider always answers Option.SecondOption, whatever is
                    // asked.
                    single<SelteRixServiceReadinessProvider> { object : SelteRixServiceReadinessProvider { override suspend fun handle(): Option = Option.SecondOption } }
                    // factory gives a new ReadinessChecker on every lookup, and its two gets are
                    // resolved by type from this container.
                    factory { ReadinessChecker(get(), get(), app) }
                    single { PrerequisiteNotificationFactory(app, NotificationSoundResolver()) }
                    // NotificationManagerCompat wraps the app context, so anything posted lands in
                    // the shadowed NotificationManager that the test reads. The four gets are
                    // resolved by type from this container.
                    single { PrerequisiteNotifier(app, NotificationManagerCompat.from(app), get(), get(), get(), get()) }
                },
            )
        }
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun `a missing Bluetooth prerequisite posts the Bluetooth-off alert`() = runTest {
        get<PrerequisiteNotifier>(PrerequisiteNotifier::class.java).checkAndNotify()

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Exactly one notification: any second alert posted by the check fails here.
        assertEquals(1, notifications.size())
        assertEquals(
            app.getString(com.pelrano.selterix.R.string.notification_bluetooth_off_description_android),
            notifications.getNotification(NotificationId.BLUETOOTH_OFF.code).extras.getString("android.text"),
        )
    }
}
