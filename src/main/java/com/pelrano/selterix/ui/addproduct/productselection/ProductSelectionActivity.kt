/*
 * Shows a Compose product-selection flow and sends the user's choice on to the next activity.
 * onCreate reads an onboarding flag from the launching intent. It then wraps a navigation graph in
 * the app's version, country and theme providers and in a tracker provider, and registers a
 * product list destination and a product permission destination. Both destinations pass selected
 * products to handleProductSelected, which picks the next activity by ProductClass. The onboarding
 * flag decides whether finishing the list opens MainActivity and whether back presses close this
 * activity.
 */
package com.pelrano.selterix.ui.addproduct.productselection

import tracking2.AnalyticsTracker
import tracking3.TrackerProvider
import tracking3.LocalTrackerProvider
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navigation
import app.extension.openUriSafely
import com.pelrano.selterix.data.model.ui.ObdProductSetupFlow
import com.pelrano.selterix.ui.addsoothinghomeproduct.AddObsaRiaProductActivity
import com.pelrano.selterix.ui.childrenlist.ChildrenListActivity
import com.pelrano.selterix.ui.main.MainActivity
import com.pelrano.selterix.ui.onboarding.obdinstalation.ObdInstallationActivity
import com.pelrano.selterix.ui.permission.PermissionSetupStep
import com.pelrano.selterix.ui.permission.SingleActivityPermissionsActivity
import app.tools.AccountCountryCodeProvider
import app.tools.AppVersionInfoProvider
import theme.AppTheme
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.scope.Scope
import app.soothing.mode.Product
import app.soothing.mode.ProductClass
import ui.addsoothinghomeproduct.AddObsaRiaProductParameters

class ProductSelectionActivity : ComponentActivity(), AndroidScopeComponent {
    override val scope: Scope by activityScope()
    /**
     * Resolved lazily from the activity's Koin scope, so composables share one tracker instance
     * for this activity's lifetime through the provider below.
     */
    private val viewModel: AnalyticsTracker by scope.inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // Defaults to false when the extra is absent, so the activity runs in non-onboarding mode
        // unless createIntent set the flag.
        val initialOnboarding = intent.getBooleanExtra(KEY_INITIAL_ONBOARDING, false)
        setContent {
            AppVersionInfoProvider {
                AccountCountryCodeProvider {
                    // Every composable below gets the activity-scoped tracker through
                    // LocalTrackerProvider.
                    CompositionLocalProvider(
                        LocalTrackerProvider provides TrackerProvider(viewModel)
                    ) {
                        AppTheme {
                            val navController = rememberNavController()
                            val context = LocalContext.current
                            // The start destination Unit is the nested graph declared below, and
                            // that graph starts at ProductListDestination, so the list is the
                            // first screen shown.
                            NavHost(
                                navController = navController,
                                startDestination = Unit
                            ) {
                                navigation<Unit>(startDestination = ProductListDestination) {
                                    label = "ProductSelectionGraph"
                                    addProductListDestination(
                                        navController = navController,
                                        onListDone = if (initialOnboarding) {
                                            // Only set during initial onboarding: it starts
                                            // MainActivity and finishes this activity, so back
                                            // from MainActivity does not return to the list.
                                            onMainDestination@{
                                                startActivity(MainActivity.createIntent(context))
                                                finish()
                                            }
                                        } else {
                                            // Outside onboarding no list-done action is passed to
                                            // the destination.
                                            null
                                        },
                                        onBackPressed = if (!initialOnboarding) {
                                            { finish() }
                                        } else {
                                            // During onboarding no back handler is passed, so this
                                            // callback never finishes the activity in that mode.
                                            null
                                        },
                                        onProductSelected = {
                                            handleProductSelected(initialOnboarding, it)
                                        },
                                        onPermissionsRequested = { withOnboardingFlow ->
                                            if (withOnboardingFlow) {
                                                // The permissions screen gets initialOnboarding;
                                                // withOnboardingFlow only chooses between the two
                                                // branches.
                                                openPermissions(initialOnboarding)
                                            } else {
                                                openObdInstallation()
                                            }
                                        }
                                    )
                                    // Uses the same selection handler as the list, so a product
                                    // chosen here is routed the same way.
                                    addProductPermissionDestination(
                                        navController = navController,
                                        onProductSelected = {
                                            handleProductSelected(initialOnboarding, it)
                                        },
                                        onUriOpenRequested = { url -> openUriSafely(url) }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns early when productClass is null, so nothing opens. None of the branches call finish,
     * so this activity stays on the back stack beneath the screen it opens.
     */
    private fun handleProductSelected(
        initialOnboarding: Boolean,
        product: Product
    ) {
        // Products without a class are ignored
        when (val productClass = product.productClass ?: return) {
            // Seats go to the children list, which receives the product and the onboarding flag.
            ProductClass.SEAT -> openChildrenList(product, initialOnboarding)
            // These four classes share one add-product activity, and the non-null class is passed
            // next to the product.
            ProductClass.SWING,
            ProductClass.BASSINET,
            ProductClass.PLAYARD,
            ProductClass.ROCKER -> openAddObsaRiaProduct(
                product = product,
                productClass = productClass,
                initialOnboarding = initialOnboarding
            )
        }
    }

    private fun openObdInstallation() {
        // Passes fixed setup-flow values and no onboarding flag, so this path behaves the same in
        // both modes.
        ObdInstallationActivity.createIntent(
            this,
            ObdProductSetupFlow(true, false),
            null
        ).run(::startActivity)
    }

    private fun openAddObsaRiaProduct(
        product: Product,
        productClass: ProductClass,
        initialOnboarding: Boolean
    ) {
        // Bundles the onboarding flag, product and class into one parameters object for the target
        // activity.
        AddObsaRiaProductActivity.createIntent(
            context = this,
            parameters = AddObsaRiaProductParameters(
                isOnboarding = initialOnboarding,
                product = product,
                productClass = productClass
            )
        ).run(::startActivity)
    }

    private fun openChildrenList(product: Product, initialOnboarding: Boolean) {
        ChildrenListActivity.createIntent(this, initialOnboarding, product).run(::startActivity)
    }

    private fun openPermissions(withOnboardingFlow: Boolean) {
        // Wraps the flag in an ObdSetupStep so the permissions activity knows which setup step and
        // mode to run.
        SingleActivityPermissionsActivity.createIntent(
            this,
            PermissionSetupStep.ObdSetupStep(withOnboardingFlow)
        ).run(::startActivity)
    }

    companion object {
        /**
         * The same constant is used for writing in createIntent and for reading in onCreate, so
         * the two stay in sync.
         */
        private const val KEY_INITIAL_ONBOARDING = "initial_onboarding"

        /**
         * For example, createIntent(context, true) starts onboarding mode, where finishing the
         * list opens MainActivity and back is not handled here; passing false gives the reverse.
         */
        fun createIntent(context: Context, initialOnboarding: Boolean) =
            Intent(context, ProductSelectionActivity::class.java).apply {
                putExtra(KEY_INITIAL_ONBOARDING, initialOnboarding)
            }
    }
}
