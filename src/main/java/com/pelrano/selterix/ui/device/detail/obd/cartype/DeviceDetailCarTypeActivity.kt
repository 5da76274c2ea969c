/*
 * Hosts CarTypeFragment as a picker and returns the chosen car type to its caller. createIntent
 * packs the allowed types and the optional initial type into extras. The lazily built fragment
 * reads them back from the intent through Koin's activity-retained scope. When the fragment
 * reports a selection, the callback set in onCreate puts it under CAR_TYPE and finishes with
 * RESULT_OK, which CarTypeContract then parses.
 */
package com.pelrano.selterix.ui.device.detail.obd.cartype

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import app.ui.base.BaseActivity
import app.ui.binding.CarTypeBinding
import app.car.CarTypeFragmentParameters
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.db.CarType
import com.pelrano.selterix.ui.cartype.CarTypeFragment
import app.extension.findParcelableExtra
import app.extension.getRequiredParcelableArrayListExtra
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityRetainedScope
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope

class DeviceDetailCarTypeActivity : BaseActivity(), AndroidScopeComponent {

    private val binding: CarTypeBinding by lazy(LazyThreadSafetyMode.NONE) { CarTypeBinding.inflate(layoutInflater) }
    override val scope: Scope by activityRetainedScope()

    /**
     * Resolved from the retained scope on first access in onCreate, so the intent extras must
     * already be present. The initial type may be absent, because createIntent writes it only when
     * it is non-null.
     */
    private val carTypeFragment: CarTypeFragment by lazy(LazyThreadSafetyMode.NONE) {
        scope.get {
            parametersOf(
                CarTypeFragmentParameters(
                    intent.getRequiredParcelableArrayListExtra(ALLOW_INCOMPATIBLE_CAR_TYPE_EXTRA, CarType::class.java),
                    intent.findParcelableExtra(CAR_TYPE, CarType::class.java),
                ),
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.brandedToolbar.toolbar)
        binding.brandedToolbar.toolbar.setNavigationOnClickListener { finish() }

        // The result reuses the CAR_TYPE key that also carries the initial selection in, so
        // CarTypeContract reads both through the same constant.
        carTypeFragment.setCarTypeCallback {
            val result = Intent().apply {
                putExtra(CAR_TYPE, it as Parcelable)
            }

            setResult(RESULT_OK, result)
            finish()
        }
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.car_type_container, carTypeFragment)
            .commit()
    }

    companion object {

        const val CAR_TYPE = "car_type"
        /**
         * Despite its name, this key carries the full list of allowed car types handed to the
         * fragment.
         */
        private const val ALLOW_INCOMPATIBLE_CAR_TYPE_EXTRA = "allow_incompatible_car_type"

        fun createIntent(context: Context, allowedCarTypes: List<CarType>, initialCarType: CarType?): Intent {
            val intent = Intent(context, DeviceDetailCarTypeActivity::class.java)
            intent.putParcelableArrayListExtra(ALLOW_INCOMPATIBLE_CAR_TYPE_EXTRA, ArrayList(allowedCarTypes))
            // A null initial type writes no extra, and the fragment parameters then receive null
            // for it.
            initialCarType?.let { intent.putExtra(CAR_TYPE, it as Parcelable) }
            return intent
        }
    }
}
