/*
 * Shows a product detail screen in Compose, built from ProductDetailParameters carried in the
 * launching intent. createIntent writes those parameters under one key, and the lazy parameters
 * property reads them back under that same key. onCreate initializes loader, turns on edge-to-edge
 * drawing, and then sets content that wraps the navigation root in providers. Those providers
 * expose the converters, formatters, tracker and imperial-units flag taken from the Koin activity
 * scope as composition locals.
 */
package com.pelrano.selterix.ui.device.detail.dorrarix

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import tracking2.AnalyticsTracker
import app.weight.DateFormatter
import app.extension.requireParcelableExtra as getParcelableExtraCompat
import app.extension.openUriSafely
import app.dorrarix.ProductDetailParameters
import app.format.LocalDateFormatter
import app.format.LocalHeightConverter
import app.format.LocalMassConverter
import app.format.LocalUnitNumberFormatter
import app.format.LocalUseImperialUnits
import app.locale.GetUseImperialUnitsAsDefaultUseCase
import app.defaults.AppTheme
import app.tools.AppVersionInfoProvider
import app.tools.AccountCountryCodeProvider
import app.ui.base.SelteRixConnector
import conversion.HeightConverter
import conversion.MassConverter
import org.koin.androidx.scope.activityScope
import com.pelrano.selterix.shared.units.api.formatters.UnitNumberFormatter
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.scope.Scope
import productdetail.navigation.ProductDetailNavigationRoot
import productdetail.navigation.ProductDetailNavigator
import tracking3.LocalTrackerProvider
import tracking3.TrackerProvider

class ProductDetailActivity : ComponentActivity(), AndroidScopeComponent {

    /**
     * Koin scope bound to this activity's lifetime; each injected field below is resolved from it
     * lazily, on first access.
     */
    override val scope: Scope by activityScope()

    private val session by scope.inject<DateFormatter>()
    private val deviceStore by scope.inject<MassConverter>()
    private val productRepository by scope.inject<HeightConverter>()
    private val unitFormatter by scope.inject<UnitNumberFormatter>()
    private val navigator by scope.inject<GetUseImperialUnitsAsDefaultUseCase>()
    private val loader by scope.inject<SelteRixConnector>()
    private val viewModel by scope.inject<ProductDetailNavigator>()
    private val config by scope.inject<AnalyticsTracker>()
    /**
     * Read lazily, so the intent is first touched inside setContent; the key must stay identical
     * to the one written in createIntent.
     */
    private val parameters by lazy {
        intent.getParcelableExtraCompat("product_detail_parameters", ProductDetailParameters::class.java)
    }

    companion object {
        /**
         * Pairs with parameters: the extra is stored under the same key that the lazy property
         * reads.
         */
        fun createIntent(context: Context, parameters: ProductDetailParameters): Intent {
            return Intent(context, ProductDetailActivity::class.java)
                .putExtra("product_detail_parameters", parameters)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called before setContent, so it has run before any composable in the tree is composed.
        loader.initialize()

        enableEdgeToEdge()

        setContent {
            AppVersionInfoProvider {
                AccountCountryCodeProvider {
                    // Every value provided here is visible to AppTheme and the whole navigation
                    // root; navigator() is invoked while this block composes, so the imperial flag
                    // is computed during composition rather than at field creation.
                    CompositionLocalProvider(
                        LocalTrackerProvider provides TrackerProvider(config),
                        LocalDateFormatter provides session,
                        LocalMassConverter provides deviceStore,
                        LocalHeightConverter provides productRepository,
                        LocalUnitNumberFormatter provides unitFormatter,
                        LocalUseImperialUnits provides navigator()
                    ) {
                        AppTheme {
                            // Link clicks are opened with this activity as the context, and back
                            // clicks finish the activity.
                            ProductDetailNavigationRoot(
                                modifier = Modifier.fillMaxSize(),
                                navigator = viewModel,
                                dorraRixParameters = parameters,
                                onLinkClicked = { link -> openUriSafely(this, link) },
                                onBackClick = { finish() }
                            )
                        }
                    }
                }
            }
        }
    }

}
