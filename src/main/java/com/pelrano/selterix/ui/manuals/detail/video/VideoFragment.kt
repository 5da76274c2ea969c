/*
 * Shows a manual's video page in a WebView, under the control of a VideoViewModel that this
 * fragment implements VideoView for. onViewCreated keeps the WebView, wires the retry button and
 * attaches itself, after which the view model calls loadUrl and showContent. Page load failures
 * are sent back through WebClient to onLoadError. Unlike the FAQ screen, the no-internet flag
 * toggles the retry layout itself. The view model is resolved from the fragment's Koin scope with
 * a VideoFragmentParams holding the manual id from the arguments.
 */
package com.pelrano.selterix.ui.manuals.detail.video

import video.VideoFragmentParams
import video.VideoView
import video.VideoViewModel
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
import com.pelrano.selterix.databinding.FragmentVideoBinding
import com.pelrano.selterix.ui.base.BaseFragment
import org.koin.android.scope.AndroidScopeComponent
import org.koin.androidx.scope.fragmentScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import viewbinding.viewBinding

class VideoFragment : BaseFragment(R.layout.fragment_video), VideoView, AndroidScopeComponent {
    private val binding by viewBinding(FragmentVideoBinding::bind)
    override val scope: Scope by fragmentScope()
    private lateinit var webView: WebView
    /**
     * Created on first use, which may be attach, a retry click or a WebClient error, so the
     * arguments from newInstance must already be set.
     */
    private val viewModel by lazy { viewModelOf(this) }

    class WebClient(
        private val pageUrl: String,
        private val fragment: VideoFragment
    ): WebViewClient() {
        /**
         * Every resource error is logged, but only one for the exact page URL reaches onLoadError.
         * A failing script or thumbnail inside the page is only logged.
         */
        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            // Only a failure of the page itself is reported to the view model
            if (request.url == Uri.parse(pageUrl)) {
                fragment.viewModel.onLoadError()
            }
            Logger.logError(IllegalArgumentException("Loading video manual error (${request.url}): (code ${error.errorCode}) ${error.description}"))
        }
    }

    /**
     * A fresh WebClient is installed per call so that it compares errors against the URL just
     * requested.
     */
    override fun loadUrl(url: String) {
        with(webView){
            settings.javaScriptEnabled = true
            webViewClient = WebClient(url, this@VideoFragment)
            loadUrl(url)
        }
    }

    /**
     * The flags act independently, so content and retry layout can be shown together or both
     * hidden.
     */
    override fun showContent(hasContent: Boolean, hasNoInternet: Boolean) {
        with(binding){
            this@VideoFragment.webView.isVisible = hasContent
            divider.isVisible = hasContent
            retryLayout.root.isVisible = hasNoInternet
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must precede attach, because loadUrl and showContent read this lateinit property and
        // throw while it is unset.
        webView = binding.webView
        binding.retryLayout.retryButton.setOnClickListener { viewModel.retry() }

        viewModel.attach(this)
    }

    override fun onDestroyView() {
        // The view model is cleared before the WebView is destroyed and before the base class
        // releases the view.
        viewModel.clear()
        webView.destroy()
        super.onDestroyView()
    }

    companion object {
        fun newInstance(manualId: Int): VideoFragment {
            return VideoFragment().apply {
                arguments = Bundle().apply {
                    putInt(PARAM_MANUAL_ID, manualId)
                }
            }
        }

        private fun VideoFragment.viewModelOf(fragment: VideoFragment): VideoViewModel {
            return scope.get<VideoViewModel> { createParams(fragment) }
        }

        private fun createParams(fragment: VideoFragment): ParametersHolder {
            // requireNotNull throws without arguments, and a missing key makes getInt return 0.
            val manualId = requireNotNull(fragment.arguments).getInt(PARAM_MANUAL_ID)
            return parametersOf(VideoFragmentParams(manualId))
        }

        private const val PARAM_MANUAL_ID = "manual_id"
    }
}
