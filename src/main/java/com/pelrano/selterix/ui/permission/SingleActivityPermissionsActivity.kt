/*
 * Shows a prerequisite screen for a single setup step passed in the launching intent, then either
 * opens the screen for that step or returns a result. onCreate reads the step and turns it into a
 * ListState with mapFlowToUiState. It renders that state through ContentRenderer, wrapped in the
 * theme and providers. The close callback runs handleFlowAction with launchTarget true, and cancel
 * finishes with RESULT_CANCELED. The step must be present in the intent, which createIntent
 * guarantees.
 */
package com.pelrano.selterix.ui.permission

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.lifecycle.coroutineScope
import com.pelrano.selterix.data.model.ui.ObdProductSetupFlow
import com.pelrano.selterix.ss3.ui.discoverdevice.DiscoverNewDeviceActivity
import com.pelrano.selterix.ui.discoversoothinghandle.DiscoverEvreRoActivity
import com.pelrano.selterix.ui.onboarding.complete.OnboardingCompleteActivity
import com.pelrano.selterix.ui.onboarding.obdinstalation.ObdInstallationActivity
import com.pelrano.selterix.ui.onboarding.ss2discoverdevice.DiscoverNewSS2DeviceActivity
import com.pelrano.selterix.ui.onboarding.userrequiredadjustment.FirstUserRequiredAdjustmentActivity
import app.extension.findParcelableExtra
import app.extension.openUriSafely
import app.guide.RxGuideFetcher
import kotlinx.coroutines.rx3.awaitFirst
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import app.permission.PermissionRequester
import app.settings.prerequisites.ConditionalPrerequisites
import app.settings.prerequisites.FullPrerequisites
import app.settings.prerequisites.NoPrerequisites
import app.settings.prerequisites.OptionalPrerequisites
import app.settings.prerequisites.SecondaryPrerequisites
import app.prerequisites3.ContentRenderer
import app.prerequisites3.ListState
import prerequisite.LocalPrerequisitesLaunchers
import theme.AppTheme
import app.tools.AccountCountryCodeProvider
import app.tools.AppVersionInfoProvider

class SingleActivityPermissionsActivity : ComponentActivity() {

    private val flowViewModel by inject<RxGuideFetcher>()
    private val permissionViewModel by inject<ContentRenderer>()
    private val analyticsTracker by inject<PermissionRequester>()
    /**
     * Reading analyticsTracker here resolves the lazy Koin injection when the activity is
     * constructed. The launcher created from it reaches the composed content through
     * LocalPrerequisitesLaunchers.
     */
    private val screenTracker = analyticsTracker.createLauncher(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        // The force unwrap throws during onCreate if the intent lacks the extra. Intents built by
        // createIntent always carry it.
        val flowInContext = intent.findParcelableExtra(
            FLOW_IN_CONTEXT,
            PermissionSetupStep::class.java
        )!!

        // Computed once per onCreate. After the activity is recreated it is rebuilt from the same
        // intent extra, so the screen shows the same list.
        val state = flowInContext.mapFlowToUiState()

        setContent {
            AppTheme {
                CompositionLocalProvider(LocalPrerequisitesLaunchers provides screenTracker) {
                    AppVersionInfoProvider {
                        AccountCountryCodeProvider {
                            // close goes through lifecycle.coroutineScope because handleFlowAction
                            // suspends while the onboarding branch waits for a guide result.
                            // cancel needs no coroutine.
                            permissionViewModel.render(
                                modifier = Modifier.systemBarsPadding(),
                                state = state,
                                openLink = { openUriSafely(this@SingleActivityPermissionsActivity, it) },
                                close = { lifecycle.coroutineScope.launch { handleFlowAction(flowInContext, true) } },
                                cancel = { setResultAndFinish(false) }
                            )
                        }
                    }
                }
            }
        }
    }

    // Opens the screen that follows the step, or finishes with a result when there is none.
    private suspend fun handleFlowAction(action: PermissionSetupStep, launchTarget: Boolean) {
        when (action) {
            is PermissionSetupStep.OnboardingStep -> {
                // awaitFirst suspends until the first emission. An error or an empty stream makes
                // it throw, so neither branch nor finish runs in that case.
                when (val result = flowViewModel.self().withErrorLogging().awaitFirst()) {
                    // With no guide the user goes to the completion screen. A Web guide sends them
                    // to the first user adjustment screen instead.
                    RxGuideFetcher.GuideResult.NoGuide -> {
                        startActivity(OnboardingCompleteActivity.createIntent(this))
                    }
                    is RxGuideFetcher.GuideResult.Web -> {
                        startActivity(FirstUserRequiredAdjustmentActivity.createIntent(this))
                    }
                }
                // No result is set on this path. A caller waiting for a result therefore sees the
                // platform default, RESULT_CANCELED.
                finish()
            }
            is PermissionSetupStep.ClipSetupStep -> {
                // When launchTarget is false, no screen is started and the caller gets
                // RESULT_CANCELED. The branches that follow use the same pattern.
                if (launchTarget) {
                    startActivity(
                        DiscoverNewSS2DeviceActivity.createIntent(
                            context = this,
                            productSetupParameters = action.productSetupParameters
                        )
                    )
                    // Finishing right after startActivity takes this screen off the back stack, so
                    // pressing back in discovery does not return to it.
                    finish()
                } else {
                    setResultAndFinish(false)
                }
            }
            is PermissionSetupStep.ClipV3SetupStep -> {
                if (launchTarget) {
                    startActivity(
                        DiscoverNewDeviceActivity.createIntent(
                            context = this,
                            productSetupParameters = action.productSetupParameters
                        )
                    )
                    finish()
                } else {
                    setResultAndFinish(false)
                }
            }
            is PermissionSetupStep.ObdSetupStep -> {
                if (launchTarget) {
                    startActivity(
                        ObdInstallationActivity.createIntent(
                            context = this,
                            flow = ObdProductSetupFlow(addObd = true, addClip = false),
                            parameters = null
                        )
                    )
                    finish()
                } else {
                    setResultAndFinish(false)
                }
            }
            is PermissionSetupStep.ObdAndClipSetupStep -> {
                if (launchTarget) {
                    startActivity(
                        ObdInstallationActivity.createIntent(
                            context = this,
                            flow = ObdProductSetupFlow(addObd = true, addClip = true),
                            parameters = action.productSetupParameters
                        )
                    )
                    finish()
                } else {
                    setResultAndFinish(false)
                }
            }
            is PermissionSetupStep.DiscoverEvreRoStep -> {
                if (launchTarget) {
                    startActivity(
                        DiscoverEvreRoActivity.createIntent(
                            context = this,
                            productSetupParameters = action.productSetupParameters
                        )
                    )
                    finish()
                } else {
                    setResultAndFinish(false)
                }
            }

            is PermissionSetupStep.FamilyInvitationStep -> {
                // Nothing is launched here. launchTarget maps directly to RESULT_OK or
                // RESULT_CANCELED for the caller.
                setResultAndFinish(launchTarget)
            }

            PermissionSetupStep.ConfirmStep,
            PermissionSetupStep.CancelStep,
            PermissionSetupStep.DismissStep -> {
                setResultAndFinish(launchTarget)
            }
        }
    }

    /**
     * Each device setup step gets FullPrerequisites, and the EvreRo step gets
     * SecondaryPrerequisites. Onboarding and family invitation pass the same two family flags into
     * different list types. For example, an OnboardingStep with familyHasSelteRix true and
     * familyHasSoothingDevice false yields OptionalPrerequisites(includeEmail = true,
     * includeSecondary = false).
     */
    private fun PermissionSetupStep.mapFlowToUiState(): ListState {
        return when (this) {
            is PermissionSetupStep.OnboardingStep -> OptionalPrerequisites(
                includeEmail = familyHasSelteRix,
                includeSecondary = familyHasSoothingDevice
            )
            is PermissionSetupStep.ClipSetupStep -> FullPrerequisites
            is PermissionSetupStep.ClipV3SetupStep -> FullPrerequisites
            is PermissionSetupStep.ObdSetupStep -> FullPrerequisites
            is PermissionSetupStep.ObdAndClipSetupStep -> FullPrerequisites
            is PermissionSetupStep.DiscoverEvreRoStep -> SecondaryPrerequisites
            is PermissionSetupStep.FamilyInvitationStep -> ConditionalPrerequisites(
                includeEmail = familyHasSelteRix,
                includeSecondary = familyHasSoothingDevice
            )
            // Terminal steps show an empty prerequisite list.
            PermissionSetupStep.ConfirmStep,
            PermissionSetupStep.CancelStep,
            PermissionSetupStep.DismissStep -> NoPrerequisites
        }
    }

    /**
     * Every path ends in finish. true reports RESULT_OK and false reports RESULT_CANCELED.
     */
    private fun setResultAndFinish(wentThrough: Boolean) {
        if (wentThrough) {
            setResult(Activity.RESULT_OK)
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    companion object IntentFactory {

        /**
         * The step travels as a Parcelable extra under FLOW_IN_CONTEXT. onCreate reads it back
         * with findParcelableExtra.
         */
        fun createIntent(context: Context, inContext: PermissionSetupStep): Intent {
            return Intent(context, SingleActivityPermissionsActivity::class.java).putExtra(
                FLOW_IN_CONTEXT,
                inContext
            )
        }
    }
}

/**
 * This key is private to the file and shared only by createIntent and onCreate, so the writer and
 * the reader cannot drift apart.
 */
private const val FLOW_IN_CONTEXT = "flow_in_context"
