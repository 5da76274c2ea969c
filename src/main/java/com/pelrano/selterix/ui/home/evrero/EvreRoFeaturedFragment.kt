/*
 * Shows a Compose screen inside a fragment. The Koin fragment scope supplies both the screen
 * object and the analytics tracker. onCreateView returns a ComposeView whose content applies
 * AppTheme, exposes the tracker through LocalTracker, and then draws the screen's Content.
 */
package com.pelrano.selterix.ui.home.evrero

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import featured.SoothingHandleFeaturedScreen
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import theme.AppTheme
import tracking2.AnalyticsTracker as Tracker
import trackingcompose.LocalTracker
import trackingcompose.TrackerHolder

class EvreRoFeaturedFragment : Fragment(), AndroidScopeComponent {

    override val scope: Scope by fragmentScope()

    /**
     * Both dependencies are resolved from the fragment scope on first access, not at construction.
     * That access happens inside setContent, so the scope lookups run only once composition
     * starts.
     */
    private val viewModel by lazy { scope.get<SoothingHandleFeaturedScreen>() }
    private val service by lazy { scope.get<Tracker>() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    CompositionLocalProvider(
                        LocalTracker provides TrackerHolder(service)
                    ) {
                        viewModel.Content()
                    }
                }
            }
        }
    }

    companion object
}
