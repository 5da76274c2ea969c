/*
 * Drives BrowserPresenter against a view that records each call as a string, so one list
 * comparison checks both which view methods run and in what order.
 */
package com.pelrano.selterix.mainui

import browser.BrowserArguments
import browser.BrowserPresenter
import browser.BrowserView
import org.junit.Assert.assertEquals
import org.junit.Test

class BrowserPresenterTest {

    /**
     * Each override appends one tag; setContentVisibility records both flags, with the web view as
     * the page and the root as the error layout.
     */
    private class RecordingView : BrowserView {
        val calls = mutableListOf<String>()
        override fun shareText(message: String) { calls += "share $message" }
        override fun enableSharing() { calls += "sharing" }
        override fun showTitle(title: String) { calls += "title $title" }
        override fun loadUrl(url: String) { calls += "load $url" }
        override fun close() { calls += "close" }
        override fun setContentVisibility(webViewVisible: Boolean, rootVisible: Boolean) {
            calls += "page=$webViewVisible error=$rootVisible"
        }
    }

    @Test
    fun opensThePageThenSwapsToTheErrorLayoutAndRetries() {
        val view = RecordingView()
        val presenter = BrowserPresenter(BrowserArguments("https://example.org/manual", "Manual"))

        presenter.attachView(view)
        presenter.onPageLoadError()
        presenter.onRetryClicked()
        presenter.onShareClicked()
        presenter.onBackClicked()

        // Attaching gives title, sharing, page shown and a load. A load error swaps to the error
        // layout, and retry shows the page and loads the same URL again. Share sends the URL, not
        // the title, and back closes.
        assertEquals(
            listOf(
                "title Manual", "sharing", "page=true error=false", "load https://example.org/manual",
                "page=false error=true",
                "page=true error=false", "load https://example.org/manual",
                "share https://example.org/manual",
                "close",
            ),
            view.calls,
        )
    }

    /**
     * The expected exception must come from onRetryClicked, called once the view is detached.
     */
    @Test(expected = IllegalArgumentException::class)
    fun actionsAfterDetachFail() {
        val presenter = BrowserPresenter(BrowserArguments("https://example.org", "x"))
        presenter.attachView(RecordingView())
        presenter.detachView()
        presenter.onRetryClicked()
    }
}
