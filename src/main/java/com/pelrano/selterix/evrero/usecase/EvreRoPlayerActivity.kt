/*
 * Hosts a Compose navigation graph for a player screen, built from an identifier passed in the
 * launching intent. The activity owns a Koin activity scope and injects a navigator that builds
 * the graph. It hands a view model from that scope to the composition through a local holder. The
 * graph gets two callbacks: one finishes the activity, the other looks up a product by the
 * identifier and opens its detail screen.
 */
package com.pelrano.selterix.evrero.usecase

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
import com.pelrano.selterix.feature.evrero.api.EvreRoIdentifier
import com.pelrano.selterix.feature.evrero.api.EvreRoNavigator
import com.pelrano.selterix.ui.device.detail.dorrarix.ProductDetailActivity
import composition.LocalViewModelHolder
import composition.ViewModelHolder
import kotlinx.coroutines.launch
import model.ProductId
import org.koin.android.ext.android.inject
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.scope.Scope
import repository.ProductRepository
import theme.AppTheme
import app.extension.requireParcelableExtra as getParcelableExtraCompat
import viewmodel.ScopedViewModel

class EvreRoPlayerActivity :
    ComponentActivity(),
    AndroidScopeComponent {
    /**
     * Tied to this activity, so viewModel below is resolved per activity and not from the global
     * container.
     */
    override val scope: Scope by activityScope()

    private val navigator: EvreRoNavigator by inject()

    /**
     * Read on first access, using the key that createIntent writes.
     */
    private val evreRoIdentifier by lazy {
        intent.getParcelableExtraCompat("soothing_handle_identifier", EvreRoIdentifier::class.java)
    }

    private val productRepository: ProductRepository by inject()

    private val viewModel: ScopedViewModel by scope.inject()

    private fun openEvreRoProductDetail(identifier: EvreRoIdentifier) {
        // Runs on the lifecycle scope, so the lookup is cancelled if the activity is destroyed
        // first.
        lifecycle.coroutineScope.launch {
            // An unknown product id opens nothing.
            val product = productRepository.getProductById(identifier.value) ?: return@launch
            startActivity(ProductDetailActivity.createIntent(this@EvreRoPlayerActivity, ProductId(product.id)))
        }
    }

    @Suppress("MaxLineLength")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        setContent {
            AppTheme {
                val navHostController = rememberNavController()
                // Binding the lifecycle and back dispatcher lets system back pop graph
                // destinations before it leaves the activity.
                navHostController.setLifecycleOwner(this@EvreRoPlayerActivity)
                navHostController.setOnBackPressedDispatcher(onBackPressedDispatcher)

                // Every destination in the graph reads the same scoped view model through
                // LocalViewModelHolder.
                CompositionLocalProvider(LocalViewModelHolder provides ViewModelHolder(viewModel)) {
                    NavHost(
                        navController = navHostController,
                        startDestination = EvreRoNavigator.StartRoute,
                        modifier = Modifier.fillMaxSize(),
                    ) {
                        navigator.buildGraph(navHostController, this, evreRoIdentifier, { finish() }, ::openEvreRoProductDetail)
                    }
                }
            }
        }
    }

    companion object {
        fun createIntent(
            context: Context,
            evreRoIdentifier: EvreRoIdentifier,
        ): Intent {
            return Intent(context, EvreRoPlayerActivity::class.java).apply {
                // Same key as read in evreRoIdentifier; changing one without the other
                // loses the identifier.
                putExtra("soothing_handle_identifier", evreRoIdentifier)
            }
        }
    }
}
