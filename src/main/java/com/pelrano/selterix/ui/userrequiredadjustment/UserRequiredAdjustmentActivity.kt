/*
 * Shows a presenter-chosen URL in a JavaScript-enabled web view, with a no-internet layout whose
 * retry button calls the presenter. The presenter comes from the activity's Koin scope. It is
 * attached in onCreate and detached in onDestroy, and between those calls it drives the screen
 * through showUrl and close.
 */
package com.pelrano.selterix.ui.userrequiredadjustment

import adjustment.UserRequiredAdjustmentPresenter
import adjustment.UserRequiredAdjustmentView
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.ui.base.BaseActivity
import org.koin.android.scope.AndroidScopeComponent
import app.ui.binding.UserActivityAdjustmentBinding
import org.koin.androidx.scope.activityScope
import org.koin.core.scope.Scope

class UserRequiredAdjustmentActivity : BaseActivity(), UserRequiredAdjustmentView, AndroidScopeComponent {
    /**
     * NONE skips locking, so the binding must only be touched from the main thread, where every
     * use here runs.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        UserActivityAdjustmentBinding.inflate(layoutInflater)
    }

    override val scope: Scope by activityScope()

    // The scope is captured when the activity is constructed; the presenter is resolved from it on first use.
    private val presenter: UserRequiredAdjustmentPresenter by scope.let { capturedScope ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { capturedScope.get(UserRequiredAdjustmentPresenter::class, null, null) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        binding.brandedToolbar.toolbar.setNavigationOnClickListener(::onBackClicked)
        binding.noInternetLayout.noInternetTryAgain.setOnClickListener(::onSubmitClicked)
        // Attached after the content view and listeners are set, so a callback from the presenter
        // into showUrl or close finds the views ready.
        presenter.attach(this)
        binding.userRequiredAdjustmentWeb.settings.javaScriptEnabled = true
    }

    override fun onDestroy() {
        // Detached before super.onDestroy, mirroring attach in onCreate.
        presenter.detach()
        super.onDestroy()
    }

    override fun close() {
        finish()
    }

    override fun showUrl(url: String) {
        binding.userRequiredAdjustmentWeb.visibility = View.VISIBLE
        // Loading a URL replaces the no-internet state, and nothing in this activity switches back
        // to it.
        binding.noInternetLayout.root.visibility = View.GONE
        binding.userRequiredAdjustmentWeb.loadUrl(url)
    }

    private fun onBackClicked(view: View) {
        // Routed through the dispatcher so registered back callbacks get a chance before the
        // default finish.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun onSubmitClicked(view: View) {
        presenter.submit()
    }

    companion object {
        fun createIntent(context: Context): Intent = Intent(context, UserRequiredAdjustmentActivity::class.java)
    }
}
