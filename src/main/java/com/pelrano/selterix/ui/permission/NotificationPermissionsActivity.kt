/*
 * Shows the permission confirmation screen once and then moves on to the splash screen. On first
 * creation it launches SingleActivityPermissionsActivity with ConfirmStep through an
 * activity-result launcher. Whatever result comes back, proceedToSplash starts a coroutine that
 * calls ensureGranted on the PermissionRequester from the Koin activity scope, opens
 * SplashActivity and finishes.
 */
package com.pelrano.selterix.ui.permission

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.pelrano.selterix.ui.splash.SplashActivity
import app.permission.PermissionRequester
import kotlinx.coroutines.launch
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.scope.Scope

class NotificationPermissionsActivity : ComponentActivity(), AndroidScopeComponent {
    private val koinScope = activityScope()
    private val permissionViewModel by lazy { scope.get<PermissionRequester>() }
    /**
     * Registered as a field initializer so it exists before the activity starts, as the result API
     * requires; the result code and data are ignored.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        proceedToSplash()
    }

    private fun proceedToSplash() {
        lifecycleScope.launch { permissionViewModel.ensureGranted() }
        startActivity(SplashActivity.createIntent(this))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A non-null bundle means a recreation, so the confirmation screen is not launched a
        // second time.
        if (savedInstanceState == null) {
            permissionLauncher.launch(
                    SingleActivityPermissionsActivity.createIntent(
                            this,
                            PermissionSetupStep.ConfirmStep
                    )
            )
        }
    }

    /**
     * Koin resolves dependencies through this property, so permissionViewModel comes from the
     * lazily created activity scope.
     */
    override val scope: Scope
        get() = koinScope.value

    companion object {
        fun createIntent(context: Context) =
                Intent(context, NotificationPermissionsActivity::class.java)
    }
}
