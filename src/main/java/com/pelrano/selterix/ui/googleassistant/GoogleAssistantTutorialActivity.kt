/*
 * Shows the voice assistant tutorial screen in Compose, wrapped in the app theme, with the
 * AnalyticsTracker from this activity's Koin scope offered to the screen through
 * LocalTrackerProvider. An optional product slug comes in through the intent built by createIntent
 * and is passed to the screen, whose close callback finishes the activity.
 */
package com.pelrano.selterix.ui.googleassistant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.scope.Scope
import app.soothing.mode.ProductSlug
import theme.SensorSafeTheme
import tracking2.AnalyticsTracker
import tracking3.LocalTrackerProvider
import tracking3.TrackerProvider
import googleassistant.GoogleAssistantTutorialScreen

class GoogleAssistantTutorialActivity : ComponentActivity(), AndroidScopeComponent {

    /**
     * Koin scope bound to this activity's lifecycle; the tracker below is resolved from it.
     */
    override val scope: Scope by activityScope()

    private val viewModel: AnalyticsTracker by scope.inject()
    /**
     * Read lazily on first composition; a missing or null extra gives a null slug rather than an
     * empty one.
     */
    private val seatProduct: ProductSlug? by lazy {
        intent.getStringExtra(EXTRA_SEAT_PRODUCT)
            ?.let { ProductSlug(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            SensorSafeTheme {
                CompositionLocalProvider(LocalTrackerProvider provides TrackerProvider(viewModel)) {
                    GoogleAssistantTutorialScreen(
                        seatProduct,
                        Modifier.fillMaxSize()
                    ) {
                        // Trailing lambda given to the screen; when it is invoked, the activity
                        // closes.
                        finish()
                    }
                }
            }
        }
    }

    companion object {
        private const val EXTRA_SEAT_PRODUCT = "seat_product"

        /**
         * A null seatProduct is stored as a null extra, which the activity reads back as a null
         * slug.
         */
        fun createIntent(context: Context, seatProduct: String?): Intent {
            return Intent(context, GoogleAssistantTutorialActivity::class.java).apply {
                putExtra(EXTRA_SEAT_PRODUCT, seatProduct)
            }
        }
    }
}
