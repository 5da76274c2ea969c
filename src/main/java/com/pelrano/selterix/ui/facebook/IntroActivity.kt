/*
 * Entry screen that offers Facebook sign-in, email account creation and login, with the presenter
 * making every decision. Clicks go to the presenter, which may call login() to start the Facebook
 * flow through the helper. The helper's callbacks come back here and are passed to the presenter
 * unless the activity is finishing. The presenter then moves the screen on through the navigate
 * and show methods. The presenter is attached and the helper registered in onCreate, and both are
 * released in onDestroy before super.
 */
package com.pelrano.selterix.ui.facebook

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.view.isInvisible
import androidx.transition.Fade
import androidx.transition.TransitionManager
import app.ui.base.BaseActivity
import com.facebook.AccessToken
import com.pelrano.selterix.R
import com.pelrano.selterix.data.model.response.Account
import com.pelrano.selterix.ui.login.LoginActivity
import com.pelrano.selterix.ui.signup.joinfamily.SignUpJoinFamilyActivity
import com.pelrano.selterix.ui.signup.step1.CreateAccountStep1Activity
import com.pelrano.selterix.ui.signup.yourprofile.SetYourProfileActivity
import com.pelrano.selterix.ui.splash.SplashActivity
import databinding.IntroBinding
import dialog.Dialogs
import extensions.resolve
import facebookcallback.FacebookView
import facebooklogin.FacebookHelper
import facebookmodel.AuthState
import facebookmodel.FacebookUserData
import intro.IntroPresenter
import intro.IntroView
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.scope.Scope

class IntroActivity : BaseActivity(), IntroView, FacebookView, AndroidScopeComponent {

    override val scope: Scope by activityScope()
    private val presenter by scope.inject<IntroPresenter>()
    private val facebookHelper by scope.inject<FacebookHelper>()
    private val dialogs by scope.inject<Dialogs>()

    private val binding by lazy(LazyThreadSafetyMode.NONE) { IntroBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        presenter.attach(this)

        // Registers this activity as the FacebookView that receives the helper's token, error and
        // account callbacks.
        facebookHelper.register(this)

        binding.continueWithFacebook.setOnClickListener { onFacebookClick(it) }
        binding.createAccount.setOnClickListener { onEmailClick(it) }
        binding.loginPrompt.setOnClickListener { onLoginClick(it) }

        // Only the trailing login text is colored: the span starts at the total length minus that
        // string's length. For example, a 30-character prompt ending in a 6-character string gets
        // a span from 24 to 30.
        SpannableStringBuilder(
                "${getString(R.string.already_have_an_account)} ${getString(R.string.login_whitespace)}")
            .apply {
                setSpan(
                    ForegroundColorSpan(resolve(
                        R.attr.colorSuccess)), length - getString(R.string.login_whitespace).length, length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            .let { binding.loginPrompt.text = it }
    }

    override fun onDestroy() {
        presenter.detach()
        facebookHelper.unregister()
        super.onDestroy()
    }

    private fun onFacebookClick(view: View) {
        presenter.onFacebookClick()
    }

    private fun onEmailClick(view: View) {
        presenter.onEmailClick()
    }

    private fun onLoginClick(view: View) {
        presenter.onLoginClick()
    }

    override fun login() {
        facebookHelper.login(this)
    }

    override fun onFacebookUserData(
        facebookAccessToken: AccessToken,
        facebookUserData: FacebookUserData) {
        // A callback that arrives while the activity is finishing is dropped, so the presenter
        // never drives a screen that is closing.
        if (!isFinishing) {
            presenter.handleFacebookUser(facebookAccessToken, facebookUserData)
        }
    }

    override fun onFacebookError(throwable: Throwable) {
        if (!isFinishing) {
            presenter.handleError(throwable)
        }
    }

    override fun onAccount(account: AuthState) {
        if (!isFinishing) {
            presenter.handleAuthState(account)
        }
    }

    override fun setFacebookButtonVisible(visible: Boolean) {
        // The transition begins before the visibility change so that this change is what gets
        // faded, over 600 ms, and only on the Facebook button.
        Fade().apply {
            duration = 600L
            addTarget(binding.continueWithFacebook)
            TransitionManager.beginDelayedTransition(binding.root, this)
        }

        // The button becomes invisible rather than gone, so it keeps its space and the layout
        // around it does not shift.
        binding.continueWithFacebook.isInvisible = !visible
    }

    override fun navigateToNextScreen(account: Account, facebookAccessToken: AccessToken) {
        // Only the token string is passed on, not the AccessToken object.
        startActivity(SetYourProfileActivity.createIntent(this, account, facebookAccessToken.token))
    }

    override fun navigateToCreateAccount() {
        startActivity(CreateAccountStep1Activity.createIntent(this))
    }

    override fun navigateToLogin() {
        startActivity(LoginActivity.createIntent(this))
    }

    override fun navigateToJoinFamily() {
        startActivity(SignUpJoinFamilyActivity.createIntent(this))
        // This is the only route that finishes the intro screen; the other navigations leave it on
        // the back stack.
        finish()
    }

    override fun navigateToSplash() {
        startActivity(SplashActivity.createIntent(this))
    }

    override fun showFacebookAuthError(message: String?) {
        dialogs.showError(
                activity = this,
                errorText = getString(R.string.facebook_auth_error,
                        message ?: getString(R.string.unknown_error)))
    }

    companion object Launcher {
        fun createIntent(context: Context): Intent = Intent(context, IntroActivity::class.java)
    }

}
