/*
 * Drives SeatTutorialPresenter against a view that records its calls, then checks the order of
 * those calls. settings is a CarSettingsRepository over an in-memory DataStore. The presenter is
 * given runBlocking's scope, so any coroutine it launches finishes before runBlocking returns and
 * the assertions run.
 */
package com.pelrano.selterix.mainui

import androidx.datastore.core.DataStore
import app.accountstore.CarSettingsRepository
import app.soothing.mode.ProductSlug
import com.pelrano.selterix.data.model.ui.ProductSetupParameters
import datastore.AccountDataStore
import family.DorraRixId
import java.time.Clock
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import seattutorial.SeatTutorialPresenter
import seattutorial.SeatTutorialSetupParams
import seattutorial.SeatTutorialView

class SeatTutorialPresenterTest {

    /** The account's SelteRix settings, held in memory. */
    private val settings = CarSettingsRepository(object : DataStore<AccountDataStore> {
        // Starts from the default proto instance.
        override val data = MutableStateFlow(AccountDataStore.getDefaultInstance())
        // Each update applies the transform to the current value and stores the result, without
        // any file or serialization.
        override suspend fun updateData(transform: suspend (t: AccountDataStore) -> AccountDataStore) = transform(data.value).also { data.value = it }
    }, Clock.systemUTC())

    private class RecordingView : SeatTutorialView {
        // Each callback appends a fixed label, so one list comparison checks both which calls were
        // made and their order.
        val calls = mutableListOf<String>()
        override fun openProductSelection(productSetupParameters: ProductSetupParameters) { calls += "products" }
        override fun close() { calls += "close" }
        override fun showSkipAction() { calls += "skip shown" }
        override fun hideSkipAction() { calls += "skip hidden" }
    }

    @Test
    fun skipIsHiddenOnTheLastPageAndFinishingAloneCloses() {
        val view = RecordingView()
        runBlocking {
            // With null setup parameters, finishing and going back on the first page both only
            // close the view.
            val presenter = SeatTutorialPresenter(SeatTutorialSetupParams(productSetupParameters = null), settings, this)

            presenter.attachView(view)
            presenter.onPageChanged(isLastPage = true)
            presenter.onPageChanged(isLastPage = false)
            presenter.onFinishClicked()
            presenter.onBackOnFirstPage()
        }

        // Traced: attach gives "skip shown"; the last page gives "skip hidden"; a page that is not
        // last gives "skip shown"; finish gives "close"; back on the first page gives "close".
        assertEquals(listOf("skip shown", "skip hidden", "skip shown", "close", "close"), view.calls)
    }

    @Test
    fun skippingDuringAProductSetupContinuesToProductSelection() {
        val view = RecordingView()
        val setup = ProductSetupParameters(DorraRixId("seat-1"), ProductSlug("seat"), true, true, false)
        runBlocking {
            // With setup parameters present, skipping opens product selection.
            val presenter = SeatTutorialPresenter(SeatTutorialSetupParams(setup), settings, this)

            presenter.attachView(view)
            presenter.onSkipClicked()
        }

        // "skip shown" comes from attaching. After "products" no "close" is recorded.
        assertEquals(listOf("skip shown", "products"), view.calls)
    }
}
