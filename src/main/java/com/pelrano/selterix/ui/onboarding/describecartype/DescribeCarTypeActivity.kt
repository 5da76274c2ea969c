/*
 * Runs the onboarding step where the user describes the car type for an OBD device and then moves
 * on in setup. The presenter is built lazily from the launch intent's extras and drives this
 * screen through the DescribeCarTypeView callbacks. showCarTypeFragment puts a picker fragment in
 * the container, and that fragment hands each selection back to the presenter. The navigate
 * methods then open device discovery, notification sensitivity or the main screen. createIntent
 * writes the same extra keys that the presenter and the fragment read back, so those keys must
 * stay in step.
 */
package com.pelrano.selterix.ui.onboarding.describecartype

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.ui.base.BaseActivity
import app.car.CarTypeFragmentParameters
import app.eldaren.CarTypePresenter
import app.eldaren.DescribeCarTypeParameters
import app.eldaren.DescribeCarTypeView
import com.afollestad.materialdialogs.MaterialDialog
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.db.CarType
import com.pelrano.selterix.data.model.ui.ObdProductSetupFlow
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import com.pelrano.selterix.ui.cartype.CarTypeFragment
import com.pelrano.selterix.ui.main.MainActivity
import com.pelrano.selterix.ui.onboarding.notificationsensitivity.SetupNotificationSensitivityActivity
import com.pelrano.selterix.ui.onboarding.ss2discoverdevice.DiscoverNewSS2DeviceActivity
import app.ui.binding.CarTypeBinding
import app.extension.findParcelableExtra
import app.extension.getRequiredParcelableArrayListExtra
import app.extension.requireParcelableExtra
import app.extension.requireStringExtra
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class DescribeCarTypeActivity : BaseActivity(), DescribeCarTypeView, AndroidScopeComponent {

    /**
     * With LazyThreadSafetyMode.NONE the binding is inflated without locking the first time it is
     * read, which is in onCreate on the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { CarTypeBinding.inflate(layoutInflater) }
    override val scope: Scope by activityScope()

    /**
     * Koin's inject is lazy, so the intent extras are read only when the presenter is first
     * touched by attachView in onCreate. The productSetupParameters extra goes through
     * findParcelableExtra because createIntent may store null there.
     */
    private val presenter: CarTypePresenter by scope.inject {
        parametersOf(
            DescribeCarTypeParameters(
                intent.requireStringExtra("mac"),
                intent.requireParcelableExtra("obd_product_setup_flow", ObdProductSetupFlow::class.java),
                intent.getBooleanExtra("show_setup_notification_sensitivity", false),
                intent.findParcelableExtra("product_setup_parameters", ProductSetupParameters::class.java),
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        // The presenter is attached only after setContentView, so any view callback it makes finds
        // the layout and car_type_container already in place.
        presenter.attachView(this)
        setupToolbar(binding.brandedToolbar.toolbar)
    }

    override fun onDestroy() {
        // The presenter is detached before super.onDestroy, so it no longer holds this view while
        // the activity is torn down.
        presenter.detachView()
        super.onDestroy()
    }

    /**
     * Builds the picker from the allowed car types stored by createIntent plus the given
     * preselection, which may be null.
     */
    override fun showCarTypeFragment(carType: CarType?) {

        // This is a local delegated property, so Koin resolves the fragment when
        // setCarTypeCallback first reads it, within this call.
        val carTypeFragment: CarTypeFragment by scope.inject {
            parametersOf(
                CarTypeFragmentParameters(
                    intent.getRequiredParcelableArrayListExtra("allow_incompatible_car_type", CarType::class.java),
                    carType,
                )
            )
        }

        // Each car type picked in the fragment goes straight to the presenter, which decides the
        // next screen.
        carTypeFragment.setCarTypeCallback {
            this.presenter.onCarTypeSelected(it)
        }

        // replace drops any fragment already in the container, so calling this again leaves a
        // single picker. commit is asynchronous.
        supportFragmentManager.beginTransaction()
            .replace(R.id.car_type_container, carTypeFragment)
            .commit()
    }

    override fun navigateToDiscoverDevice(productSetupParameters: ProductSetupParameters) {
        startActivity(DiscoverNewSS2DeviceActivity.createIntent(this, productSetupParameters))
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity, so back does not return to the earlier onboarding screens.
        finishAffinity()
    }

    override fun navigateToMain() {
        startActivity(MainActivity.createIntent(this))
        // Unlike the other exits, this one finishes only this activity.
        finish()
    }

    override fun showConnectionError() {
        MaterialDialog(this).apply {
            message(R.string.car_type_cant_connect_to_obd)
            // The empty handler gives the button no action of its own, so it only closes the
            // dialog.
            positiveButton(R.string.dismiss) { }
        }.show()
    }

    override fun continueToDiscoverDevice(productSetupParameters: ProductSetupParameters) {
        startActivity(DiscoverNewSS2DeviceActivity.createIntent(this, productSetupParameters))
        finishAffinity()
    }

    override fun navigateToNotificationSensitivity(flow: ObdProductSetupFlow, productParams: ProductSetupParameters?) {
        // SetupNotificationSensitivityActivity.createIntent stores the flow and the nullable
        // params under the same keys this screen uses.
        startActivity(SetupNotificationSensitivityActivity.createIntent(this, flow, productParams))
        finishAffinity()
    }

    companion object {
        fun createIntent(
            context: Context,
            obdDeviceMacAddress: String,
            allowedCarTypes: List<CarType>,
            flow: ObdProductSetupFlow,
            showSetupNotificationSensitivity: Boolean,
            productSetupParams: ProductSetupParameters?,
        ): Intent {
            return Intent(context, DescribeCarTypeActivity::class.java).apply {
                putExtra("mac", obdDeviceMacAddress)
                // putParcelableArrayListExtra needs an ArrayList, so the list is copied. The key
                // name stands as is and carries allowedCarTypes.
                putParcelableArrayListExtra("allow_incompatible_car_type", ArrayList(allowedCarTypes))
                putExtra("obd_product_setup_flow", flow)
                putExtra("show_setup_notification_sensitivity", showSetupNotificationSensitivity)
                // productSetupParams may be null; the presenter reads it back with
                // findParcelableExtra.
                putExtra("product_setup_parameters", productSetupParams)
            }
        }
    }
}
