package com.pelrano.selterix.ui.common.carmanufacturers

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/** Opens the car manufacturer picker; the result is the picked name, or null when cancelled. */
class CarManufacturersContract : ActivityResultContract<Unit, String?>() {
    override fun createIntent(context: Context, input: Unit) =
        Intent(context, CarManufacturersActivity::class.java)

    override fun parseResult(resultCode: Int, intent: Intent?): String? =
        if (resultCode == Activity.RESULT_OK) intent?.getStringExtra(CarManufacturersActivity.EXTRA_MANUFACTURER) else null
}
