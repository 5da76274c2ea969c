package browser

import presenter2.BasePresenter

/**
 * Loads [arguments]' page into the view, swaps to the error layout when the page itself fails and
 * shares the page's address.
 */
class BrowserPresenter(private val arguments: BrowserArguments) : BasePresenter<BrowserView>() {

    override fun attachView(mvpView: BrowserView) {
        super.attachView(mvpView)
        view.showTitle(arguments.title)
        view.enableSharing()
        load()
    }

    fun onShareClicked() {
        view.shareText(arguments.url)
    }

    fun onBackClicked() {
        view.close()
    }

    fun onRetryClicked() {
        load()
    }

    fun onPageLoadError() {
        view.setContentVisibility(webViewVisible = false, rootVisible = true)
    }

    private fun load() {
        view.setContentVisibility(webViewVisible = true, rootVisible = false)
        view.loadUrl(arguments.url)
    }
}
