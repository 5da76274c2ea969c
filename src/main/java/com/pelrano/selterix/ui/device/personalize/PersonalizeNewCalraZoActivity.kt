/*
 * Shows the Compose personalization screen and carries out the navigation requests it emits. The
 * parameters parcel arrives under a private extra key written by createIntent.
 * PersonalizeViewModel is injected with parameters built from that parcel, and an AnalyticsTracker
 * is provided to the composition as the local tracker. The screen calls navigate with a
 * PersonalizeNavigation value. That value opens a browser link, dismisses the screen, returns to
 * the main screen, or starts a product setup activity while finishAffinity finishes this activity
 * and those below it in the task.
 */
package com.pelrano.selterix.ui.device.personalize

import tracking2.AnalyticsTracker
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import com.pelrano.selterix.ui.discoversoothinghandle.DiscoverEvreRoActivity
import com.pelrano.selterix.ui.main.MainActivity
import com.pelrano.selterix.ui.onboarding.spokennotifications.SetupSpokenNotificationsActivity
import com.pelrano.selterix.ui.permission.PermissionSetupStep
import com.pelrano.selterix.ui.permission.SingleActivityPermissionsActivity
import com.pelrano.selterix.ui.tutorial.evrero.EvreRoTutorialActivity
import app.defaults.AppTheme
import app.extension.requireParcelableExtra as getParcelableExtraCompat
import app.extension.hideKeyboardFromActivity
import app.extension.openUriSafely
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import app.personalize.PersonalizeNewCalraZoParameters
import app.tools.AccountCountryCodeProvider
import app.tools.AppVersionInfoProvider
import tracking3.LocalTrackerProvider
import tracking3.TrackerProvider

class PersonalizeNewCalraZoActivity : ComponentActivity() {

    /**
     * Handed to LocalTrackerProvider through TrackerProvider for the whole screen.
     */
    private val viewModel: AnalyticsTracker by inject()
    /**
     * The lambda runs when navViewModel is first resolved and reads parameters, so the intent
     * extra must be in place by then. A new PersonalizeNewCalraZoParameters is built from
     * identifier, type and productSetupParameters rather than passing the same object.
     */
    private val navViewModel: PersonalizeViewModel by inject {
        parametersOf(
            PersonalizeNewCalraZoParameters(
                identifier = parameters.identifier,
                type = parameters.type,
                productSetupParameters = parameters.productSetupParameters
            )
        )
    }

    /**
     * Read from the intent on first use, under the key that createIntent writes.
     */
    private val parameters: PersonalizeNewCalraZoParameters by lazy {
        intent.getParcelableExtraCompat(PERSONALIZE_NEW_CHEST_CLIP_PARAMETERS, PersonalizeNewCalraZoParameters::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            AppTheme {
                // The screen's viewModel argument is the injected PersonalizeViewModel, not the
                // AnalyticsTracker field that is named viewModel.
                CompositionLocalProvider(LocalTrackerProvider provides TrackerProvider(viewModel)) {
                    AccountCountryCodeProvider {
                        AppVersionInfoProvider {
                            PersonalizeNewCalraZoScreen(
                                Modifier.fillMaxSize(),
                                viewModel = navViewModel,
                                navigationHandler = ::navigate
                            )
                        }
                    }
                }
            }
        }
    }

    private fun navigate(destination: PersonalizeNavigation) {
        when (destination) {
            is PersonalizeNavigation.Browser -> openUriSafely(destination.url)
            // Complete opens the main screen and finishes only this activity, unlike the product
            // setup actions below, which call finishAffinity.
            PersonalizeNavigation.Complete -> {
                startActivity(MainActivity.createIntent(this))
                finish()
            }
            // Dismiss starts nothing and only closes this screen, returning to whatever is below
            // it in the task.
            PersonalizeNavigation.Dismiss -> finish()
            is PersonalizeNavigation.ProductSetupAction.DiscoverEvreRo -> {
                startActivity(DiscoverEvreRoActivity.createIntent(this, destination.productSetupParameters))
                finishAffinity()
            }

            is PersonalizeNavigation.ProductSetupAction.PermissionCheckAndDiscoverEvreRo -> {
                startActivity(
                    SingleActivityPermissionsActivity.createIntent(
                        this,
                        PermissionSetupStep.DiscoverEvreRoStep(
                            destination.productSetupParameters
                        )
                    )
                )
                // Clears the setup stack below, as for DiscoverEvreRo.
                finishAffinity()
            }

            is PersonalizeNavigation.ProductSetupAction.EvreRoTutorial -> {
                startActivity(EvreRoTutorialActivity.createIntent(this, destination.productSetupParameters))
                finishAffinity()
            }

            is PersonalizeNavigation.ProductSetupAction.SpokenNotificationSetting -> {
                // Only this branch hides the soft keyboard before starting the next activity; the
                // other branches leave it as it is.
                hideKeyboardFromActivity()
                startActivity(SetupSpokenNotificationsActivity.createIntent(this, destination.productSetupParameters))
                finishAffinity()
            }
        }
    }


    companion object {
        /**
         * The key is private, so createIntent is how callers supply the parameters that the lazy
         * parameters property requires.
         */
        private const val PERSONALIZE_NEW_CHEST_CLIP_PARAMETERS = "personalize_new_chest_clip_parameters"

        fun createIntent(context: Context, parameters: PersonalizeNewCalraZoParameters): Intent = Intent(context, PersonalizeNewCalraZoActivity::class.java)
            .putExtra(PERSONALIZE_NEW_CHEST_CLIP_PARAMETERS, parameters)
    }
}
