package com.pelrano.selterix.ui.device.productsetupoptions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.pelrano.selterix.ss3.ui.productselection.SS3ProductSelectionActivity
import com.pelrano.selterix.ui.discoversoothinghandle.DiscoverEvreRoActivity
import com.pelrano.selterix.ui.main.MainActivity
import com.pelrano.selterix.ui.permission.PermissionSetupStep
import com.pelrano.selterix.ui.permission.SingleActivityPermissionsActivity
import com.pelrano.selterix.ui.tutorial.seat.SeatTutorialActivity
import com.pelrano.selterix.ui.tutorial.evrero.EvreRoTutorialActivity
import app.extension.openUriSafely
import app.extension.requireParcelableExtra
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.selterix.setup.ProductSetupOptionsParameters
import app.selterix.setup.toProductSetupParameters
import app.tools.AccountCountryCodeProvider
import app.tools.AppVersionInfoProvider
import theme.AppTheme
import tracking3.TrackingEffect

class ProductSetupOptionsActivity : ComponentActivity() {
    /**
     * The view model receives the parameters passed to createIntent, so this activity must be
     * started through that factory.
     */
    private val viewModel by viewModel<ProductSetupOptionsViewModel> { parametersOf(intent.parameters) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            val lifecycleOwner = LocalLifecycleOwner.current
            // Navigation events are only handled while the screen is at least started
            LaunchedEffect(Unit) {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // Collection stops below STARTED and resumes on return, so activities are
                    // started only while this screen is visible.
                    viewModel.eventsFlow.collect { handleNavigation(it) }
                }
            }
            val selectedOptions by viewModel.selectedOptions.collectAsStateWithLifecycle()
            // This shows false until the flow first emits, which keeps the screen from treating
            // options as selected before any state arrives.
            val hasSelectedOptions by viewModel.hasSelectedOptionsFlow.collectAsStateWithLifecycle(false)
            val supportedOptions by viewModel.supportedOptions.collectAsStateWithLifecycle()
            // The intent extras do not change while the activity runs, so they are read once and
            // kept across recompositions.
            val product = remember { intent.parameters.product }
            val isConfirming by viewModel.isConfirming.collectAsStateWithLifecycle()
            // The screen is in edit mode only when the parameters name an existing family product.
            val isEditing = remember { intent.parameters.dorraRixIdToEdit != null }
            AppTheme {
                AccountCountryCodeProvider {
                    AppVersionInfoProvider {
                        ProductSetupOptionsLayout(
                            product = product,
                            handler = ::handleAction,
                            showBackButton = isEditing,
                            selectedOptions = selectedOptions,
                            enabledOptions = supportedOptions,
                            continueEnabled = hasSelectedOptions,
                            isLoading = isConfirming,
                        )
                    }
                }
            }
            TrackingEffect(ProductSetupOptionsRoute.DeviceSelectorScreen)
        }
    }

    private fun handleAction(action: ProductSetupOptionsAction) {
        when (action) {
            // Reload calls confirmSelection again, so a retry repeats the whole confirm step.
            ProductSetupOptionsAction.Reload -> viewModel.confirmSelection()
            is ProductSetupOptionsAction.ToggleOption -> viewModel.toggleOption(action.option)
            ProductSetupOptionsAction.OpenMainScreen -> {
                startActivity(MainActivity.createIntent(this))
                // Finishing keeps this screen off the back stack under the main screen.
                finish()
            }

            is ProductSetupOptionsAction.OpenUri -> openUriSafely(action.uri)

            ProductSetupOptionsAction.Dismiss -> finish()
        }
    }

    /**
     * Every destination except Close leaves this activity running, so Back returns to the option
     * list.
     */
    private fun handleNavigation(navigation: ProductSetupNavigation) = when (navigation) {
        is ProductSetupNavigation.SeatTutorial -> startActivity(
            SeatTutorialActivity.createIntent(
                this,
                navigation.setupParams.toProductSetupParameters(),
            ),
        )

        is ProductSetupNavigation.ProductSelection -> startActivity(
            SS3ProductSelectionActivity.createIntent(
                this,
                navigation.setupParams.toProductSetupParameters(),
            ),
        )

        is ProductSetupNavigation.DiscoverEvreRo -> startActivity(
            DiscoverEvreRoActivity.createIntent(
                this,
                navigation.setupParams.toProductSetupParameters(),
            ),
        )

        is ProductSetupNavigation.PermissionSetup -> startActivity(
            SingleActivityPermissionsActivity.createIntent(
                this,
                PermissionSetupStep.DiscoverEvreRoStep(navigation.setupParams.toProductSetupParameters()),
            ),
        )

        ProductSetupNavigation.Close -> finish()
        is ProductSetupNavigation.EvreRoTutorial -> startActivity(
            EvreRoTutorialActivity.createIntent(
                this,
                navigation.setupParams.toProductSetupParameters(),
            ),
        )
    }

    /**
     * Each access reads the extra again, and the key must match the one createIntent writes.
     */
    private val Intent.parameters: ProductSetupOptionsParameters
        get() = requireParcelableExtra(EXTRA_PRODUCT_SETUP_PARAMETERS, ProductSetupOptionsParameters::class.java)

    companion object {
        private const val EXTRA_PRODUCT_SETUP_PARAMETERS = "product_setup_options_parameters"

        fun createIntent(context: Context, productSetupOptionsParameters: ProductSetupOptionsParameters): Intent =
            Intent(context, ProductSetupOptionsActivity::class.java)
                .putExtra(EXTRA_PRODUCT_SETUP_PARAMETERS, productSetupOptionsParameters)
    }
}
