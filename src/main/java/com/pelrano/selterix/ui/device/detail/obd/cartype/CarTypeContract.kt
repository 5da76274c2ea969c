/*
 * Wraps the car type picker as an activity result contract. createIntent forwards the allowed
 * types and the optional current type to DeviceDetailCarTypeActivity. parseResult turns the
 * returned intent back into a CarType.
 */
package com.pelrano.selterix.ui.device.detail.obd.cartype

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.pelrano.selterix.data.model.db.CarType
import com.pelrano.selterix.ui.device.detail.obd.cartype.DeviceDetailCarTypeActivity.Companion.CAR_TYPE
import app.extension.findParcelableExtra

class CarTypeContract : ActivityResultContract<CarTypeContract.ContractInput, CarType?>() {
    class ContractInput(
        val allowedTypes: List<CarType>,
        val carType: CarType?
    )

    override fun createIntent(context: Context, input: ContractInput): Intent {
        return DeviceDetailCarTypeActivity.createIntent(
            context,
            allowedCarTypes = input.allowedTypes,
            initialCarType = input.carType
        )
    }

    /**
     * Any result code other than RESULT_OK yields null, such as the cancel left when the toolbar's
     * navigation button finishes without setting a result. An OK result with no intent or no
     * CAR_TYPE extra is treated as a broken contract and throws.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): CarType? {
        return when {
            resultCode != Activity.RESULT_OK -> null
            intent == null -> throw IllegalStateException("Unable to receive CarType, Intent is either null or does not contain required data")
            else -> intent.findParcelableExtra(CAR_TYPE, CarType::class.java) ?: throw IllegalStateException("Unable to receive CarType, Intent is either null or does not contain required data")
        }
    }
}
