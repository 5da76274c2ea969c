/*
 * Shows the join-family screen and turns its navigation events into activity switches. The caller
 * states where the flow was entered from. createIntent packs that into a JoinFamilyParameters
 * extra under a private key, and readState reads it back under the same key. The lazy state is
 * first read when setContent builds the screen. handleEvent maps each JoinFamilyFlowNavigation
 * case: GoBack just closes this activity, while the permission and splash cases start the next
 * activity and then finish this one.
 */
package com.pelrano.selterix.ui.joinfamily

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import com.pelrano.selterix.ui.permission.PermissionSetupStep
import com.pelrano.selterix.ui.permission.SingleActivityPermissionsActivity
import com.pelrano.selterix.ui.splash.SplashActivity
import theme.AppTheme
import app.extension.getRequiredParcelableExtra
import kotlin.LazyThreadSafetyMode
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import tracking2.AnalyticsTracker
import tracking3.LocalTrackerProvider
import tracking3.TrackerProvider

class JoinFamilyActivity : ComponentActivity(), AndroidScopeComponent {

    override val scope by activityScope()

    // The scope is taken when the activity is built, the tracker is resolved on first use.
    private val viewModel: AnalyticsTracker by scope.let { currentScope ->
        lazy<AnalyticsTracker>(LazyThreadSafetyMode.SYNCHRONIZED) {
            currentScope.get(AnalyticsTracker::class, null, null)
        }
    }
    /**
     * Lazy so the intent is only read on first use, which is inside onCreate's composition and not
     * while the activity is being constructed.
     */
    private val state: JoinFamilyParameters by lazy { readState() }

    companion object {
        /**
         * createIntent and readState must both use this key, or the parameters cannot be found.
         */
        private const val JOIN_FAMILY_STATE = "join_family_state"

        /**
         * Only the entry context is passed in; it is wrapped in JoinFamilyParameters, which
         * parcels it by enum name.
         */
        fun createIntent(context: Context, inContext: JoinFamilyParameters.InContext): Intent {
            return Intent(context, JoinFamilyActivity::class.java).apply {
                putExtra(
                    JOIN_FAMILY_STATE, JoinFamilyParameters(
                        inContext = inContext
                    )
                )
            }
        }

        /**
         * Declared in the companion so it can use the private key, yet is called on the activity
         * as readState().
         */
        private fun JoinFamilyActivity.readState(): JoinFamilyParameters {
            return intent.getRequiredParcelableExtra(JOIN_FAMILY_STATE, JoinFamilyParameters::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()

        setContent {
            AppTheme {
                CompositionLocalProvider(
                    LocalTrackerProvider provides TrackerProvider(viewModel)
                ) {
                    JoinFamilyScreen(
                        modifier = Modifier.fillMaxWidth(),
                        callbackHandler = ::handleEvent,
                        joinFamilyParameters = state
                    )
                }
            }
        }
    }

    private fun handleEvent(event: JoinFamilyFlowNavigation) {
        // The object cases are matched by equality with their INSTANCE, while
        // GoToDevicesPermission is matched by type because it carries the two device flags.
        when (event) {
            JoinFamilyFlowNavigation.GoBack.INSTANCE -> finish()
            is JoinFamilyFlowNavigation.GoToDevicesPermission -> openPermissions(
                familyHasSoothingDevice = event.familyHasSoothingDevice,
                familyHasSelteRix = event.familyHasSelteRix
            )
            JoinFamilyFlowNavigation.GoToSplash.INSTANCE -> navigateToSplash()
        }
    }

    private fun openPermissions(
        familyHasSoothingDevice: Boolean,
        familyHasSelteRix: Boolean
    ) {
        // The two flags travel on to the permission flow inside FamilyInvitationStep, for example
        // familyHasSoothingDevice = true with familyHasSelteRix = false.
        startActivity(
            SingleActivityPermissionsActivity.createIntent(
                context = this,
                inContext = PermissionSetupStep.FamilyInvitationStep(
                    familyHasSoothingDevice = familyHasSoothingDevice,
                    familyHasSelteRix = familyHasSelteRix
                )
            )
        )
        // Finishing here means Back from the permission flow skips this screen.
        this@JoinFamilyActivity.finish()
    }

    private fun navigateToSplash() {
        startActivity(SplashActivity.createIntent(this))
        finish()
    }
}
