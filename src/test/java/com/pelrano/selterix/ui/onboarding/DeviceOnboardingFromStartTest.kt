/*
 * Runs the onboarding screens end to end in a Robolectric app: a logged-in user gets a family and
 * a seat registered from the loaded products, then each setup activity is launched, driven through
 * MainStart, and its successor is taken from the application shadow's started-activity queue and
 * opened in turn. After each step the test reads the sensor, car-settings or account repositories
 * to check what was stored. The Remote Config values map is shared with HelpDeskRatingTest, and
 * the key this test sets is removed after each test. AppHost servers start once per class and the
 * app stops after every test.
 */
package com.pelrano.selterix.ui.onboarding

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.account2.AccountRepository
import app.accountstore.CarSettingsRepository
import app.calrazo.CalraZoType
import app.feedback3.HelpDeskRatingTest
import app.personalize.PersonalizeNewCalraZoParameters
import app.product2.ProductLoader
import app.soothing.mode.ProductSlug
import com.pelrano.selterix.AppHost
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.preferences.ZensaBexSensitivity
import com.pelrano.selterix.data.model.ui.ObdProductSetupFlow
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import com.pelrano.selterix.ui.common.selectable.SelectableCard
import com.pelrano.selterix.ui.device.personalize.PersonalizeNewCalraZoActivity
import com.pelrano.selterix.ui.main.MainActivity
import com.pelrano.selterix.ui.main.MainStart
import com.pelrano.selterix.ui.onboarding.complete.OnboardingCompleteActivity
import com.pelrano.selterix.ui.onboarding.notificationsensitivity.SetupNotificationSensitivityActivity
import com.pelrano.selterix.ui.onboarding.spokennotifications.SetupSpokenNotificationsActivity
import com.pelrano.selterix.ui.onboarding.userrequiredadjustment.FirstUserRequiredAdjustmentActivity
import com.pelrano.selterix.ui.signup.disclaimer.DisclaimerActivity
import config.SetupStep
import identifiers.MacAddress
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import preferences.store.SensorSettingsRepository
import usecase.CreateNewFamilyUseCase
import usecase.RegisterDorraRixUseCase

/**
 * After a clip is paired to a seat and personalised: spoken notifications, the disclaimer, then the
 * main screen, each step stored; the notification sensitivity as settings opens it; the required
 * adjustment (a guide for this phone) and onboarding complete as the first start's permissions step opens them.
 */
@RunWith(AndroidJUnit4::class)
@Config(shadows = [HelpDeskRatingTest.RemoteConfigValues::class], instrumentedPackages = ["com.google.firebase.remoteconfig"])
class DeviceOnboardingFromStartTest {
    companion object {
        @JvmStatic @BeforeClass fun servers() = AppHost.servers()
    }

    /**
     * Removes the adjustment guide first, because the values map outlives the test and would
     * otherwise open the adjustment screen in later tests of the run.
     */
    @After fun stop() {
        HelpDeskRatingTest.RemoteConfigValues.values.remove("user_required_adjustment")
        AppHost.stop()
    }

    /**
     * Each phase reuses the state left by the one before it (the stored spoken and disclaimer
     * flags, the logged-in family, the registered seat), so the steps must stay in this order.
     */
    @Test
    fun eachSetupScreenStoresItsChoiceAndLeadsOn() {
        // The busy buttons' progress and the spoken-notification picture animate for ever: frames come at a display's pace.
        ShadowChoreographer.setPostFrameCallbackDelay(16)
        // The seat has to be added before logging in and loading products, because the product
        // lookup below finds it by the slug "onboard-seat".
        val app = AppHost.app()
        AppHost.addSeat("onboard-seat")
        AppHost.logIn()
        AppHost.onMain { AppHost.get<CreateNewFamilyUseCase>().execute("Family") }
        // first throws if no loaded product carries that slug, which stops the test before any
        // screen opens.
        val product = AppHost.onMain { AppHost.get<ProductLoader>().loadProducts() }.first { it.product.slug.value == "onboard-seat" }.product
        // The returned seat id becomes the first field of the setup parameters below.
        val seat = AppHost.onMain { AppHost.get<RegisterDorraRixUseCase>().execute(product, null, null) }
        val sensor = AppHost.get<SensorSettingsRepository>()
        val account = AppHost.get<CarSettingsRepository>()
        val continueText = app.getString(R.string.continue_button)
        // Launches an activity for the intent and returns it, with follow = 0 passed as in the
        // other launches here.
        fun open(intent: Intent): Activity = AppHost.launch(intent, follow = 0).get()
        // nextStartedActivity removes the intent from the shadow's queue, so each started screen
        // is taken once, and a different screen started first fails the class-name assertion.
        fun next(expected: Class<*>): Intent {
            var started: Intent? = null
            AppHost.until { shadowOf(app).nextStartedActivity?.also { started = it } != null }
            assertEquals(expected.name, started!!.component!!.className)
            return started!!
        }

        // As DiscoverNewDeviceActivity starts it for the clip found for the seat picked in the setup options.
        val setup = ProductSetupParameters(seat, ProductSlug("onboard-seat"), true, true, false)
        // The personalise screen gets a fixed MAC address, the SS3 type and the setup parameters
        // for the registered seat.
        val personalize = open(PersonalizeNewCalraZoActivity.createIntent(app, PersonalizeNewCalraZoParameters(MacAddress("AA:BB:CC:DD:EE:41"), CalraZoType.SS3, setup)))
        // Typing only begins once Continue is shown, so the name field exists by then.
        AppHost.until { continueText in AppHost.texts(personalize) }
        MainStart.type(personalize, "Mia")
        // Tapping only starts once the typed name is on screen, so the stored name is the typed
        // one.
        AppHost.until { "Mia" in AppHost.texts(personalize) }
        AppHost.until { MainStart.tap(personalize, continueText) }

        val spoken = open(next(SetupSpokenNotificationsActivity::class.java))
        AppHost.until { continueText in AppHost.texts(spoken) }
        // The switch label is matched in upper case, and Locale.ROOT keeps that conversion the
        // same on any device locale.
        AppHost.until { MainStart.toggle(spoken, app.getString(R.string.setup_spoken_notification_switch_off).uppercase(Locale.ROOT)) }
        AppHost.until { MainStart.tap(spoken, continueText) }
        val disclaimer = open(next(DisclaimerActivity::class.java))
        // Switching spoken notifications off and continuing stores false, and also marks the
        // screen as shown.
        assertEquals(false, AppHost.onMain { sensor.isSpokenNotificationsEnabled() })
        assertTrue(AppHost.onMain { account.isWasSpokenNotificationsShown() })

        // Confirming the disclaimer both opens the main screen and stores the confirmation checked
        // below.
        AppHost.until { MainStart.tap(disclaimer, continueText) }
        next(MainActivity::class.java)
        assertTrue(AppHost.onMain { account.isDisclaimerConfirmed() })

        // Settings' notification sensitivity: the stored one shows selected, the tapped card then does, the choice is stored, the screen goes back to the main screen.
        AppHost.onMain { sensor.setSensitivity(ZensaBexSensitivity.LESS_SENSITIVE) }
        // ObdProductSetupFlow(false, false) and a null last argument open the screen as settings
        // does, so after Continue the next screen is the main screen and not further setup.
        val sensitivity = open(SetupNotificationSensitivityActivity.createIntent(app, ObdProductSetupFlow(false, false), null))
        val less = sensitivity.findViewById<SelectableCard>(R.id.setup_notification_sensitivity_less_sensitive)!!
        val more = sensitivity.findViewById<SelectableCard>(R.id.setup_notification_sensitivity_more_sensitive)!!
        // Waits for the stored LESS_SENSITIVE choice to show as selected before clicking, so the
        // click changes a choice that has already loaded.
        AppHost.until { less.isSelected }
        // The click goes to the card's inner cardView view, not to the SelectableCard itself.
        more.findViewById<View>(R.id.cardView)!!.performClick()
        // Selecting one card clears the other, so only one card is selected at a time.
        assertTrue(more.isSelected && !less.isSelected)
        AppHost.until { MainStart.tap(sensitivity, continueText) }
        next(MainActivity::class.java)
        assertEquals(ZensaBexSensitivity.MORE_SENSITIVE, AppHost.onMain { sensor.getSensitivity() })

        // The first start's permissions step opens the adjustment when Remote Config has a guide for this phone.
        HelpDeskRatingTest.RemoteConfigValues.values["user_required_adjustment"] = """{"rules":[{"url":"https://example.com/adjust"}]}"""
        // The screen is opened only after the guide is placed in the values map, so the guide can
        // be read when the screen loads.
        val adjustment = open(FirstUserRequiredAdjustmentActivity.createIntent(app))
        val guide = shadowOf(adjustment.findViewById<WebView>(R.id.first_user_required_adjustment_web)!!)
        // Any loaded URL that begins with the configured one passes the check.
        AppHost.until { guide.lastLoadedUrl?.startsWith("https://example.com/adjust") == true }
        // The confirmation checkbox is ticked before Continue is tapped.
        adjustment.findViewById<CheckBox>(R.id.first_user_required_adjustment_check)!!.performClick()
        AppHost.until { MainStart.tap(adjustment, continueText) }
        val complete = open(next(OnboardingCompleteActivity::class.java))
        val accountRepository = AppHost.get<AccountRepository>()
        // findRegionByCode returns the stored SetupStep here, and it reads ONBOARDING_COMPLETE
        // once the adjustment step has passed.
        assertEquals(SetupStep.ONBOARDING_COMPLETE, AppHost.onMain { accountRepository.findRegionByCode() })

        // The family has its seat: onboarding ends in the main screen.
        val start = app.getString(R.string.setup_complete_start_using_app)
        // Tapping the start button moves the stored step from ONBOARDING_COMPLETE to COMPLETE and
        // opens the main screen.
        AppHost.until { MainStart.tap(complete, start) }
        next(MainActivity::class.java)
        assertEquals(SetupStep.COMPLETE, AppHost.onMain { accountRepository.findRegionByCode() })
    }
}
