package browser

interface BrowserView {
    fun shareText(message: String)
    fun enableSharing()
    fun showTitle(title: String)
    fun loadUrl(url: String)
    fun close()

    /** Shows the page or, when it failed to load, the error layout with its retry button. */
    fun setContentVisibility(webViewVisible: Boolean, rootVisible: Boolean)
}
