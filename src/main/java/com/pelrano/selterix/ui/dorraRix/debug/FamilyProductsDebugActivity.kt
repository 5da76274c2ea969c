/*
 * A debug screen that renders DebugContent inside SensorSafeTheme and, when its check action is
 * tapped, starts MainActivity with the product map and loading flag from the view model. The
 * activity has its own Koin activity scope, and the view model comes from Koin. Both values are
 * collected with lifecycle awareness, so collection pauses while the screen is stopped. Until the
 * flows emit, the screen sees an empty map and loading set to true.
 */
package com.pelrano.selterix.ui.dorraRix.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import familyproducts.FamilyProductsDebugViewModel
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import theme.SensorSafeTheme

class FamilyProductsDebugActivity : ComponentActivity(), AndroidScopeComponent {

    override val scope by activityScope()

    private val viewModel: FamilyProductsDebugViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            val products by viewModel.productsFlow()
                .collectAsStateWithLifecycle(initialValue = emptyMap())
            val loading by viewModel.loadingFlow()
                .collectAsStateWithLifecycle(initialValue = true)

            SensorSafeTheme {
                // The click lambda reads the delegated state when it runs, so MainActivity gets
                // the latest collected products and loading values at tap time, not the values
                // from the first composition.
                DebugContent(
                    onCheckDorraRixClick = {
                        MainActivity.start(
                            ctx = this,
                            children = products,
                            loading = loading,
                        )
                    },
                )
            }
        }
    }

    companion object {

        fun newIntent(context: Context): Intent =
            Intent(context, FamilyProductsDebugActivity::class.java)

    }

}
