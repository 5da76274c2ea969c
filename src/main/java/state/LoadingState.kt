package state

/** What a [com.pelrano.selterix.ui.common.contentloading.ContentLoadingView] shows: progress, or the retry card. */
enum class LoadingState { LOADING, RETRY }
