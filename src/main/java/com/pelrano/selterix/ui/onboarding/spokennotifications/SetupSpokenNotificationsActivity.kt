/*
 * Onboarding step that shows the spoken-notifications setup screen and, when the screen asks,
 * moves to the next activity in the flow. The screen runs on a view model built from the setup
 * parameters that createIntent puts in the launching intent. The screen reports where to go
 * through navigateTo, which starts the matching activity and usually ends this one.
 */
package com.pelrano.selterix.ui.onboarding.spokennotifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.defaults.AppTheme
import app.extension.requireParcelableExtra
import app.onboarding.spokennotifications.SetupSpokenNotificationsScreen
import app.tools.AccountCountryCodeProvider
import app.tools.AppVersionInfoProvider
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import com.pelrano.selterix.ui.discoversoothinghandle.DiscoverEvreRoActivity
import com.pelrano.selterix.ui.main.MainActivity
import com.pelrano.selterix.ui.permission.PermissionSetupStep
import com.pelrano.selterix.ui.permission.SingleActivityPermissionsActivity
import com.pelrano.selterix.ui.signup.disclaimer.DisclaimerActivity
import com.pelrano.selterix.ui.tutorial.evrero.EvreRoTutorialActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SetupSpokenNotificationsActivity : ComponentActivity() {

    /**
     * Created lazily on first access, which is when the screen is composed in onCreate. It reads
     * the extra under the same key that createIntent writes, so the two keys must stay identical.
     */
    private val viewModel: SpokenNotificationsViewModel by viewModel {
        parametersOf(intent.requireParcelableExtra("product_setup_parameters", ProductSetupParameters::class.java))
    }

    /**
     * Passed to the screen as its navigation callback. Every branch except OpenUrl finishes this
     * activity, so the user cannot return here with Back.
     */
    private fun navigateTo(destination: SetupSpokenNotificationsNavDestinations) {
        when (destination) {
            is SetupSpokenNotificationsNavDestinations.Main -> {
                startActivity(MainActivity.createIntent(context = this))
                // Only this activity is closed here. The other branches use finishAffinity, which
                // also closes the activities beneath it in the task that share its affinity.
                finish()
            }

            is SetupSpokenNotificationsNavDestinations.Disclaimer -> {
                startActivity(DisclaimerActivity.createIntent(context = this, productSetupParameters = destination.parameters))
                // Closing the whole affinity stack makes the disclaimer the new root, so Back
                // leaves the app instead of reopening earlier onboarding steps.
                finishAffinity()
            }

            is SetupSpokenNotificationsNavDestinations.Discover -> {
                startActivity(
                    DiscoverEvreRoActivity.createIntent(
                        context = this,
                        productSetupParameters = destination.parameters,
                    ),
                )
                finishAffinity()
            }

            is SetupSpokenNotificationsNavDestinations.Permissions -> {
                startActivity(
                    SingleActivityPermissionsActivity.createIntent(
                        context = this,
                        inContext = PermissionSetupStep.DiscoverEvreRoStep(
                            productSetupParameters = destination.productSetupParameters,
                        ),
                    ),
                )
                finishAffinity()
            }

            is SetupSpokenNotificationsNavDestinations.Tutorial -> {
                startActivity(
                    EvreRoTutorialActivity.createIntent(
                        context = this,
                        parameters = destination.parameters,
                    ),
                )
                finishAffinity()
            }

            is SetupSpokenNotificationsNavDestinations.OpenUrl -> {
                // The activity stays open, so the user comes back to this screen after viewing the
                // link.
                startActivity(Intent(Intent.ACTION_VIEW, destination.uri))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The screen is wrapped in the app theme and two provider composables, so it can read the
        // values those providers supply.
        setContent {
            AppTheme {
                AccountCountryCodeProvider {
                    AppVersionInfoProvider {
                        SetupSpokenNotificationsScreen(
                            viewModel = viewModel,
                            navigationHandler = ::navigateTo,
                            modifier = Modifier.fillMaxSize(),
                        )
                    }
                }
            }
        }
    }

    companion object {
        /**
         * This is the intended way to launch the activity, because the view model needs the
         * parameters extra.
         */
        fun createIntent(context: Context, productSetupParameters: ProductSetupParameters): Intent {
            return Intent(context, SetupSpokenNotificationsActivity::class.java)
                .putExtra("product_setup_parameters", productSetupParameters)
        }
    }
}
