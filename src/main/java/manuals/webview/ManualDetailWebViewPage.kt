/*
 * Hosts a JavaScript-enabled WebView for a manual URL and swaps it for a network-error view once
 * the URL itself fails; retry clears the flag, so AndroidView re-enters composition and its
 * factory builds and loads a fresh WebView.
 */
package manuals.webview

import logging.Logger
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import ui.common.singletons.drawNetworkErrorContent

@Composable
fun ManualDetailWebViewPage(
    url: String,
    modifier: Modifier = Modifier,
) {
    var hasError by remember { mutableStateOf(false) }

    if (hasError) {
        drawNetworkErrorContent(
            onRetry = { hasError = false },
            modifier = modifier,
        )
    } else {
        AndroidView(
            factory = { context ->
                WebView(context).apply {
                    settings.javaScriptEnabled = true
                    webViewClient = WebViewErrorClient { error, description, failingUrl ->
                        if (failingUrl == url) {
                            Logger.error("Error loading manual page: $error, $description, $failingUrl")
                            hasError = true
                        }
                    }
                    install(this)
                    loadUrl(url)
                }
            },
            modifier = modifier,
            update = { webView ->
                if (webView.url != url) {
                    webView.loadUrl(url)
                }
            },
        )
    }
}
