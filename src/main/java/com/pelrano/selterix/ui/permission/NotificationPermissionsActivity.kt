package com.pelrano.selterix.ui.permission

import android.content.Context
import android.content.Intent
import android.os.Bundle
import bi.b
import c.j_2
import com.pelrano.selterix.ui.splash.SplashActivity
import app.ui.base.SelteRixConnector
import g.h_2
import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.scope.Scope

class NotificationPermissionsActivity : j_2(), AndroidScopeComponent {
    private val koinScope = b()
    private val permissionViewModel by lazy { scope.get<SelteRixConnector>() }
    private val permissionLauncher = registerForActivityResult(h_2()) {
        proceedToSplash()
    }

    private fun proceedToSplash() {
        permissionViewModel.execute()
        startActivity(SplashActivity.createIntent(this))
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        permissionLauncher.launch(
                SingleActivityPermissionsActivity.createIntent(
                        this,
                        PermissionSetupStep.ConfirmStep
                )
        )
    }

    override val scope: Scope
        get() = koinScope.value

    companion object {
        fun createIntent(context: Context) =
                Intent(context, NotificationPermissionsActivity::class.java)
    }
}
