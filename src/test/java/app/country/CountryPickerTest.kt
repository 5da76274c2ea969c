/*
 * Builds CountryPickerViewModel on a real CountryLoader, using an account InjectionTarget
 * configured with AppConfig's account URL once StandInServers.start() has run, and watches its
 * state flow. The until helper advances the Robolectric main looper and polls a condition, so
 * state emitted on Dispatchers.Main gets delivered. The test checks the loaded list, the
 * preselected country and the query filter.
 */
package app.country

import account.InjectionTarget
import account.CountryLoader
import android.content.Context
import android.location.Geocoder
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.keystore.SecretKeyModule
import app.rx2.AppConfig
import auth.DefaultServerConfig
import com.google.android.gms.location.LocationServices
import com.pelrano.selterix.R
import geolocation.AddressLookup
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.StandInServers
import java.time.Duration

/** The country choice of registration and profile: the picker loads the server's countries. */
@RunWith(AndroidJUnit4::class)
@Config(application = android.app.Application::class)
class CountryPickerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** Koin lives in a static: the next test of this sandbox (maybe the real App) starts its own. */
    @After
    fun stopKoin() = org.koin.core.context.stopKoin()

    init {
        // Runs for each test instance before its test, so the servers are started before the
        // loader asks for countries.
        StandInServers.start()
        // Starts Koin only when no global context exists, loading just the secret key module.
        if (GlobalContext.getOrNull() == null) startKoin { modules(SecretKeyModule.createModule()) }
    }

    @Test
    fun pickerLoadsTheCountriesPreselectsTheGivenOneAndFiltersByQuery() {
        val kit = InjectionTarget(
            context,
            DefaultServerConfig(
                context, AppConfig().accountApiUrl(),
                R.string.config_client_id, R.string.config_client_secret, R.string.config_client_name,
            ),
        )
        val viewModel = CountryPickerViewModel(
            CountrySelectionParameters(preselectedCountryCode = "DE"),
            CountryLoader(kit),
            AddressLookup(context, Geocoder(context), LocationServices.getFusedLocationProviderClient(context)),
        )
        // Subscribes on the main dispatcher, so state is collected while the test polls it.
        CoroutineScope(Dispatchers.Main).launch { viewModel.state.collect {} }
        until { viewModel.state.value is CountrySearchState.Loaded }
        val loaded = viewModel.state.value as CountrySearchState.Loaded
        assertEquals("DE", loaded.selectedCountry?.code)
        // More than 100 entries shows the full list loaded, not just the preselected country.
        assertTrue(loaded.filteredCountries.size > 100)

        viewModel.setQuery("German")
        // Waits until state holds the new query, so the filtered list below belongs to that query.
        until { (viewModel.state.value as CountrySearchState.Loaded).searchQuery == "German" }
        assertEquals(listOf("DE"), (viewModel.state.value as CountrySearchState.Loaded).filteredCountries.map { it.code })
    }

    private fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            // Runs the tasks due within the next 20 ms of looper time, so delayed posts fire as
            // well.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            // After 20 s of real time without the condition, check throws IllegalStateException
            // with "timed out".
            check(System.currentTimeMillis() < end) { "timed out" }
            // The real sleep gives background threads, such as the network load, time to progress.
            Thread.sleep(20)
        }
    }
}
