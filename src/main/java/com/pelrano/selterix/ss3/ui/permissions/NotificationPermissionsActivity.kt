/*
 * A pass-through activity that opens the notifications permission screen and then moves on to the
 * splash screen. It ignores the result code, so every return leads to the same exit: the
 * permissions view model is refreshed, SplashActivity is started and this activity finishes.
 */
package com.pelrano.selterix.ss3.ui.permissions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.pelrano.selterix.ui.splash.SplashActivity
import core.PermissionsViewModel

class NotificationPermissionsActivity : ComponentActivity(), Ze.a_2 {

    private val dependencyLazy = ef.a_2.a(this)

    override fun i4(): xf.a_2 = dependencyLazy.value

    private val permissionsViewModel by lazy { createPermissionsViewModel(this) }

    /**
     * Registered as a property initializer, because an activity-result launcher must be registered
     * before the activity reaches STARTED.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        onPermissionResult(this, it)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The request is launched only on a fresh start; after recreation the pending result
        // arrives through the re-registered launcher instead.
        if (savedInstanceState == null) {
            permissionLauncher.launch(PermissionsActivity.createIntent(this, PermissionType.Notifications))
        }
    }

    private fun createPermissionsViewModel(activity: NotificationPermissionsActivity): PermissionsViewModel {

        return activity.i4().e(PermissionsViewModel::class, null, null)
    }

    private fun onPermissionResult(activity: NotificationPermissionsActivity, result: ActivityResult) {
        activity.proceedToSplash()
    }

    private fun proceedToSplash() {
        // The refresh happens before the splash screen starts, so the view model's permission
        // state is updated first.
        permissionsViewModel.refresh()
        startActivity(SplashActivity.createIntent(this))
        finish()
    }

    companion object {

        fun createIntent(context: Context): Intent {

            return Intent(context, NotificationPermissionsActivity::class.java)
        }
    }
}
