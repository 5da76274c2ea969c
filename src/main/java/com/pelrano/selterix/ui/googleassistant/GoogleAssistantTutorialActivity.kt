package com.pelrano.selterix.ui.googleassistant

import K0.a
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.layout.f
import androidx.compose.ui.Modifier
import bi.b
import d.b
import app.soothing.mode.ProductSlug
import theme.SensorSafeTheme
import tracking2.AnalyticsTracker
import trackingui.LocalTracker
import tracking3.TrackerProvider
import googleassistant.GoogleAssistantTutorialScreen

class GoogleAssistantTutorialActivity : c.j_2(), Yh.a_2 {

    private val activityScope: Lazy<qi.b_2> = b()

    // The scope is resolved right away; only the lookup inside it is deferred.
    private val viewModel: AnalyticsTracker by r1().let { scope ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            scope.f<AnalyticsTracker>(AnalyticsTracker::class, null, null)
        }
    }
    /**
     * Null when the intent has no seat-product extra; the screen then gets a null product value.
     */
    private val seatProduct: ProductSlug? by lazy {
        intent.getStringExtra(EXTRA_SEAT_PRODUCT)
            ?.let { ProductSlug(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        b {
            SensorSafeTheme {
                a(LocalTracker.d(TrackerProvider(viewModel))) {
                    GoogleAssistantTutorialScreen(
                        seatProduct?.value,
                        Modifier.f()
                    ) {
                        // The screen's callback closes this activity.
                        finish()
                    }
                }
            }
        }
    }

    override fun r1(): qi.b_2 = activityScope.value

    companion object {
        private const val EXTRA_SEAT_PRODUCT = "seat_product"

        /**
         * A null seatProduct is stored as a null extra, so seatProduct in the activity also
         * resolves to null.
         */
        fun createIntent(context: Context, seatProduct: String?): Intent {
            return Intent(context, GoogleAssistantTutorialActivity::class.java).apply {
                putExtra(EXTRA_SEAT_PRODUCT, seatProduct)
            }
        }
    }
}
