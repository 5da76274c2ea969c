package com.pelrano.selterix.mainui

import app.soothing.mode.ProductSlug
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import family.DorraRixId
import org.junit.Assert.assertEquals
import org.junit.Test
import seattutorial.SeatTutorialPresenter
import seattutorial.SeatTutorialSetupParams
import seattutorial.SeatTutorialView

class SeatTutorialPresenterTest {

    private class RecordingView : SeatTutorialView {
        val calls = mutableListOf<String>()
        override fun openProductSelection(productSetupParameters: ProductSetupParameters) { calls += "products" }
        override fun close() { calls += "close" }
        override fun showSkipAction() { calls += "skip shown" }
        override fun hideSkipAction() { calls += "skip hidden" }
    }

    @Test
    fun skipIsHiddenOnTheLastPageAndFinishingAloneCloses() {
        val view = RecordingView()
        val presenter = SeatTutorialPresenter(SeatTutorialSetupParams(productSetupParameters = null))

        presenter.attachView(view)
        presenter.onPageChanged(isLastPage = true)
        presenter.onPageChanged(isLastPage = false)
        presenter.onFinishClicked()
        presenter.onBackOnFirstPage()

        assertEquals(listOf("skip shown", "skip hidden", "skip shown", "close", "close"), view.calls)
    }

    @Test
    fun skippingDuringAProductSetupContinuesToProductSelection() {
        val view = RecordingView()
        val setup = ProductSetupParameters(DorraRixId("seat-1"), ProductSlug("seat"), true, true, false)
        val presenter = SeatTutorialPresenter(SeatTutorialSetupParams(setup))

        presenter.attachView(view)
        presenter.onSkipClicked()

        assertEquals(listOf("skip shown", "products"), view.calls)
    }
}
