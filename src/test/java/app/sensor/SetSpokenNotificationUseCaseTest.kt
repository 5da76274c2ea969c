/*
 * Wires SetSpokenNotificationUseCase to real settings storage and the real service factory, inside
 * a Koin container started for the test. It then checks that flipping the setting is persisted
 * even though the service path is refused. The settings store comes from DataStoreModule through a
 * named qualifier. The readiness checker combines real permission and process checks with a data
 * provider stubbed to return true, so the refusal comes from those checks, not from the provider.
 */
package app.sensor

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.bluetooth3.RunningProcessChecker
import app.bluetooth3.ServiceFactory
import app.di2.DataStoreModule
import app.keystore.SecretKeyModule
import app.permission3.PermissionChecker
import app.sensor2.SelteRixReadinessChecker
import java.time.Clock
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.robolectric.annotation.Config
import preferences.store.SensorSettingsRepository
import status.SelteRixDataProvider

/**
 * Switching spoken notifications goes to the seat-sensor service through SelteRixBluetoothClient;
 * when the service cannot run the command (here the app lacks its Bluetooth and location
 * permissions, so the readiness check refuses), the setting is kept in the local store instead.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SetSpokenNotificationUseCaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun tearDown() {
        // Koin's global context must be stopped after each test; otherwise a later startKoin in
        // the same process fails because a container is already running.
        stopKoin()
    }

    @Test
    fun withoutPermissionsTheSettingIsKeptLocally() = runBlocking {
        // Stops any container that another test class left running before a fresh one is started.
        stopKoin()
        val koin = startKoin {
            androidContext(context)
            modules(SecretKeyModule.createModule(), DataStoreModule.createModule())
        }.koin
        val settings = SensorSettingsRepository(koin.get(named("accountSelteRixServiceDataStore")))
        val readiness = SelteRixReadinessChecker(
            PermissionChecker(context),
            RunningProcessChecker(context),
            object : SelteRixDataProvider { override suspend fun hasIxtaRen() = true },
        )
        val useCase = SetSpokenNotificationUseCase(Clock.systemUTC(), settings, ServiceFactory(context, readiness))

        // Reading the current value and requesting its opposite proves a write happened, whatever
        // the default is.
        val before = settings.isSpokenNotificationsEnabled()

        useCase.execute(!before)

        assertEquals(!before, settings.isSpokenNotificationsEnabled())
    }
}
