/*
 * Checks AccountSensorRepository, used as an AccountSensorSource, against a real
 * CarSettingsRepository. The flag reads false at first, becomes true once
 * SetSpokenNotificationsSettingsShownUseCase runs, and the tutorial flag stays false.
 * koinApplication builds an isolated container that is not registered globally, so this test needs
 * no stopKoin.
 */
package app.sensor

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.accountstore.CarSettingsRepository
import app.di2.DataStoreModule
import java.time.Clock
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.annotation.Config
import settings.SetSpokenNotificationsSettingsShownUseCase

/**
 * Device setup asks AccountSensorSource whether the spoken-notification settings were shown (if not,
 * setup goes there next): it reads the flag the spoken-notification screen stores, not the tutorial flag.
 */
@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SpokenNotificationsShownTest {
    private val koin = koinApplication {
        androidContext(ApplicationProvider.getApplicationContext())
        modules(
            DataStoreModule.createModule(),
            module { single { CarSettingsRepository(get(named("accountSelteRixDataStore")), Clock.systemUTC()) } },
        )
    }.koin

    @Test
    fun shownFlagComesFromTheSpokenNotificationScreen() = runBlocking {
        val store = koin.get<CarSettingsRepository>()
        val shown: AccountSensorSource = AccountSensorRepository(store)
        // The source is invoked as a function and reads false before anything has set the flag.
        assertFalse(shown())

        SetSpokenNotificationsSettingsShownUseCase(store).execute()

        assertTrue(shown())
        // Setting the shown flag must leave the tutorial flag untouched.
        assertFalse(store.isTutorialCompleted())
    }
}
