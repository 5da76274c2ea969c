/*
 * Hosts the Compose contact-support screen in an activity: onCreate turns on edge-to-edge drawing
 * and then sets the themed screen as its content. Callers build the launch intent with the
 * companion's createIntent.
 */
package com.pelrano.selterix.ui.support

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import app.ui.base.BaseActivity
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.scope.Scope
import app.support.ContactSupportScreen
import theme.AppTheme

class ContactSupportActivity : BaseActivity(), AndroidScopeComponent {
    override val scope: Scope by activityScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            AppTheme {
                val padding = Modifier.fillMaxSize()

                // finish is passed as a function reference, so the screen's back action closes
                // this activity without holding a reference to it.
                ContactSupportScreen(onBackPress = ::finish, modifier = padding)
            }
        }
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, ContactSupportActivity::class.java)
    }
}
