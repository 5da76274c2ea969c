/*
 * Shows a tutorial screen for one soothing product class, which arrives in the launching Intent
 * under the key written by createIntent. In onCreate the activity turns on edge-to-edge display
 * and composes its content inside a TrackerProvider built from the injected AnalyticsTracker, then
 * inside AppTheme. There the injected navigator draws the tutorial for that product class, and
 * TrackingEffect receives the route mapped from it. Both dependencies come from this activity's
 * Koin scope.
 */
package com.pelrano.selterix.ui.tutorial.soothinghomeproduct

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.CompositionLocalProvider
import app.extension.getRequiredSerializableExtra
import app.soothing.mode.ProductClass
import com.pelrano.selterix.ui.home.settings.SettingsRoute
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.scope.Scope
import evrero.EvreRoNavigator
import theme.AppTheme
import tracking2.AnalyticsTracker
import tracking3.LocalTrackerProvider
import tracking3.TrackerProvider
import tracking3.TrackingEffect

class ObsaRiaProductTutorialActivity : ComponentActivity(), AndroidScopeComponent {

    override val scope: Scope by activityScope()

    private val useCase: EvreRoNavigator by scope.inject()

    private val presenter: AnalyticsTracker by scope.inject()

    /**
     * The value is read lazily from the Intent on first use, which happens during composition, so
     * the Intent must carry the extra that createIntent writes.
     */
    private val productClass: ProductClass by lazy {
        intent.getRequiredSerializableExtra(PRODUCT_CLASS, ProductClass::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            // Composables below this point can read the tracker through LocalTrackerProvider.
            CompositionLocalProvider(LocalTrackerProvider provides TrackerProvider(presenter)) {
                AppTheme {
                    // Both callbacks call finish, so continuing and going back both close the
                    // activity.
                    useCase.showObsaRiaProductTutorial(
                        productClass = productClass,
                        onContinue = ::finish,
                        onBackClick = ::finish,
                    )
                    TrackingEffect(tutorialType)
                }
            }
        }
    }

    // Maps the soothing product to the tutorial screen reported for tracking
    private val tutorialType: SettingsRoute.SettingsTutorialRoute
        get() = when (productClass) {
            ProductClass.BASSINET -> SettingsRoute.SettingsTutorialRoute.BassinetTutorialScreen
            ProductClass.SWING -> SettingsRoute.SettingsTutorialRoute.SwingTutorialScreen
            ProductClass.ROCKER -> SettingsRoute.SettingsTutorialRoute.RockerTutorialScreen
            ProductClass.PLAYARD -> SettingsRoute.SettingsTutorialRoute.PlayardTutorialScreen
            // error throws IllegalStateException, so a SEAT launch fails as soon as composition
            // reads tutorialType.
            ProductClass.SEAT -> error("SEAT is not supported on home products tutorial.")
        }

    companion object {
        private const val PRODUCT_CLASS = "product_class"

        /**
         * Stores the enum as a Serializable extra under PRODUCT_CLASS, the same key that
         * productClass reads back.
         */
        fun createIntent(context: Context, productClass: ProductClass): Intent =
            Intent(context, ObsaRiaProductTutorialActivity::class.java).apply {
                putExtra(PRODUCT_CLASS, productClass)
            }
    }
}
