/*
 * Launcher activity that shows the Compose splash, hands each incoming intent to SplashViewModel
 * and waits for it to emit a SplashDestination. Every emitted destination starts one activity and
 * then finishes this one. For the Main destination the launching intent is inspected, and two
 * specific actions carry their action, data and extras over to MainActivity. createIntent restarts
 * the app here as the root of a fresh task.
 */
package com.pelrano.selterix.ui.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewModelScope
import com.pelrano.selterix.ui.intro.IntroActivity
import com.pelrano.selterix.ui.main.MainActivity
import com.pelrano.selterix.ui.onboarding.complete.OnboardingCompleteActivity
import com.pelrano.selterix.ui.onboarding.userrequiredadjustment.FirstUserRequiredAdjustmentActivity
import com.pelrano.selterix.ui.permission.PermissionSetupStep
import com.pelrano.selterix.ui.permission.SingleActivityPermissionsActivity
import com.pelrano.selterix.ui.signup.joinfamily.SignUpJoinFamilyActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.androidx.viewmodel.ext.android.viewModel
import splash.migration.SplashScreen
import theme.AppTheme

class SplashActivity : ComponentActivity() {

    private val viewModel: SplashViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        installSplashScreen()

        // The view model decides the destination from the launch intent; onNewIntent repeats this
        // for later intents.
        viewModel.onIntentReceived(intent)

        // Events are collected only while the activity is at least started, and each one is
        // handled on the main thread by routeTo.
        viewModel.eventFlow
            .flowWithLifecycle(lifecycle)
            .flowOn(Dispatchers.Main)
            .onEach { routeTo(it) }
            .launchIn(viewModel.viewModelScope)

        setContent {
            AppTheme {
                SplashScreen(
                    viewModel = viewModel,
                    modifier = Modifier.fillMaxSize(),
                )
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent lets prepareMainIntent read the newest intent rather than
        // the one that first launched the activity.
        setIntent(intent)

        viewModel.onIntentReceived(intent = intent)
    }

    private fun prepareMainIntent(): Intent {
        val mainIntent = MainActivity.createIntent(this)
        val startIntent = intent ?: return mainIntent

        // Only these two actions are forwarded. For example, a start intent with action
        // forgotten_kid_category_with_location_identifier yields a main intent with that action,
        // its data and a copy of its extras, while any other action yields the plain main intent.
        when (startIntent.action) {
            "forgotten_kid_category_with_location_identifier" -> {
                mainIntent.apply {
                    action = startIntent.action
                    data = startIntent.data
                    putExtras(startIntent)
                }
            }
            "forgotten_kid_category_without_location_identifier" -> {
                mainIntent.apply {
                    action = startIntent.action
                    data = startIntent.data
                    putExtras(startIntent)
                }
            }
        }

        return mainIntent
    }

    /**
     * The when is exhaustive over the sealed SplashDestination, so adding a destination requires a
     * branch here.
     */
    private fun routeTo(destination: SplashDestination) {
        when (destination) {
            SplashDestination.FamilySignUp -> startActivity(SignUpJoinFamilyActivity.createIntent(this))
            SplashDestination.Intro -> startActivity(IntroActivity.createIntent(this))
            SplashDestination.Main -> {
                val mainIntent = prepareMainIntent()
                startActivity(mainIntent)
            }
            is SplashDestination.Permissions -> startActivity(
                SingleActivityPermissionsActivity.createIntent(
                    this,
                    PermissionSetupStep.OnboardingStep(
                        destination.familyHasSelteRix,
                        destination.familyHasSoothingDevice,
                    ),
                ),
            )
            SplashDestination.OnboardingComplete -> startActivity(OnboardingCompleteActivity.createIntent(this))
            SplashDestination.UserRequiredAdjustment -> startActivity(FirstUserRequiredAdjustmentActivity.createIntent(this))
        }
        // Finishing after every route removes the splash from the back stack.
        finish()
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, SplashActivity::class.java).apply {
                /*
                 * Clear every activity from the stack, then create a new activity to be the root.
                 */
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }
    }
}
