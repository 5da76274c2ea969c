package browser

/** The page [BrowserPresenter] opens and the title shown above it. */
data class BrowserArguments(val url: String, val title: String)
