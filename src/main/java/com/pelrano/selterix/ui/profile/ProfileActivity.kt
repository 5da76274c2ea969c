/*
 * Hosts the profile screen in Compose by feeding the Koin-provided ProfileViewModel's state into
 * the ProfileLayout composable and routing that layout's callbacks back to the view model. State
 * is collected with lifecycle awareness, so updates are only gathered while the activity is at
 * least started. The exit callback just closes the screen. When the layout reports the profile
 * flow as finished, the app restarts at the intro screen in a new task with the old back stack
 * cleared.
 */
package com.pelrano.selterix.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.defaults.AppTheme
import app.extension.openUriSafely
import app.tools.AccountCountryCodeProvider
import com.pelrano.selterix.ui.intro.IntroActivity
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.scope.Scope
import profile.ProfileHandler
import profile.ProfileLayout
import profile.ProfileViewModel

class ProfileActivity : ComponentActivity(), AndroidScopeComponent {

    /**
     * Koin scope bound to this activity's lifecycle, so dependencies resolved from it are released
     * when the activity is destroyed.
     */
    override val scope: Scope by activityScope()
    private val viewModel: ProfileViewModel by viewModel()

    @Composable
    private fun Layout(modifier: Modifier) {
        // Collection pauses when the activity drops below STARTED and resumes on return, so
        // background emissions are not collected.
        val state by viewModel.stateFlow.collectAsStateWithLifecycle()

        ProfileLayout(
            onExit = { finish() },
            onLinkClicked = { url -> openUriSafely(url) },
            profileHandler = object : ProfileHandler {
                override fun doLogout() {
                    viewModel.logout()
                }

                override fun showDeleteAccountConfirmationDialog() {
                    viewModel.requestDeleteConfirmation()
                }

                override fun doDeleteAccount() {
                    viewModel.deleteAccount()
                }

                override fun hideDeleteAccountConfirmationDialog() {
                    viewModel.cancelDeleteAccount()
                }

                override fun hideDeleteAccountErrorDialog() {
                    viewModel.dismissDeleteResult()
                }

                override fun onProfileFinished() {
                    // Goes to the intro flow rather than just finishing, so the user does not land
                    // back on an earlier screen.
                    launchIntroAndFinish()
                }
            },
            profileState = state,
            modifier = modifier,
        )
    }

    private fun launchIntroAndFinish() {
        startActivity(
            IntroActivity.createIntent(this).apply {
                // Start the intro in a fresh task, clearing the back stack
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                AccountCountryCodeProvider {
                    Layout(Modifier.fillMaxWidth())
                }
            }
        }
    }

    companion object {

        /**
         * Carries no extras; everything the screen shows comes from the view model.
         */
        fun createIntent(context: Context): Intent = Intent(context, ProfileActivity::class.java)
    }
}
