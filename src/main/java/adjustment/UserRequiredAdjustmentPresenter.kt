package adjustment

import app.guide.RxGuideFetcher
import app.ui.base.BaseCleanupPresenter
import io.reactivex.rxjava3.kotlin.plusAssign

/**
 * Loads the adjustment guide for this phone: a guide page is shown in the view, no guide closes it.
 * [submit] (the try-again button) loads it again.
 */
class UserRequiredAdjustmentPresenter(
    private val guideFetcher: RxGuideFetcher,
) : BaseCleanupPresenter<UserRequiredAdjustmentView>() {

    fun attach(view: UserRequiredAdjustmentView) {
        attachView(view)
        loadGuide()
    }

    fun detach() = detachView()

    fun submit() = loadGuide()

    private fun loadGuide() {
        disposables += guideFetcher.withErrorLogging().subscribe({ result ->
            when (result) {
                is RxGuideFetcher.GuideResult.Web -> view.showUrl(result.url)
                RxGuideFetcher.GuideResult.NoGuide -> view.close()
            }
        }, { })
    }
}
