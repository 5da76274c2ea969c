/*
 * Shows a manual's FAQ page in a WebView, under the control of a FaqViewModel that this fragment
 * implements FaqView for. onViewCreated keeps a reference to the WebView, wires the retry button
 * and attaches itself to the view model. The view model then drives the screen through loadUrl and
 * showContent. Load failures of the page travel back through WebClient to onLoadError. The view
 * model is resolved from the fragment's Koin scope with a FaqParams built from the manual id that
 * newInstance puts in the arguments.
 */
package com.pelrano.selterix.ui.manuals.detail.faq

import faq.FaqParams
import faq.FaqView
import faq.FaqViewModel
import logging.Logger
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.isVisible
import com.pelrano.selterix.R
import com.pelrano.selterix.databinding.FragmentFaqBinding
import com.pelrano.selterix.ui.base.BaseFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import viewbinding.viewBinding

class FaqFragment : BaseFragment(R.layout.fragment_faq), FaqView, AndroidScopeComponent {
    private val binding by viewBinding(FragmentFaqBinding::bind)
    /**
     * Koin scope bound to this fragment; viewModelOf resolves the FaqViewModel from it.
     */
    override val scope: Scope by fragmentScope()
    private lateinit var webView: WebView
    /**
     * Resolved on first use, which may be attach, a retry click or a WebClient error, so the
     * arguments from newInstance must already be present.
     */
    private val viewModel by lazy { viewModelOf(this) }

    class WebClient(
        private val pageUrl: String,
        private val fragment: FaqFragment
    ): WebViewClient() {
        /**
         * Every resource error is logged, but only a request whose URL equals the page URL calls
         * onLoadError. A failing image inside the page is logged and nothing else.
         */
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // Only a failure of the page itself is reported to the view model
            if (request.url == Uri.parse(pageUrl)) {
                fragment.viewModel.onLoadError()
            }
            Logger.logError(IllegalArgumentException("Loading faq error (${request.url}): (code ${error.errorCode}) ${error.description}"))
        }
    }

    /**
     * Each call installs a new WebClient holding this url, so error matching follows the most
     * recently requested page.
     */
    override fun loadUrl(url: String) {
        with(webView){
            settings.javaScriptEnabled = true
            webViewClient = WebClient(url, this@FaqFragment)
            loadUrl(url)
        }
    }

    /**
     * The two flags are applied independently, so both panels can be visible at once or both
     * hidden.
     */
    override fun showContent(hasContent: Boolean, hasNoInternet: Boolean) {
        with(binding){
            this@FaqFragment.webView.isVisible = hasContent
            divider.isVisible = hasContent
            faqNoInternetLayout.isVisible = hasNoInternet
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before attach, because loadUrl and showContent read this lateinit
        // property and would throw if it were still unset.
        webView = binding.webView
        binding.retryLayout.retryButton.setOnClickListener { viewModel.retry() }

        viewModel.attach(this)
    }

    override fun onDestroyView() {
        // The view model is cleared first, then the WebView is destroyed, and only then does the
        // base class tear down the view.
        viewModel.clear()
        webView.destroy()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(manualId: Int): FaqFragment {
            return FaqFragment().apply {
                arguments = Bundle().apply {
                    putInt(PARAM_MANUAL_ID, manualId)
                }
            }
        }

        private fun FaqFragment.viewModelOf(fragment: FaqFragment): FaqViewModel {
            return scope.get<FaqViewModel> { createParams(fragment) }
        }

        private fun createParams(fragment: FaqFragment): ParametersHolder {
            // requireNotNull throws if the fragment was created without arguments, and getInt
            // yields 0 when the key is missing.
            val manualId = requireNotNull(fragment.arguments).getInt(PARAM_MANUAL_ID)
            return parametersOf(FaqParams(manualId))
        }

        private const val PARAM_MANUAL_ID = "manual_id"
    }
}
