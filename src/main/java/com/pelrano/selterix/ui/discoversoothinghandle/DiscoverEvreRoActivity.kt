/*
 * Shows a Compose screen supplied by the injected EvreRoNavigator, passing it the id and slug from
 * the ProductSetupParameters that createIntent stores in the launching intent. The screen is
 * wrapped in theme, account country, app version and tracker providers. It also gets callbacks to
 * close itself, go to the main screen, or open the help link or any other URL.
 */
package com.pelrano.selterix.ui.discoversoothinghandle

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.CompositionLocalProvider
import app.defaults.AppTheme
import app.extension.openUriSafely
import app.extension.requireParcelableExtra
import app.tools.AccountCountryCodeProvider
import app.tools.AppVersionInfoProvider
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import com.pelrano.selterix.ui.main.MainActivity
import org.koin.android.ext.android.inject
import evrero.EvreRoNavigator
import tracking2.AnalyticsTracker
import tracking3.LocalTrackerProvider
import tracking3.TrackerProvider

class DiscoverEvreRoActivity : ComponentActivity() {

    private val service by inject<EvreRoNavigator>()

    private val repository by inject<AnalyticsTracker>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent must be built by createIntent, which stores the parameters under the key this
        // line reads; the values are read once, before setContent.
        val productSetupParameters = intent.requireParcelableExtra(EXTRA_PRODUCT_SETUP_PARAMETERS, ProductSetupParameters::class.java)

        setContent {
            AppTheme {
                AccountCountryCodeProvider {
                    AppVersionInfoProvider {
                        // The scene reads its tracker from this composition local, so the provider
                        // has to wrap showDiscoverEvreRo.
                        CompositionLocalProvider(
                            LocalTrackerProvider provides TrackerProvider(repository),
                        ) {
                            // The four callbacks are passed by position, so their order must match
                            // the navigator's parameter order; ::finish closes only this screen.
                            service.showDiscoverEvreRo(
                                productSetupParameters.dorraRixId.value,
                                productSetupParameters.productSlug.value,
                                ::finish,
                                ::navigateToMain,
                                ::openHelpUrl,
                                ::openUrl,
                            )
                        }
                    }
                }
            }
        }
    }

    private fun navigateToMain() {
        startActivity(MainActivity.createIntent(context = this))
        // Finishing after starting MainActivity means back does not return to this screen.
        finish()
    }

    private fun openHelpUrl() {
        // The help link is a string resource, so it can differ by locale.
        openUriSafely(getString(R.string.discover_soothing_handle_need_help_url))
    }

    private fun openUrl(url: String) {
        openUriSafely(url)
    }

    companion object {
        /**
         * Both createIntent and onCreate use this key, so they stay in step only while they share
         * it.
         */
        private const val EXTRA_PRODUCT_SETUP_PARAMETERS = "product_setup_parameters"

        fun createIntent(context: Context, productSetupParameters: ProductSetupParameters) = Intent(context, DiscoverEvreRoActivity::class.java)
            .putExtra(EXTRA_PRODUCT_SETUP_PARAMETERS, productSetupParameters)
    }
}
