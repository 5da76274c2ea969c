/*
 * Fragment showing the list of manuals in Compose. It supplies the injected AnalyticsTracker to
 * the composables through LocalTrackerProvider. When the user picks an entry, it starts
 * ManualDetailActivity with that entry's value wrapped in ManualDetailParameters.
 */
package com.pelrano.selterix.ui.manuals.list

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import com.pelrano.selterix.ui.base.BaseComposeFragment
import com.pelrano.selterix.ui.manuals.detail.ManualDetailActivity
import app.ui.manual.ManualDetailParameters
import manuals.list.ManualsListScreen
import org.koin.android.ext.android.inject
import theme.AppTheme
import tracking2.AnalyticsTracker
import tracking3.LocalTrackerProvider
import tracking3.TrackerProvider

class ManualsFragment : BaseComposeFragment() {

    /**
     * Despite its name, this is the AnalyticsTracker injected by Koin; it is resolved on first use
     * inside Layout.
     */
    private val viewModel: AnalyticsTracker by inject()

    @Composable
    override fun Layout() {
        AppTheme {
            // Lets composables under ManualsListScreen reach the tracker without passing it as a
            // parameter.
            CompositionLocalProvider(
                    LocalTrackerProvider provides TrackerProvider(viewModel),
            ) {
                // onOpen runs while the fragment is attached, because it calls requireContext to
                // build the intent.
                ManualsListScreen(
                    onOpen = {
                        val slug = it
                        val ctx = requireContext()
                        startActivity(ManualDetailActivity.createIntent(ctx, ManualDetailParameters(slug)))
                    },
                    modifier = Modifier.systemBarsPadding()
                )
            }
        }
    }

}
