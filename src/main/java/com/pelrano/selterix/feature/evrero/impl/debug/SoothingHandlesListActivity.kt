/*
 * Hosts SoothingHandlesListScreen as a full-screen Compose debug page under the app theme. Koin
 * supplies two objects: the list view model, and an analytics tracker from this activity's own
 * scope that is handed to the composition. Back closes the activity.
 */
package com.pelrano.selterix.feature.evrero.impl.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.scope.Scope
import app.evrero.debug.SoothingHandlesListScreen
import app.evrero.debug.SoothingHandlesViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import theme.AppTheme
import tracking2.AnalyticsTracker as Tracker
import tracking3.LocalTrackerProvider
import tracking3.TrackerProvider

internal class SoothingHandlesListActivity : ComponentActivity(), AndroidScopeComponent {

    companion object {
        /**
         * Only builds an explicit intent; callers start the activity themselves.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, SoothingHandlesListActivity::class.java)
        }
    }

    /**
     * Koin scope bound to this activity, so objects injected from it live only as long as the
     * activity does.
     */
    override val scope: Scope by activityScope()

    /**
     * Resolved through Koin's view model support, so it survives configuration changes.
     */
    private val listViewModel: SoothingHandlesViewModel by viewModel()
    /**
     * Holds an AnalyticsTracker, imported as Tracker, resolved lazily from the activity scope.
     */
    private val handleViewModel: Tracker by scope.inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Dark theme follows the system setting and is read again on recomposition.
            AppTheme(isSystemInDarkTheme()) {
                // The injected Tracker is exposed through LocalTrackerProvider, so screen content
                // reads it without passing it down.
                CompositionLocalProvider(
                    LocalTrackerProvider provides TrackerProvider(handleViewModel)
                ) {
                    // The list's player lives in the DEBUG tab's graph; here a device tap opens nothing.
                    SoothingHandlesListScreen(
                        onSoothingDeviceClick = {},
                        onBackClick = ::finish,
                        modifier = Modifier.fillMaxSize(),
                        viewModel = listViewModel,
                    )
                }
            }
        }
    }

}
