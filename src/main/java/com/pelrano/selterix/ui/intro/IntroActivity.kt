/*
 * Runs the intro flow as a Compose UI inside a Koin scope tied to this activity, and leaves it for
 * either family sign-up or the splash screen. An analytics tracker resolved from that scope is
 * wrapped in a TrackerProvider and handed to all composables below through LocalTrackerProvider.
 * IntroNavHost does the in-flow navigation and only calls back at its two exits. Each exit starts
 * the next activity and then finishes this one, so Back never returns to the intro.
 */
package com.pelrano.selterix.ui.intro

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.pelrano.selterix.ui.signup.joinfamily.SignUpJoinFamilyActivity
import com.pelrano.selterix.ui.splash.SplashActivity
import theme.AppTheme
import app.intro.IntroNavHost
import kotlin.LazyThreadSafetyMode
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import tracking2.AnalyticsTracker
import tracking3.LocalTrackerProvider
import tracking3.TrackerProvider

class IntroActivity : ComponentActivity(), AndroidScopeComponent {

    /**
     * Koin's activityScope delegate links the scope to this activity's lifecycle, so objects
     * resolved from it live as long as the activity.
     */
    override val scope by activityScope()

    // The scope is taken when the activity is built, the tracker is resolved on first use.
    private val viewModel: AnalyticsTracker by scope.let { currentScope ->
        lazy<AnalyticsTracker>(LazyThreadSafetyMode.SYNCHRONIZED) {
            // No qualifier and no parameters are passed, so this resolves the unqualified
            // AnalyticsTracker definition visible from this scope.
            currentScope.get(AnalyticsTracker::class, null, null)
        }
    }

    companion object {
        /**
         * Carries no extras because the intro needs no input.
         */
        fun createIntent(context: Context) =
            Intent(context, IntroActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        enableEdgeToEdge()
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                // The remembered controller survives recomposition, so the nav back stack is not
                // reset on each redraw.
                val navController: NavHostController = rememberNavController()
                // Composables read the tracker from the local instead of taking it as a parameter.
                CompositionLocalProvider(
                    LocalTrackerProvider provides TrackerProvider(viewModel)
                ) {
                    IntroNavHost(
                        navController = navController,
                        toJoinFamily = { navigateToSignUp() },
                        toSplash = { navigateToSplash() }
                    )
                }
            }
        }
    }

    private fun navigateToSignUp() {
        startActivity(SignUpJoinFamilyActivity.createIntent(this))
        // Finishing after the start removes the intro from the back stack.
        this@IntroActivity.finish()
    }

    private fun navigateToSplash() {
        startActivity(SplashActivity.createIntent(this))
        this@IntroActivity.finish()
    }
}
