package com.pelrano.selterix.ui.firmwareupdate

import android.app.Activity
import android.os.Bundle

/**
 * Opened by the DFU service's notification. With the app running it only closes, which shows the
 * app's task again; otherwise it starts the app first.
 */
class FirmwareUpdateReturnNotificationActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isTaskRoot) {
            packageManager.getLaunchIntentForPackage(packageName)?.let(::startActivity)
        }
        finish()
    }
}
