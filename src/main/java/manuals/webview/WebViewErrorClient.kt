package manuals.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Reports each failed load as (error code, description, failing url) to [onError].
 */
class WebViewErrorClient(
    private val onError: (error: Int, description: String, failingUrl: String) -> Unit,
) : WebViewClient() {
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        super.onReceivedError(view, request, error)
        onError(error.errorCode, error.description.toString(), request.url.toString())
    }
}
