/*
 * Shows the tutorial through a navigator taken from the activity's scope, and turns each
 * navigation action from the view model into starting either the discover screen or the
 * permissions screen, after which the activity finishes. Setup parameters come in the launching
 * intent and are read once, lazily. They decide whether skipping gets a handler and whether any
 * next screen is started.
 */
package com.pelrano.selterix.ui.tutorial.evrero

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import com.pelrano.selterix.ui.discoversoothinghandle.DiscoverEvreRoActivity
import com.pelrano.selterix.ui.permission.PermissionSetupStep
import com.pelrano.selterix.ui.permission.SingleActivityPermissionsActivity
import app.extension.findParcelableExtra
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.scope.Scope
import evrero.EvreRoNavigator
import theme.AppTheme

class EvreRoTutorialActivity : ComponentActivity(), AndroidScopeComponent {

  companion object {

    /**
     * The extra key must match the one read back in productSetupParameters.
     */
    fun createIntent(context: Context, parameters: ProductSetupParameters?): Intent =
        Intent(context, EvreRoTutorialActivity::class.java)
            .putExtra("product_setup_parameters", parameters)
  }

  override val scope: Scope by activityScope()

  /**
   * Resolved from the activity scope on first use, which happens inside setContent.
   */
  private val content: EvreRoNavigator by lazy { scope.get() }

  private val viewModel: EvreRoTutorialViewModel by scope.inject()

  private val productSetupParameters: ProductSetupParameters? by lazy {
    intent.findParcelableExtra("product_setup_parameters", ProductSetupParameters::class.java)
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    enableEdgeToEdge()
    observeActions()

    setContent {
      AppTheme {
        content.showEvreRoTutorial(
            onContinue = viewModel::continueToNextStep,
            onBackClick = ::finish,
            onSkip = productSetupParameters
                ?.let { viewModel::continueToNextStep },
        )
      }
    }
  }

  private fun observeActions() {
    viewModel
        .actions
        .flowWithLifecycle(lifecycle)
        .flowOn(Dispatchers.Main.immediate)
        .onEach { action ->
          when (action) {
            EvreRoNavigation.GoToDiscover.INSTANCE -> openDiscover(productSetupParameters)
            EvreRoNavigation.GoToPermissions.INSTANCE -> openPermissions(productSetupParameters)
          }
        }
        .launchIn(lifecycleScope)
  }

  private fun openPermissions(
      params: ProductSetupParameters?,
  ) {
    // With null parameters no next screen starts, but the tutorial still finishes below.
    if (params != null) {
      startActivity(
          SingleActivityPermissionsActivity.createIntent(
              context = this,
              inContext = PermissionSetupStep.DiscoverEvreRoStep(
                  productSetupParameters = params,
              ),
          ),
      )
    }

    finish()
  }

  private fun openDiscover(
      params: ProductSetupParameters?,
  ) {
    if (params != null) {
      // The same parameters are passed on unchanged to the discovery screen.
      startActivity(DiscoverEvreRoActivity.createIntent(this, params))
    }

    finish()
  }
}
