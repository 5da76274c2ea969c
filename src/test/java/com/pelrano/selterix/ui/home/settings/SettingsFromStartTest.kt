package com.pelrano.selterix.ui.home.settings

import android.content.Intent
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account2.AccountRepository
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.ui.device.detail.dorrarix.ProductDetailActivity
import com.pelrano.selterix.ui.main.MainPresenter
import com.pelrano.selterix.ui.main.MainStart
import com.pelrano.selterix.ui.permission.SingleActivityPermissionsActivity
import com.pelrano.selterix.ui.support.ContactSupportActivity
import config.TemperatureUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import r42.GetMyFamilyIdUseCase

/** From the start: the SETTINGS tab shows the settings list, tapping the temperature unit switches the stored unit, the rows and a product's card open their screens, and a US account's "Register product" opens its page. */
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

    /** Each row opens its screen or page, as the fragment routes the view model's destination. */
    @Test
    fun theRowsOpenTheirScreens() {
        val main = MainStart.main()
        MainStart.tab(main, MainPresenter.MainSection.SETTINGS)
        fun opens(row: Int): Intent {
            AppHost.until { MainStart.click(main, main.getString(row)) }
            AppHost.until { shadowOf(main.application).peekNextStartedActivity() != null }
            return shadowOf(main.application).nextStartedActivity
        }
        assertEquals(SingleActivityPermissionsActivity::class.java.name, opens(R.string.settings_permissions).component?.className)
        assertEquals(ContactSupportActivity::class.java.name, opens(R.string.troubleshooting).component?.className)
        assertEquals(main.getString(R.string.url_privacy_policy), opens(R.string.settings_privacy_policy).dataString)
        assertEquals(main.getString(R.string.url_terms_and_conditions), opens(R.string.terms_and_conditions).dataString)
    }

    /** The list shows the family's seats that have a clip: a seat's card opens its detail. */
    @Test
    fun aProductsCardOpensItsDetail() {
        val main = MainStart.main { AppHost.seatWithClip("settings-1", family = AppHost.onMain { AppHost.get<GetMyFamilyIdUseCase>()() }.value) }
        MainStart.tab(main, MainPresenter.MainSection.SETTINGS)
        AppHost.until { MainStart.tap(main, "Seat settings-1") }
        AppHost.until { shadowOf(main.application).peekNextStartedActivity()?.component?.className == ProductDetailActivity::class.java.name }
    }

    @Test
    fun registerProductOpensTheAccountCountrysPage() {
        val main = MainStart.main(country = "US")
        MainStart.tab(main, MainPresenter.MainSection.SETTINGS)
        // The row shows once the account's country (US: a registration region) has loaded.
        AppHost.until { MainStart.click(main, main.getString(R.string.settings_register_product)) }
        val page = main.getString(R.string.url_register_product_united_states)
        AppHost.until { generateSequence { shadowOf(main.application).nextStartedActivity }.any { it.dataString == page } }
    }
}
