/*
 * Launches the contact-support activity through the Activity Result API with no input, and reports
 * true only when the result code is RESULT_OK.
 */
package com.pelrano.selterix.ui.support

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class ContactSupportContract : ActivityResultContract<Unit, Boolean>() {
    override fun createIntent(context: Context, input: Unit): Intent = ContactSupportActivity.createIntent(context)
    /**
     * The returned intent is ignored, and any other result code, including RESULT_CANCELED, gives
     * false.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Boolean = resultCode == Activity.RESULT_OK
}
