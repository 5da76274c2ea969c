/*
 * Hosts the dashboard error screen as Compose content inside a fragment and sends each of its
 * three actions to the hosting MainActivity, which reloads the dashboard, opens settings or opens
 * help.
 */
package com.pelrano.selterix.ui.home.dashboarderror

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.pelrano.selterix.ui.main.MainActivity
import errorscreen.DashboardErrorScreen
import theme.AppTheme

class DashboardErrorFragment : Fragment() {

    companion object

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // The view is built in code from the fragment's context, and its content is set once
        // inside AppTheme.
        return ComposeView(context).apply {
            setContent {
                AppTheme {
                    // Each lambda looks up the activity only when it runs, and the cast fails with
                    // an exception if the fragment is detached or its host is not a MainActivity.
                    val onFirstAction = {
                        (activity as MainActivity).reloadDashboard()
                    }

                    val onSecondAction = {
                        (activity as MainActivity).openSettings()
                    }

                    val onThirdAction = {
                        (activity as MainActivity).openHelp()
                    }
                    // The actions are passed by position, so their order decides which button
                    // reloads, which opens settings and which opens help.
                    DashboardErrorScreen(onFirstAction, onSecondAction, onThirdAction)
                }
            }
        }
    }

}
