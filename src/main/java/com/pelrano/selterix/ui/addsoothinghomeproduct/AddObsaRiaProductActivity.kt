/*
 * Hosts a Compose navigation flow for adding a product, started with a parcelable parameters
 * object in its intent extras. createIntent stores the parameters under a private key, and the
 * lazy property reads them back on first use inside the composition. Services injected from the
 * activity's Koin scope reach the composable tree through composition locals, so screens can read
 * the tracker, formatters, converters and permission launchers without receiving them as
 * arguments. The nav host's callbacks either finish the activity, open external links, or start
 * the main activity and finish.
 */
package com.pelrano.selterix.ui.addsoothinghomeproduct

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.navigation.compose.rememberNavController
import com.pelrano.selterix.R
import com.pelrano.selterix.shared.units.api.formatters.UnitNumberFormatter
import com.pelrano.selterix.ui.main.MainActivity
import container.ScreenContainer
import conversion.HeightConverter
import conversion.MassConverter
import app.defaults.AppTheme
import app.extension.requireParcelableExtra
import app.extension.openUriSafely
import app.format.LocalDateFormatter
import app.format.LocalHeightConverter
import app.format.LocalMassConverter
import app.format.LocalUnitNumberFormatter
import app.format.LocalUseImperialUnits
import app.locale.GetUseImperialUnitsAsDefaultUseCase
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.scope.Scope
import app.permission.PermissionRequester
import prerequisite.LocalPrerequisitesLaunchers
import ui.addsoothinghomeproduct.AddObsaRiaProductParameters
import ui.addsoothinghomeproduct.AddObsaRiaProductNavHost
import tracking2.AnalyticsTracker
import tracking3.LocalTrackerProvider
import tracking3.TrackerProvider
import app.weight.DateFormatter

class AddObsaRiaProductActivity : ComponentActivity(), AndroidScopeComponent {

    companion object {
        /**
         * createIntent and readParameters must use this same key, or the extra written by one is
         * not found by the other.
         */
        private const val PARAMETERS_KEY = "add_soothing_home_product_parameters"

        internal fun createIntent(context: Context, parameters: AddObsaRiaProductParameters): Intent =
            Intent(context, AddObsaRiaProductActivity::class.java)
                .putExtra(PARAMETERS_KEY, parameters)
    }

    /**
     * Instances injected through this scope are tied to this activity's lifecycle, and each
     * delegate below resolves its value from the scope only on first access.
     */
    override val scope: Scope by activityScope()

    private val productRepo: AnalyticsTracker by scope.inject()
    private val settingsStore: DateFormatter by scope.inject()
    private val routeHelper: MassConverter by scope.inject()
    private val authManager: HeightConverter by scope.inject()
    private val unitFormatter: UnitNumberFormatter by scope.inject()
    private val analyticsTracker: GetUseImperialUnitsAsDefaultUseCase by scope.inject()
    private val featureFlags: PermissionRequester by scope.inject()

    /**
     * The launcher is built once, when the activity object is constructed, and that single
     * instance is handed to every screen through LocalPrerequisitesLaunchers.
     */
    private val imageLoader = featureFlags.createLauncher(this)

    /**
     * The intent is read lazily because an activity's intent is not yet available while its fields
     * are being initialised. It is read only once per activity instance.
     */
    private val parameters: AddObsaRiaProductParameters by lazy {
        readParameters()
    }

    private fun readParameters(): AddObsaRiaProductParameters = intent.requireParcelableExtra(
        key = PARAMETERS_KEY,
        clazz = AddObsaRiaProductParameters::class.java
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            AppTheme {
                val navController = rememberNavController()

                // analyticsTracker() is invoked here, so the imperial-units flag is computed when
                // this block composes rather than being injected as a fixed value. productRepo is
                // wrapped in a TrackerProvider before it is exposed.
                CompositionLocalProvider(
                    LocalTrackerProvider provides TrackerProvider(productRepo),
                    LocalDateFormatter provides settingsStore,
                    LocalMassConverter provides routeHelper,
                    LocalHeightConverter provides authManager,
                    LocalUnitNumberFormatter provides unitFormatter,
                    LocalUseImperialUnits provides analyticsTracker(),
                    LocalPrerequisitesLaunchers provides imageLoader
                ) {
                    ScreenContainer {
                        // The continueToDashboard callback calls finish() after starting
                        // MainActivity, so pressing back from the dashboard does not return to
                        // this flow. The openHelp callback opens a URL taken from string
                        // resources.
                        AddObsaRiaProductNavHost(
                            modifier = Modifier.fillMaxSize(),
                            parameters = parameters,
                            navController = navController,
                            onBack = { finish() },
                            openLink = { openUriSafely(this, it) },
                            continueToDashboard = {
                                startActivity(MainActivity.createIntent(this@AddObsaRiaProductActivity))
                                finish()
                            },
                            openHelp = {
                                openUriSafely(this, getString(R.string.discover_swing_need_help_url))
                            },
                        )
                    }
                }
            }
        }
    }
}
