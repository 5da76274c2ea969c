/*
 * Checks that the temperature unit read from AccountRepository follows the default locale until a
 * unit is set, then keeps the set value whatever the locale. The repository runs on a real
 * DataStore backed by a file in a temporary folder. Its AccountComponent is a proxy that throws on
 * any call. tearDown cancels the DataStore scope and restores the locale, since Locale.setDefault
 * changes it for the whole JVM.
 */
package com.pelrano.selterix.mainui

import account.InjectionTarget
import android.app.Application
import androidx.datastore.core.DataStoreFactory
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account2.AccountDataSerializer
import app.account2.AccountRepository
import app.di5.AccountComponent
import app.identity.UuidGenerator
import com.pelrano.selterix.data.parser.AccountParser
import config.TemperatureUnit
import java.io.File
import java.lang.reflect.Proxy
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import temperature.GetTemperatureUnitChoiceUseCase
import temperature.SetTemperatureUnitChoiceUseCase

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class SettingsTemperatureUnitTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The DataStore runs in this scope. SupervisorJob keeps one failed child from cancelling the
     * rest, and tearDown cancels the scope.
     */
    private val storeScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    /**
     * Captured when the test instance is built, before the test changes the locale.
     */
    private val defaultLocale = Locale.getDefault()

    @After
    fun tearDown() {
        storeScope.cancel()
        Locale.setDefault(defaultLocale)
    }

    @Test
    fun theRegionDecidesTheUnitUntilTheUserPicksOne() = runBlocking {
        Locale.setDefault(Locale.US)
        // The account kit is not reached when only the unit is read and written.
        val accountKit = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AccountComponent::class.java)) { _, method, _ ->
            error("unexpected ${method.name}")
        } as AccountComponent
        val repository = AccountRepository(
            UuidGenerator(),
            AccountParser(),
            InjectionTarget(accountKit),
            DataStoreFactory.create(AccountDataSerializer, scope = storeScope) { File(folder.root, "settings.pb") },
        )
        val unit = GetTemperatureUnitChoiceUseCase(repository)

        // US locale with nothing stored gives FAHRENHEIT.
        assertEquals(TemperatureUnit.FAHRENHEIT, unit.get().first())
        SetTemperatureUnitChoiceUseCase(repository).set(TemperatureUnit.CELSIUS)
        assertEquals(TemperatureUnit.CELSIUS, unit.get().first())
        // The locale changes before the next write. The read after it still returns the written
        // value rather than one derived from the region.
        Locale.setDefault(Locale.GERMANY)
        SetTemperatureUnitChoiceUseCase(repository).set(TemperatureUnit.FAHRENHEIT)
        assertEquals(TemperatureUnit.FAHRENHEIT, unit.get().first())
    }
}
