package com.pelrano.selterix.ui.home.settings

import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account2.AccountRepository
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.main.MainPresenter
import com.pelrano.selterix.ui.main.MainStart
import config.TemperatureUnit
import org.junit.After
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** From the start: the SETTINGS tab shows the settings list, and tapping the temperature unit switches the stored unit. */
@RunWith(AndroidJUnit4::class)
class SettingsFromStartTest {

    companion object {
        @JvmStatic
        @BeforeClass
        fun servers() = AppHost.servers()
    }

    @After
    fun stop() = AppHost.stop()

    @Test
    fun tappingTheTemperatureUnitSwitchesIt() {
        val main = MainStart.main()
        MainStart.tab(main, MainPresenter.MainSection.SETTINGS)
        val label = main.getString(R.string.settings_temperature_unit)
        AppHost.until { label in AppHost.texts(main) }
        val before = AppHost.onMain { AppHost.get<AccountRepository>().readTemperatureUnit() }
        // The switch shows the stored unit once the settings state has loaded.
        AppHost.until { MainStart.toggled(main, label) == (before == TemperatureUnit.CELSIUS) }

        assertTrue(MainStart.click(main, label))
        AppHost.until { AppHost.onMain { AppHost.get<AccountRepository>().readTemperatureUnit() } != before }
        assertNotEquals(before, AppHost.onMain { AppHost.get<AccountRepository>().readTemperatureUnit() })
    }
}
