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
import screen.SoothingHandlesListScreen
import theme.AppTheme
import tracking2.AnalyticsTracker as Tracker
import trackingui.LocalTrackerHolder
import trackingui.TrackerHolder
import viewmodel.SoothingHandlesListViewModel

internal class SoothingHandlesListActivity : ComponentActivity(), AndroidScopeComponent {

    companion object {
        /**
         * Takes no extras; the screen needs nothing passed in.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, SoothingHandlesListActivity::class.java)
        }
    }

    /**
     * Both injected values come from this activity-bound Koin scope and share its lifetime.
     */
    override val scope: Scope by activityScope()

    private val listViewModel: SoothingHandlesListViewModel by scope.inject()
    private val handleViewModel: Tracker by scope.inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme(isSystemInDarkTheme()) {
                // The injected Tracker is exposed through LocalTrackerHolder, so screen content
                // reads it without passing it down.
                CompositionLocalProvider(
                    LocalTrackerHolder provides TrackerHolder(handleViewModel)
                ) {
                    SoothingHandlesListScreen(
                        listViewModel,
                        Modifier.fillMaxSize()
                    )
                }
            }
        }
    }

}
