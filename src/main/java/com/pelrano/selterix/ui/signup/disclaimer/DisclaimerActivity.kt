/*
 * Shows a disclaimer step during product setup, with the activity acting as a passive LanleRioView
 * and LanleRioPresenter deciding where to go next. The presenter is taken from the activity's Koin
 * scope and built with LanleRioParams that wrap the ProductSetupParameters extra, so the activity
 * is expected to be launched through createIntent. The view is attached in onCreate and detached
 * in onDestroy, so presenter calls reach the view only between these two points. Going to
 * permissions, discovery or the tutorial finishes the whole affinity stack, while going to main or
 * closing finishes only this screen.
 */
package com.pelrano.selterix.ui.signup.disclaimer

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.extension.requireParcelableExtra
import app.ui.base.BaseActivity
import app.ui.binding.ActivityDisclaimerBinding
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import com.pelrano.selterix.ui.discoversoothinghandle.DiscoverEvreRoActivity
import com.pelrano.selterix.ui.main.MainActivity
import com.pelrano.selterix.ui.permission.PermissionSetupStep
import com.pelrano.selterix.ui.permission.SingleActivityPermissionsActivity
import com.pelrano.selterix.ui.tutorial.evrero.EvreRoTutorialActivity
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import lanlerio.LanleRioParams
import lanlerio.LanleRioPresenter
import lanlerio.LanleRioView

class DisclaimerActivity : BaseActivity(), LanleRioView,
    AndroidScopeComponent {

    /**
     * Inflated on first access, which is setContentView in onCreate; NONE skips locking because
     * only the main thread touches it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityDisclaimerBinding.inflate(layoutInflater)
    }

    override val scope: Scope by activityScope()
    /**
     * Koin's inject is lazy, so the intent extra is read when attachView first touches the
     * presenter in onCreate, after the intent is available.
     */
    private val presenter: LanleRioPresenter by scope.inject {
        parametersOf(
            LanleRioParams(
                intent.requireParcelableExtra("product_setup_parameters", ProductSetupParameters::class.java)
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        presenter.attachView(this)
        // The bottom button asks the presenter to check the setup step, while the toolbar
        // navigation icon below calls onContinueClicked instead.
        binding.navigationButton.setOnActiveClickListener { presenter.checkSetupStep() }
        setupToolbar(binding.brandedToolbar.toolbar)
        binding.brandedToolbar.toolbar.setNavigationOnClickListener { presenter.onContinueClicked() }
    }

    override fun onDestroy() {
        // Detaching before super.onDestroy stops the presenter from calling back into an activity
        // that is being torn down.
        presenter.detachView()
        super.onDestroy()
    }

    // region LanleRioView implementation

    override fun navigateToPermissions(productSetupParameters: ProductSetupParameters) {
        startActivity(
            SingleActivityPermissionsActivity.createIntent(
                this@DisclaimerActivity,
                PermissionSetupStep.DiscoverEvreRoStep(productSetupParameters)
            )
        )
        // finishAffinity removes this activity and the setup screens below it in the task, so back
        // does not return into signup.
        finishAffinity()
    }

    override fun navigateToDiscover(productSetupParameters: ProductSetupParameters) {
        startActivity(
            DiscoverEvreRoActivity.createIntent(
                this@DisclaimerActivity,
                productSetupParameters
            )
        )
        finishAffinity()
    }

    override fun navigateToTutorial(productSetupParameters: ProductSetupParameters) {
        startActivity(
            EvreRoTutorialActivity.createIntent(
                this@DisclaimerActivity,
                productSetupParameters
            )
        )
        finishAffinity()
    }

    override fun navigateToMain() {
        startActivity(MainActivity.createIntent(this@DisclaimerActivity))
        // Only this screen is finished here, unlike the setup branches above, so earlier
        // activities stay on the stack.
        finish()
    }

    override fun close() {
        finish()
    }

    // endregion

    companion object {

        /**
         * The extra key must match the one read when the presenter is injected, or the presenter
         * gets no setup parameters.
         */
        fun createIntent(context: Context, productSetupParameters: ProductSetupParameters): Intent {
            return Intent(context, DisclaimerActivity::class.java)
                .putExtra("product_setup_parameters", productSetupParameters)
        }
    }
}
