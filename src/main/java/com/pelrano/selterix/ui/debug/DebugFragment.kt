/*
 * Hosts a Compose debug screen inside a Fragment. Two navigators come from a Koin scope tied to
 * this fragment and are handed to DebugNavHost along with callback lambdas. Each callback either
 * starts an activity or shares an intent, except the feedback callback, which checks notification
 * permission first.
 */
package com.pelrano.selterix.ui.debug

import android.Manifest
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import android.widget.Toast
import com.pelrano.selterix.data.model.ui.ObdProductSetupFlow
import com.pelrano.selterix.ss3.ui.components.ComponentsPreviewActivity
import com.pelrano.selterix.ui.base.BaseComposeFragment
import com.pelrano.selterix.ui.onboarding.notificationsensitivity.SetupNotificationSensitivityActivity
import com.pelrano.selterix.ui.signup.joinfamily.SignUpJoinFamilyActivity
import com.google.firebase.appdistribution.InterruptionLevel
import com.google.firebase.appdistribution.ktx.appDistribution
import com.google.firebase.ktx.Firebase
import app.appdistribution.DebugNavHost
import evrero.EvreRoNavigator
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.scope.Scope
import app.extension.hasPermission
import app.daltedor.NavRegistrar
import theme.SensorSafeTheme

internal class DebugFragment : BaseComposeFragment(), AndroidScopeComponent {

    /**
     * The fragmentScope delegate binds the Koin scope to this fragment's lifecycle, so instances
     * injected from it belong to this fragment.
     */
    override val scope: Scope by fragmentScope()

    /**
     * Both injections are lazy and resolve from the scope on first access, which happens when
     * Layout first composes.
     */
    private val viewModel: EvreRoNavigator by scope.inject()
    private val store: NavRegistrar by scope.inject()

    @Composable
    override fun Layout() {
        SensorSafeTheme {
            // DebugNavHost receives only lambdas, never the Activity classes themselves. Each
            // lambda calls requireContext when invoked, so it must run while the fragment is
            // attached.
            DebugNavHost(
                soothingDevicesNavigator = viewModel,
                dalteDorNavigator = store,
                openLegacyComponentsPreview = {
                    startActivity(ComponentsPreviewActivity.createIntent(requireContext()))
                },
                openCreateJoinFamily = {
                    startActivity(SignUpJoinFamilyActivity.createIntent(requireContext()))
                },
                shareJournal = { shareIntent ->
                    startActivity(shareIntent)
                },
                openChangeSensitivity = {
                    val intent = (SetupNotificationSensitivityActivity.createIntent(
                        context = requireContext(),
                        obdProductSetupFlow = ObdProductSetupFlow(false, false),
                        productSetupParams = null
                    )
                    )
                    startActivity(intent)
                },
                sendFeedbackNotification = {
                    sendFeedbackNotification()
                },
                modifier = Modifier.fillMaxSize()
            )
        }
    }

    // Shows the App Distribution feedback notification, which needs the notification permission
    private fun sendFeedbackNotification() {
        val context = requireContext()
        // The permission is checked each time the callback fires. No permission request is made
        // here.
        if (hasPermission(context, Manifest.permission.POST_NOTIFICATIONS)) {
            Firebase.appDistribution.showFeedbackNotification(
                "Try to describe what is wrong.",
                InterruptionLevel.HIGH
            )
        } else {
            // Without the permission, the only feedback is a short toast, and no notification is
            // attempted.
            Toast.makeText(requireContext(), "Missing notification permission", Toast.LENGTH_SHORT).show()
        }
    }
}
