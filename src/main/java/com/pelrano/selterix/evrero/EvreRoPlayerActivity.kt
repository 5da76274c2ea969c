/*
 * Shows a player screen for one handle, whose identifier arrives as a parcelable extra in the
 * launch intent that createIntent builds. onCreate sets up a Compose tree with the app theme and
 * provides the tracker and unit formatter as composition locals. It then lets the injected
 * navigator build the player navigation graph. The graph gets two callbacks: one closes the
 * activity, and the other looks up the handle's product by MAC address and opens its detail
 * screen.
 */
package com.pelrano.selterix.evrero

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.lifecycle.coroutineScope
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.extension.getRequiredParcelableExtra
import app.dorrarix.ProductDetailParameters
import evrero.EvreRoIdentifier
import evrero.EvreRoNavigator
import com.pelrano.selterix.shared.units.api.formatters.UnitNumberFormatter
import com.pelrano.selterix.ui.device.detail.dorrarix.ProductDetailActivity
import app.format.LocalUnitNumberFormatter
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.scope.Scope
import app.soothing3.GetHomeProductByNamedDeviceMacAddressUseCase
import org.koin.androidx.scope.activityScope
import theme.AppTheme
import tracking2.AnalyticsTracker
import tracking3.LocalTrackerProvider
import tracking3.TrackerProvider

/**
 * Host activity for the soothing handle player. Renders [NavHost] with the player's
 * navigation graph starting at [EvreRoNavigator.PlayerDestination].
 */
class EvreRoPlayerActivity : ComponentActivity(), AndroidScopeComponent {

    /**
     * The tracker and formatter below are resolved explicitly from this activity scope.
     */
    override val scope: Scope by activityScope()

    private val soothingService by inject<EvreRoNavigator>()

    /**
     * Lazy, so the intent extra is read only on first use, when the navigation graph is built
     * inside setContent. Launching without the extra that createIntent writes breaks that read.
     */
    private val identifier: EvreRoIdentifier by lazy {
        intent.getRequiredParcelableExtra(IDENTIFIER_KEY, EvreRoIdentifier::class.java)
    }

    private val productRepository by inject<GetHomeProductByNamedDeviceMacAddressUseCase>()

    /**
     * Despite its name, this holds an AnalyticsTracker, which is wrapped in a TrackerProvider
     * below.
     */
    private val unitSettings by scope.inject<AnalyticsTracker>()

    private val unitFormatter by scope.inject<UnitNumberFormatter>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            AppTheme {
                val navController = rememberNavController()
                // Providing these locals above NavHost lets every destination in the player graph
                // read the same tracker and formatter.
                CompositionLocalProvider(
                    LocalTrackerProvider provides TrackerProvider(unitSettings),
                    LocalUnitNumberFormatter provides unitFormatter
                ) {
                    NavHost(
                        navController = navController,
                        startDestination = EvreRoNavigator.PlayerDestination,
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // The navigator owns the graph's destinations. This activity only supplies
                        // the nav controller, the identifier and the two callbacks.
                        soothingService.playerNavGraph(
                            navController,
                            this,
                            identifier = identifier,
                            onFinish = { finish() },
                            onOpenEvreRoProductDetail = ::openEvreRoProductDetail
                        )
                    }
                }
            }
        }
    }

    /**
     * Looks up the product for the handle's MAC address and opens [ProductDetailActivity].
     * Does nothing when the product or its class is not present.
     */
    private fun openEvreRoProductDetail(identifier: EvreRoIdentifier) {
        // The lookup runs in the lifecycle's coroutine scope, so it is cancelled if the activity
        // is destroyed before it finishes.
        lifecycle.coroutineScope.launch {
            // A missing product ends the coroutine without feedback, and the same happens for a
            // missing class on the next line.
            val selection = productRepository(identifier.macAddress) ?: return@launch
            val productClass = selection.product.productClass ?: return@launch
            startActivity(
                ProductDetailActivity.createIntent(
                    this@EvreRoPlayerActivity,
                    ProductDetailParameters(
                        dorraRixId = selection.id,
                        productClass = productClass
                    )
                )
            )
        }
    }

    companion object EvreRoPlayerIntents {
        /**
         * The same key is used to write the extra in createIntent and to read it in the identifier
         * property.
         */
        private const val IDENTIFIER_KEY = "soothing_handle_identifier"

        fun createIntent(
            context: Context,
            evreRoIdentifier: EvreRoIdentifier
        ): Intent {
            return Intent(context, EvreRoPlayerActivity::class.java).apply {
                putExtra(
                    IDENTIFIER_KEY,
                    evreRoIdentifier
                )
            }
        }
    }
}
