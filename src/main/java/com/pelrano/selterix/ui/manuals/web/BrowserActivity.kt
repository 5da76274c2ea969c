/*
 * Hosts a WebView page whose address and title come from the launching intent, under the control
 * of a presenter. The presenter is built lazily from the Koin activity scope using those extras.
 * It is attached at the end of onCreate, once the layout, toolbar menu and click listeners exist.
 * It then calls back to set the title, load the page, show sharing, switch to the error layout or
 * close. Share, back and retry clicks are forwarded to it, and onDestroy detaches it before the
 * WebView is destroyed.
 */
package com.pelrano.selterix.ui.manuals.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import app.ui.base.BaseActivity
import browser.BrowserArguments
import browser.BrowserPresenter
import browser.BrowserView
import com.pelrano.selterix.R
import com.pelrano.selterix.databinding.FragmentBrowserBinding
import app.extension.requireStringExtra
import logging.Logger
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.activityScope
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import share.ShareIntentBuilder

class BrowserActivity : BaseActivity(), BrowserView, AndroidScopeComponent {

    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        FragmentBrowserBinding.inflate(layoutInflater)
    }

    override val scope: Scope by activityScope()

    /**
     * Assigned in onCreate; loadUrl and setContentVisibility rely on that having already happened.
     */
    private lateinit var webView: WebView

    /**
     * Starts false, so the share item stays hidden until enableSharing is called.
     */
    private var shareVisible = false
        set(value) {
            // The share item lives in the toolbar's own menu, which no options-menu callback
            // reaches, so it is shown or hidden here.
            field = value
            binding.toolbarView.toolbar.menu.findItem(R.id.action_share)?.isVisible = value
        }

    /**
     * The intent extras are read when the presenter is first used, which is the attachView call in
     * onCreate.
     */
    private val presenter: BrowserPresenter by scope.inject {
        parametersOf(
            BrowserArguments(
                intent.requireStringExtra(URL_INTENT_EXTRA),
                intent.requireStringExtra(TITLE_INTENT_EXTRA)
            )
        )
    }

    private val shareHelper: ShareIntentBuilder by scope.inject()

    override fun shareText(message: String) {
        startActivity(shareHelper.buildShareIntent(message))
    }

    override fun enableSharing() {
        shareVisible = true
    }

    override fun showTitle(title: String) {
        binding.toolbarView.setTitleText(title)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun loadUrl(url: String) {
        webView.settings.javaScriptEnabled = true

        // A new client is installed on every loadUrl call, and it captures that call's url for the
        // check below.
        webView.webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                // Only a failure of the requested address itself goes to the presenter; failures
                // of other requests the page makes, such as an image, are only logged.
                if (request.url == Uri.parse(url)) {
                    presenter.onPageLoadError()
                } else {
                    Logger.warn("Skipping error $error for $request")
                }
            }
        }

        webView.loadUrl(url)
    }

    override fun close() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        webView = binding.webView

        binding.toolbarView.toolbar.inflateMenu(R.menu.menu_browser)
        // Applies the current flag once the menu exists, because the setter finds no item before
        // inflateMenu has run.
        binding.toolbarView.toolbar.menu.findItem(R.id.action_share)?.isVisible = shareVisible
        binding.toolbarView.toolbar.setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_share) {
                presenter.onShareClicked()
                true
            } else {
                false
            }
        }
        binding.toolbarView.toolbar.setNavigationOnClickListener { presenter.onBackClicked() }

        binding.errorLayout.retryButton.setOnClickListener { presenter.onRetryClicked() }

        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        webView.destroy()
        super.onDestroy()
    }

    override fun setContentVisibility(
        webViewVisible: Boolean,
        rootVisible: Boolean
    ) {
        webView.isVisible = webViewVisible
        binding.errorLayout.root.isVisible = rootVisible
    }

    companion object IntentFactory {
        /**
         * createIntent writes these same keys and the presenter's arguments read them, so any
         * launching intent must carry both extras.
         */
        private const val URL_INTENT_EXTRA = "url_address"
        private const val TITLE_INTENT_EXTRA = "title"

        fun createIntent(context: Context, urlAddress: String, title: String): Intent {
            return Intent(context, BrowserActivity::class.java).apply {
                putExtra(URL_INTENT_EXTRA, urlAddress)
                putExtra(TITLE_INTENT_EXTRA, title)
            }
        }
    }
}
